/*
 * Dialog showing the rebate tip layout from createContentView, with its primary button text set in
 * the constructor and no extra setup in onCreate.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivia.android.R;

import d.b.c.f.dialog.BaseDialog;

public class RebateTipDialog extends BaseDialog {

    public RebateTipDialog(Context context) {
        super(context);
        setPrimaryText("确定");
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_rebate_tip, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
