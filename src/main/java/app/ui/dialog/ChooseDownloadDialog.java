/*
 * Shows a bottom-anchored dialog offering two download choices and reports the tapped one to a
 * DownloadChoiceListener as an int code before closing. The constructor inflates the layout and
 * wires both text views to the shared onClick. It then sets the window width from the first value
 * of AppUtils.getScreenSize(), with wrapped height.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.analytics.EventTracker;
import app.util.AppUtils;

import com.brivivia.android.R;

public class ChooseDownloadDialog extends Dialog implements View.OnClickListener {

    public DownloadChoiceListener listener;

    public TextView commonView;
    public TextView quickenView;

    public ChooseDownloadDialog(Context context, DownloadChoiceListener listener) {
        super(context, com.brivivia.sdk.R.style.PpxAppTheme_Dialog);
        this.listener = listener;
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.app_dialog_choose_download);
        initViews();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = AppUtils.getScreenSize()[0];
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout.
     */
    public final void initViews() {
        commonView = (TextView) findViewById(R.id.tv_common);
        quickenView = (TextView) findViewById(R.id.tv_quicken);

        commonView.setOnClickListener(this);
        quickenView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Common reports 0 and quicken reports 1. With no listener the tap is still logged and the
        // dialog still closes.
        switch (v.getId()) {
            case R.id.tv_common:
                if (listener != null) {
                    listener.onChoose(0);
                }
                EventTracker.logEvent("ACTION_CLICK_DOWNLOAD_COMMON");
                dismiss();
                break;
            case R.id.tv_quicken:
                if (listener != null) {
                    listener.onChoose(1);
                }
                EventTracker.logEvent("ACTION_CLICK_DOWNLOAD_QUICKEN");
                dismiss();
                break;
        }
    }

    /**
     * The code passed to onChoose is only ever 0 or 1 in this dialog.
     */
    public interface DownloadChoiceListener {
        void onChoose(int downloadType);
    }
}
