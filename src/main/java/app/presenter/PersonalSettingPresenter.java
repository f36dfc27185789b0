package app.presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.base.ui.BasePresenter;

/**
 * The side panel's personal settings: tells the screen when the account changed elsewhere (a
 * phone bound or changed, the real name filled in, the profile reloaded), so it shows it again.
 */
public class PersonalSettingPresenter extends BasePresenter<PersonalSettingPresenter.Callback> {

    public PersonalSettingPresenter(Callback view) {
        super(view);
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        actions.add(SDKActions.actionUserInfoChanged);
        actions.add(SDKActions.actionBindPhoneSuccess);
        actions.add(SDKActions.actionGetMineInfo);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        view.onAccountInfoChanged();
    }

    public interface Callback {
        boolean isViewAlive();

        void onAccountInfoChanged();
    }
}
