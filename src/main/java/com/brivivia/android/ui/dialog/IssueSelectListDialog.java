/*
 * A full-width dialog anchored to the bottom of the screen. It shows the titles of a list of
 * SelectOption items in a non-looping PickerView and reports the chosen option to an
 * ItemSelectListener. The constructor sizes the window. onCreate binds the views and then calls
 * populateList, which fills both the picker and the title-to-option map that onViewClicked reads
 * when confirm is pressed. The listener must be set before confirm is pressed; otherwise confirm
 * does nothing and the dialog stays open.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.data.entity.SelectOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 弹出带有选项列表的dialog
 * </p>
 */
public class IssueSelectListDialog extends Dialog {

    @BindView(R.id.btn_cancel)
    public AlphaButton mBtnCancel;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;
    @BindView(R.id.btn_confirm)
    public AlphaButton mBtnConfirm;
    @BindView(R.id.app_pv_list)
    public PickerView mAppPvList;

    public String title;
    public List<SelectOption> items;
    /**
     * Maps each option's title to the option and is filled in populateList. If two options share a
     * title, the later one overwrites the earlier, so confirm returns the later option.
     */
    public HashMap<String, SelectOption> itemMap;
    public ItemSelectListener selectListener;


    public IssueSelectListDialog(Activity context, String title, List<SelectOption> items) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.title = title;
        this.items = items;
        itemMap = new HashMap<>();
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_issue_select_list);
        // The width is taken from the activity display's pixel width and the height wraps the
        // content, so the dialog spans the screen edge to edge at the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = dm.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

    }

    /**
     * Uses bound views, so it works only after ButterKnife.bind in onCreate. A null items list
     * sets the title but leaves the picker without data and itemMap empty.
     */
    public final void populateList() {
        mTvTitlebarName.setText(title);
        mAppPvList.setIsLoop(false);
        if (null == items) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (SelectOption selectOption : items) {
            list.add(selectOption.getTitle());
            itemMap.put(selectOption.getTitle(), selectOption);
        }
        mAppPvList.setData(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        populateList();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // The picker returns only the selected text, so the option is found by its title
                // through itemMap. A title with no map entry yields null, and that null is still
                // passed to the listener.
                String selectTitle = mAppPvList.getCurrentSelected();
                if (null == itemMap) {
                    return;
                }
                SelectOption option = itemMap.get(selectTitle);
                // With no listener set, confirm returns before dismiss, so the dialog stays open.
                if (null == selectListener) return;
                selectListener.onItemSelected(option);
                dismiss();
                break;
        }
    }

    public void setSelectListener(ItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface ItemSelectListener {
        void onItemSelected(SelectOption option);
    }
}
