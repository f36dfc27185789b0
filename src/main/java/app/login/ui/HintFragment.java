/*
 * Holds a hint area that stays hidden until showHint makes it visible and sets its text. The views
 * are looked up in onViewCreated, so showHint works only after the view exists.
 */
package app.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.ui.BaseViewFragment;
import app.sdk.utils.ResIds;

public class HintFragment extends BaseViewFragment {

    public View hintView;
    public TextView hintText;

    public HintFragment() {
    }

    public static HintFragment newInstance() {
        return new HintFragment();
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.fragment_hint;
    }

    /**
     * Shows the hint area and sets its text; both views must already be bound by onViewCreated.
     */
    public void showHint(String message) {
        hintView.setVisibility(View.VISIBLE);
        hintText.setText(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hintView = view.findViewById(ResIds.ViewIds.layout_hint);
        hintText = (TextView) view.findViewById(ResIds.ViewIds.tv_hint);
    }
}
