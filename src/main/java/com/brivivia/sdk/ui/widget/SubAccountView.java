package com.brivivia.sdk.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;

import java.util.List;

import app.base.ui.BaseListAdapter;
import app.cache.user.UserManager;
import app.model.UserAccount;
import app.sdk.callback.MainThreadPoster;
import app.sdk.callback.SdkActions;
import app.sdk.utils.CommonHelper;
import app.ui.adapter.SubAccountListAdapter;
import app.util2.BroadcastUtils;

/**
 * Lists the sub-accounts of the signed-in user. Tapping a usable one enters the game with it (on
 * the choose screen) or switches to it (elsewhere): the game is told through its login callback
 * and the screen closes.
 */
public class SubAccountView extends RecyclerView {

    public SubAccountListAdapter adapter;

    public SubAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setAccounts(List<UserAccount> accounts) {
        // The adapter reads the mode from the screen on top, so it is made once the screen shows.
        if (adapter == null) {
            adapter = new SubAccountListAdapter();
            adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<UserAccount>() {
                @Override
                public void onItemClick(int position, UserAccount account) {
                    choose(account);
                }
            });
            setAdapter(adapter);
        }
        adapter.replaceData(accounts);
    }

    public void choose(UserAccount account) {
        // Only status 1 is usable; a sub-account on sale can't be entered.
        if (account.getStatus() != 1) {
            return;
        }
        boolean isSwitch = !(getContext() instanceof ChooseSubAccountActivity);
        UserManager.setAltId(account.getAltId());
        // This screen is still the current one when the login result runs: the bar goes over the
        // game when it comes back to the front.
        CommonHelper.floatViewPending = !isSwitch;
        MainThreadPoster.notifyLoginOrSwitch(account.getAltId(), account.getAppToken(), isSwitch);
        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.chooseSubaccountSuccessAction));
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
