package app.home;

import app.activity.ActivityStack;
import app.ui.metrics.ProgressDialog2;

/**
 * Holds one app-wide spinner; a second show() closes the previous dialog before replacing the
 * reference, so dismiss() closes the only open dialog.
 */
public class ProgressDialogManager {
    public static ProgressDialogManager instance;
    public ProgressDialog2 dialog;

    public static synchronized ProgressDialogManager getInstance() {
        if (instance == null) {
            instance = new ProgressDialogManager();
        }
        return instance;
    }

    public void show(String message) {
        dismiss();
        dialog = ProgressDialog2.create(ActivityStack.getInstance().getTopActivity());
        dialog.setStyle(ProgressDialog2.Style.SPIN_INDETERMINATE);
        dialog.setMessage(message);
        // Not cancelable, so only dismiss() closes it.
        dialog.setCancelable(false);
        dialog.show();

    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
