/*
 * Loads the preference options with command 10232 and saves the chosen categories and tags with
 * 10233, both in the background. The loaded data reaches the view only while it is alive, as
 * either parsed GamePreferenceInfo or a load error. The fromRegister flag is sent with the save as
 * isreg 1 or 0.
 */
package app.presenter;

import com.brivivia.android.common.entity.GamePreferenceInfo;
import com.google.gson.Gson;

import app.api.request.CmdRequest;
import app.base.ui.BasePresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;

/**
 * 游戏偏好：命令 10232 取可选的分类和题材，10233 保存选中的分类和题材
 */
public class GamePreferencePresenter extends BasePresenter<GamePreferencePresenter.GamePreferenceView> {

    public interface GamePreferenceView {
        void showLoading();

        void showLoadError();

        void showPreferenceData(GamePreferenceInfo data);

        void onSaveSuccess();
    }

    /**
     * Set when the screen follows registration; the save then says so.
     */
    public boolean fromRegister;

    public GamePreferencePresenter(GamePreferenceView view) {
        super(view);
    }

    public void onFromRegister() {
        // Must be called before savePreference for the flag to reach the request; nothing here
        // clears it again.
        fromRegister = true;
    }

    public void loadData() {
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                return new CmdRequest(10232).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                if (!AppUtils.isAlive(view)) {
                    return;
                }
                // A success with null data is treated as a load error.
                if (request.isSuccess() && request.getData() != null) {
                    view.showPreferenceData(new Gson().fromJson(request.getData(), GamePreferenceInfo.class));
                } else {
                    view.showLoadError();
                }
            }
        });
    }

    /**
     * Both selections are id lists such as "[3,7]".
     */
    public void savePreference(final String gameClassify, final String appTags) {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CmdRequest>() {
            @Override
            public CmdRequest get() {
                // fromRegister is read when the supplier runs in the background, not at the moment
                // savePreference is called.
                return new CmdRequest(10233).putParam("gameclassify", gameClassify).putParam("apptags", appTags)
                        .putParam("isreg", fromRegister ? 1 : 0).send();
            }
        }, new AsyncLoader.ResponseCallback<CmdRequest>() {
            @Override
            public void onResult(CmdRequest request) {
                // A failed save is toasted even if the view is gone, while success reaches the
                // view only if it is still alive.
                if (request.isSuccess()) {
                    if (AppUtils.isAlive(view)) {
                        view.onSaveSuccess();
                    }
                } else {
                    showToast(request.getMessage());
                }
            }
        });
    }
}
