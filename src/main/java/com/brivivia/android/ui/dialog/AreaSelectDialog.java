/*
 * Lets the user pick a province and then a city in a bottom dialog with two linked pickers, filled
 * from the lists in ServerConfig. The constructor stores the starting province and city. onCreate
 * binds the views, fills both pickers and restores that choice, falling back to a fixed default
 * province when the given one is empty or unknown. Picking a province reloads the city picker.
 * mProvince and mCity hold the current choice until confirm passes them to the listener.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.PickerView;

import app.config.ServerConfig;
import app.util2.ToastUtil;

import java.util.List;

public class AreaSelectDialog extends Dialog {

    public OnAreaSelectListener mListener;

    /**
     * mProvince and mCity are the current choice. mCity is reset to empty each time the province
     * changes.
     */
    public String mProvince;
    public String mCity;

    public interface OnAreaSelectListener {
        void onAreaSelected(String province, String city);
    }

    @BindView(R.id.app_pv_province)
    public PickerView mPvProvince;
    @BindView(R.id.app_pv_city)
    public PickerView mPvCity;
    @BindView(R.id.app_tv_confirm)
    public TextView mTvConfirm;
    @BindView(R.id.app_tv_cancel)
    public TextView mTvCancel;

    public AreaSelectDialog(Activity context, String province, String city) {
        this(context, R.style.PpxAppTheme_Dialog, province, city);
    }

    public AreaSelectDialog(Activity context, int themeResId, String province, String city) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_select_area);
        mProvince = province;
        mCity = city;
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wlp.width = dm.widthPixels;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wlp);
    }

    public void setOnAreaSelectListener(OnAreaSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mPvProvince.setIsLoop(false);
        mPvCity.setIsLoop(false);

        mPvProvince.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                mProvince = text;
                // The old city may not belong to the new province, so it is cleared. mCity stays
                // empty unless the city picker reports a selection, and confirm then falls back to
                // the city picker's visible item.
                mCity = "";
                List<String> cityList = ServerConfig.groupedServers.get(mProvince);
                if (cityList != null && cityList.size() > 0) {
                    mPvCity.setData(cityList);
                    mPvCity.setSelected(0);
                } else {
                    // When the province has no city list, the city picker keeps the cities of the
                    // previous province while mCity stays empty.
                    ToastUtil.show("加载城市列表失败");
                }
            }
        });

        mPvCity.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                mCity = text;
            }
        });
        // The province data is set before setSelected(mProvince) so that the name can be found
        // among the picker's items.
        mPvProvince.setData(ServerConfig.serverList);
        // An empty starting province, or one not in serverList, falls back to the fixed default,
        // and the city is dropped because it may not match. For example, an unknown province opens
        // on the default province with the first of its cities shown.
        if (TextUtils.isEmpty(mProvince) || !ServerConfig.serverList.contains(mProvince)) {
            mProvince = "广东省";
            mCity = "";
        }
        mPvProvince.setSelected(mProvince);
        mPvCity.setData(ServerConfig.groupedServers.get(mProvince));
        // If a starting city was given it is selected by name. Otherwise the first city is shown.
        if (!TextUtils.isEmpty(mCity)) {
            mPvCity.setSelected(mCity);
        } else {
            mPvCity.setSelected(0);
        }
    }

    @OnClick({R.id.app_tv_confirm, R.id.app_tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_tv_confirm: {
                // An empty field means no selection was reported, so the picker's visible item is
                // used. For example, after choosing a province without scrolling the city picker,
                // mCity is empty and the first city shown becomes the result.
                if (TextUtils.isEmpty(mProvince)) {
                    mProvince = mPvProvince.getCurrentSelected();
                }
                if (TextUtils.isEmpty(mCity)) {
                    mCity = mPvCity.getCurrentSelected();
                }
                // The listener is optional. The dialog closes either way.
                if (mListener != null) {
                    mListener.onAreaSelected(mProvince, mCity);
                }
                dismiss();
            }
            break;
            case R.id.app_tv_cancel: {
                dismiss();
            }
            break;
        }
    }
}
