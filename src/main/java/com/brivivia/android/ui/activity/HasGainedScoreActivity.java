/*
 * Shows an image, loaded from a file path passed in the intent, over a transparent window, with a
 * close control and a turn area. Tapping the turn area dispatches the action held in the SDK's
 * bind info and closes the screen. It does nothing if that info or its action is absent. Every
 * destruction reports a popup status update.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;

import app.config.ImageLoader;
import app.home.PageRouter;
import app.home.PopupManager;
import app.base.ui.BasePresenter;
import app.model.HomeTipPair;
import app.sdk.callback.SdkManager;

public class HasGainedScoreActivity extends BaseMvpActivity implements View.OnClickListener {

    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.view_turn)
    public View mViewTurn;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_has_gained_score;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set before super.onCreate together with the no-title feature, so the window is
        // transparent around the loaded image.
        getWindow().setBackgroundDrawableResource(R.color.ppx_view_transparent);
        super.onCreate(savedInstanceState);
        mViewTurn.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

        // The path comes from the INTENT_KEY_FILE_PATH extra, which the launching code must
        // supply.
        String filePath = getIntent().getStringExtra("INTENT_KEY_FILE_PATH");
        ImageLoader.getRequestManager(this).load(filePath).into(mIvBg);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_turn: {
                HomeTipPair tipPair = SdkManager.getInstance().getBindInfo();
                // With no bind info or no action the screen stays open, and the user must use the
                // close control.
                if (tipPair != null && tipPair.getTip2Action() != null) {
                    PageRouter.dispatch(tipPair.getTip2Action());
                    finish();
                }
            }
            break;
            case R.id.iv_close: {
                finish();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the MVP base receives null.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on each destruction, whether the user closed the screen, followed the action, or
        // the system destroyed it.
        PopupManager.getInstance().updatePopupStatus(5, 4);
    }
}
