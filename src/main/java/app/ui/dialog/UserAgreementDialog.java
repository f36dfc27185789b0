/*
 * Bottom dialog asking the user to accept the user agreement. Back press and outside taps are
 * disabled, so only its buttons close it. Confirming records in SettingPreferences that the
 * licence was shown. Cancelling closes the dialog, calls AppInitializer release with false and
 * finishes the hosting activity. The agreement link opens the licence page through
 * PageRouter.openWeb.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.config.AppInitializer;
import app.home.PageRouter;
import app.home.SettingPreferences;
import app.server.ServerConfig;

import com.brivivia.android.R;

/**
 * 用户协议弹框
 * */
public class UserAgreementDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so that cancelling can finish the activity that showed the dialog.
     */
    public Activity activity;

    public TextView agreeView;
    public TextView cancelView;
    public Button sureButton;

    public UserAgreementDialog(Activity context) {
        this(context, com.brivivia.sdk.R.style.PpxAppTheme_Dialog);
        initViews();
    }

    /**
     * Does not wire the buttons; only the one-argument constructor calls initViews.
     */
    public UserAgreementDialog(Activity context, int theme) {
        super(context, theme);
        this.activity = context;
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.app_dialog_user_agreement);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);
    }

    public final void initViews() {
        agreeView = (TextView) findViewById(R.id.tv_agree);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        sureButton = (Button) findViewById(R.id.btn_sure);
        agreeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                SettingPreferences.getInstance().setLicenceShown(true);
                dismiss();
                break;
            // Dismisses before finishing the activity, so the dialog is gone when its owner ends.
            case R.id.tv_cancel:
                dismiss();
                AppInitializer.getInstance().release(false);
                activity.finish();
                break;
            case R.id.tv_agree:
                // Every "/?" in the backup server URL is removed before the licence page path is
                // appended.
                String webUrl = ServerConfig.getBackupUrl().replace("/?", "")
                        + "html/license.html";
                PageRouter.openWeb(webUrl);
                break;
        }
    }
}
