/*
 * Lazy-visibility fragment that inflates its layout from getLayoutId, hands the view to
 * ActivityStackHelper and keeps the returned object until onDestroyView passes it back to the same
 * helper. It also offers keyboard hiding and toasts.
 */
package app.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.activity.ActivityStackHelper;

public abstract class BaseViewFragment extends LazyFragment {
    public Object binding;

    public void hideKeyboard(Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide from, so nothing happens.
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        binding = ActivityStackHelper.resolveView(this, view);
        return view;
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            ActivityStackHelper.notifyObject(binding);
        }
    }

    public void showToast(final String message) {
        final Activity activity = getActivity();
        if (activity != null) {
            // Posting to the UI thread lets this be called from any thread; nothing is shown once
            // the fragment is detached and getActivity is null.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
