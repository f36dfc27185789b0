/*
 * Asks the user to renew a membership: cancel just closes the dialog, while confirm opens the
 * customer-service contact through ContactUtils and then closes it.
 */
package com.brivivia.android.ui.dialog;

import app.sdk.ui.helper.ContactUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

import app.sdk.utils.DisplayUtils;

import sdk.base.BasePresenterDialog;

public class VipRenewDialog extends BasePresenterDialog {

    public Activity activity;

    public VipRenewDialog(Activity context) {
        super(context, R.style.PpxAppTheme_Dialog);
        activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_vip_renew);
        // ButterKnife.bind needs the content view set above, since it looks up btn_cancel and
        // btn_confirm in it.
        ButterKnife.bind(this);
        adjustDialogWidth();

    }

    public final void adjustDialogWidth() {
        WindowManager.LayoutParams params = getWindow().getAttributes();

        int width = DisplayUtils.getScreenSize()[0];
        int height = DisplayUtils.getScreenSize()[1];
        // The dialog takes 80% of the screen width, e.g. a 1080-pixel screen gives (int)(1080 *
        // 0.8f) = 864; height wraps the content.
        params.width = (int) (width * 0.8f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_confirm:
                ContactUtils.openService();
                dismiss();
                break;
        }
    }
}
