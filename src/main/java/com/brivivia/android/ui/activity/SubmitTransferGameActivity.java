/*
 * Shows a form for moving a game role from one game account to another and sends it as a map of
 * named fields. The source game and role arrive through onRoleSelected, the plan comes back from
 * TransferSchemeListActivity through onActivityResult, and the rest is typed into bound inputs.
 * Submit checks each required value in turn, stops at the first missing one with a toast, then
 * passes the map to the presenter. Presenter callbacks show or dismiss the progress dialog and
 * close the screen on success.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TransferSchemeInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.home.AppDetailLauncher;
import app.home.ProgressDialogManager;

import app.cache.user.UserManager;

import java.util.HashMap;

import databinding.TransferBinding;

import app.presenter.TransferPresenter;

public class SubmitTransferGameActivity extends BaseTitleActivity<TransferPresenter> implements TransferPresenter.TransferView {
    public String mAppId;
    public String mAppName;

    public TransferBinding mBinding;

    @Override
    public View createContentView() {
        // The layout comes from the generated view binding; mBinding must be set here before
        // initView reads its views.
        mBinding = TransferBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void getIntentData() {
        // The target game's id and name come from the intent; the id is sent as app_id and also
        // given to the plan list.
        mAppId = getIntent().getStringExtra("KEY_APP_ID");
        mAppName = getIntent().getStringExtra("KEY_APP_NAME");
    }

    public final void initView() {
        setTitle2("填写转游信息");
        rightButton.setVisibility(View.GONE);
        mBinding.outAppName.setText(mAppName);
        mBinding.accountName.setText(UserManager.getUsername());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onSubmitSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("提交成功");
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 1 matches the plan list started from the layout_scheme click.
        if (requestCode == 1) {
            mScheme = data.getParcelableExtra("KEY_RESULT");
            if (mScheme != null) {
                mBinding.schemeView.setText(mScheme.getSchemeName());
            }
        }
    }

    @OnClick({R.id.layout_exit_game, R.id.layout_exit_chl_account, R.id.layout_scheme, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_exit_game: {
                // The selection screen is opened with argument 1; the chosen game and role come
                // back through onRoleSelected.
                AppDetailLauncher.openSelectGame(1);
            }
            break;
            case R.id.layout_exit_chl_account: {
                // Without a chosen game, the account row opens game selection first.
                if (mOutApp == null) {
                    AppDetailLauncher.openSelectGame(1);
                } else {
                    AppDetailLauncher.openSelectAccount(mOutApp, 1);
                }
            }
            break;
            case R.id.layout_scheme: {
                Intent intent = new Intent(this, TransferSchemeListActivity.class);
                intent.putExtra("KEY_APP_ID", mAppId);
                // The current plan, possibly null, is sent along with the target game id.
                intent.putExtra("KEY_RESULT", mScheme);
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.btn_submit: {
                HashMap<String, String> map = new HashMap<>();
                if (mOutApp == null) {
                    showToast("请选择转出游戏");
                    return;
                }
                if (mOutRole == null) {
                    showToast("请选择转出小号");
                    return;
                }
                // Checks run in screen order, so the toast names the first empty value.
                String outServerName = mBinding.outServerInput.getText().toString();
                if (TextUtils.isEmpty(outServerName)) {
                    showToast("请输入转出区服");
                    return;
                }
                String outRoleName = mBinding.outRoleInput.getText().toString();
                if (TextUtils.isEmpty(outRoleName)) {
                    showToast("请输入转出角色名");
                    return;
                }
                if (mScheme == null) {
                    showToast("请选择转游方案");
                    return;
                }

                String inAccount = mBinding.inAccountInput.getText().toString();
                if (TextUtils.isEmpty(inAccount)) {
                    showToast("请输入转入账号");
                    return;
                }
                String inServerName = mBinding.inServerInput.getText().toString();
                if (TextUtils.isEmpty(inServerName)) {
                    showToast("请输入转入区服");
                    return;
                }
                String inRoleName = mBinding.inRoleNameInput.getText().toString();
                if (TextUtils.isEmpty(inRoleName)) {
                    showToast("请输入转入角色名");
                    return;
                }
                // The role id is the only typed value that may be empty.
                String inRoleId = mBinding.inRoleIdInput.getText().toString();

                map.put("out_app_id", mOutApp.getAppId());
                map.put("out_alt_id", mOutRole.getAltId());
                map.put("out_server_name", outServerName);
                map.put("out_role_name", outRoleName);

                map.put("app_id", mAppId);
                map.put("account", inAccount);
                map.put("server_name", inServerName);
                map.put("role_id", inRoleId);
                map.put("role_name", inRoleName);
                map.put("plan_id", mScheme.getPlanId());

                presenter.submit(map);
            }
            break;
        }
    }

    /**
     * Filled by onRoleSelected and onActivityResult; submit reads them and refuses to send while
     * any is null.
     */
    public AppInfo mOutApp;
    public AccountRoleInfo mOutRole;
    public TransferSchemeInfo mScheme;

    @Override
    public void onRoleSelected(AppInfo app, AccountRoleInfo role) {
        // Both values are stored even when null, and each label changes only for a non-null value,
        // so a label can keep an earlier name after a null arrives.
        mOutApp = app;
        mOutRole = role;

        if (app != null) {
            mBinding.outAppView.setText(app.getAppName());
        }
        if (mOutRole != null) {
            mBinding.outRoleView.setText(mOutRole.getAltNickname());
        }
    }

    @Override
    public TransferPresenter createPresenter() {
        return new TransferPresenter(this);
    }

    @Override
    public void showLoading() {
        // Uses the same single progress dialog that onSubmitSuccess dismisses.
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void hideLoading() {
        ProgressDialogManager.getInstance().dismiss();
    }
}
