package app.presenter;

import android.content.Intent;

import com.brivivia.sdk.common.entity.JumpInfo;

import app.base.ui.BasePresenter;

/**
 * The side panel's module guide: the entrance the player tapped (its title, picture, button text
 * and the jump behind them) comes with the intent that ContactUtils.openAppEntrance sends.
 */
public class ModuleGuidePresenter extends BasePresenter<ModuleGuidePresenter.Callback> {

    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_IMAGE_URL = "KEY_IMAGE_URL";
    public static final String KEY_BUTTON_TEXT = "KEY_BUTTON_TEXT";
    public static final String KEY_JUMP = "KEY_JUMP";

    public ModuleGuidePresenter(Callback view) {
        super(view);
    }

    /**
     * An entrance without a jump has nowhere to lead, so the guide is not shown.
     */
    public void handleIntent(Intent intent) {
        JumpInfo jumpInfo = intent.getParcelableExtra(KEY_JUMP);
        if (jumpInfo == null) {
            view.onGuideInfoFailed("该功能暂未开放");
            return;
        }
        view.onGuideInfoLoaded(intent.getStringExtra(KEY_TITLE), intent.getStringExtra(KEY_IMAGE_URL),
                intent.getStringExtra(KEY_BUTTON_TEXT), jumpInfo);
    }

    public interface Callback {
        boolean isViewAlive();

        void onGuideInfoLoaded(String title, String imageUrl, String btnText, JumpInfo jumpInfo);

        void onGuideInfoFailed(String message);
    }
}
