/*
 * Dialog whose content is the permission layout inflated in createContentView; onCreate binds this
 * instance with ButterKnife after the base setup.
 */
package app.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.brivivia.android.R;

import d.b.c.f.dialog.BaseDialog;

public class PermissionDialog extends BaseDialog {

    public PermissionDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_permission, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

}
