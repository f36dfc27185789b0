/*
 * Asks for a sub-account name, looks it up through a DetailPresenter, and reports the found
 * UserAccount to an OnAddListener. The confirm button checks the input and calls loadDetail. The
 * DetailView callbacks then show or hide a blocking progress dialog. When an account loads, they
 * show a toast, notify the listener and close the dialog. The cancel button closes the dialog at
 * once.
 */
package d.b.c.f.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.util2.ToastUtil;
import app.model.UserAccount;
import app.sdk.utils.ResIds;
import app.account.DetailPresenter;

/**
 * 添加小号
 */

public class AddSmallNumberDialog extends BaseDialog<DetailPresenter> implements DetailPresenter.DetailView {

    public EditText numberInput; // 小号输入
    public ProgressDialog progressDialog;
    public OnAddListener listener;

    public AddSmallNumberDialog(Context context, OnAddListener listener) {
        super(context);
        this.listener = listener;
        setPrimaryDismiss(true);
        // Confirm must not close the dialog itself, because the lookup result arrives later
        // through onDetailLoaded or onDetailError.
        setSecondaryDismiss(false);
        setTitle("添加小号");
        setPrimaryText("取消");
        setSecondaryText("确定");
        setSecondaryButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = numberInput.getText().toString();
                // Empty input only shows a toast and sends no request.
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.show("请输入小号名称");
                } else {
                    presenter.loadDetail(number);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void onDetailError() {
        // Only hides the progress dialog. The dialog stays open so the user can edit the name and
        // retry.
        progressDialog.dismiss();
    }

    @Override
    public void onDetailLoaded(UserAccount userAccount) {
        progressDialog.dismiss();
        ToastUtil.show("添加小号成功");
        if(listener != null){
            listener.onAdded(userAccount);
        }
        dismiss();
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResIds.LayoutIds.addSmallAccountDialog, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, because BaseDialog.initViews first inflates
        // createContentView into the dialog; only then can the input be found. progressDialog
        // stays null until this call.
        initViews4();
    }

    public final void initViews4(){
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        numberInput = findViewById(ResIds.ViewIds.smallAccountInput);
        // Caps typed input at 8 characters.
        numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter(this);
    }

    public interface OnAddListener {
        void onAdded(UserAccount userAccount);
    }
}
