/*
 * Dialog that owns a presenter while it is shown. show builds a new presenter through
 * createPresenter and calls onCreate on it, and dismiss releases it before closing. When
 * createPresenter returns null, as it does by default, neither call is made.
 */
package sdk.base;

import android.app.Dialog;
import android.content.Context;

public abstract class BasePresenterDialog<P extends app.base.ui.BasePresenter> extends Dialog {
    public P presenter;

    public BasePresenterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        if (presenter != null) {
            presenter.release();
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    public P createPresenter() {
        return null;
    }

}
