/*
 * Shows a full-image dialog with a close icon and a second tappable area, after recording today's
 * date for the current user in BtgoPreferences. The image URL comes from the intent. Tapping the
 * area dispatches the bind-info action from SdkManager and closes the screen. Destruction always
 * reports a popup status to PopupManager.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import app.base.ui.BasePresenter;
import app.home.BtgoPreferences;
import app.home.PageRouter;
import app.home.PopupManager;
import app.config.ImageLoader;
import app.sdk.callback.SdkManager;
import app.model.HomeTipPair;
import app.cache.user.UserManager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;

import java.text.SimpleDateFormat;

public class GetScoreByBindPhoneActivity extends BaseMvpActivity implements View.OnClickListener {
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;

    @BindView(R.id.view_turn)
    public View mViewTurn;

    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_has_gained_score;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The date is stored as an eight-digit yyyyMMdd string in the default time zone, and it is
        // written first, before the window setup and before the layout is shown.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        BtgoPreferences.getInstance()
                .setScoreBindPhoneTime(UserManager.getUserId(), sdf.format(System.currentTimeMillis()));
        // Window features must be requested before any content is set, hence before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.ppx_view_transparent);
        super.onCreate(savedInstanceState);

        mViewTurn.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

        String imgUrl = getIntent().getStringExtra("INTENT_KEY_FILE_PATH");
        ImageLoader.getRequestManager(this).load(imgUrl).into(mIvBg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent after super.onDestroy on every destruction, whether the close icon, the action path
        // or any other route ended the screen.
        PopupManager.getInstance()
                .updatePopupStatus(5, 4);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.view_turn:
                SdkManager sdkManager = SdkManager.getInstance();
                HomeTipPair homeTipPair = sdkManager.getBindInfo();
                // Without bind info or a tip1 action the tap does nothing and the screen stays
                // open.
                if (homeTipPair != null && homeTipPair.getTip1Action() != null) {
                    PageRouter.dispatch(homeTipPair.getTip1Action());
                    finish();
                }
                break;
        }
    }
}
