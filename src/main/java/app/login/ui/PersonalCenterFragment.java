/*
 * Shows the signed-in user's avatar, nickname, account name, phone binding and real-name state,
 * and opens an account page from each of six text rows. The views are looked up in onViewCreated
 * and filled from UserManager in onResume. onClick matches the tapped view against the stored
 * fields, so both depend on the lookups having run first.
 */
package app.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.ModifyPwdActivity;
import com.brivivia.sdk.ui.activity.SubAccountActivity;

import app.base.ui.BaseViewFragment;
import app.cache.user.UserManager;
import app.model.ModuleInfo;
import app.sdk.ui.helper.Navigator;
import app.sdk.utils.ImageLoader;
import app.sdk.utils.ResIds;

/**
 * The main panel's personal center: the signed-in account and the account pages of the SDK
 * (sub-accounts, phone, password, real name, messages, customer service).
 */
public class PersonalCenterFragment extends BaseViewFragment implements View.OnClickListener {

    public ImageView avatarView;
    public TextView nicknameText, accountText;
    public TextView subAccountItem, phoneItem, passwordItem, realNameItem, messageItem, serviceItem;
    /**
     * One loader per fragment, used only for the avatar in onResume.
     */
    public ImageLoader imageLoader = new ImageLoader();

    /**
     * The launch module goes into the fragment arguments under KEY_DATA, which Android keeps when
     * it re-creates the fragment.
     */
    public static Fragment newInstance(ModuleInfo launchData) {
        Fragment fragment = new PersonalCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_DATA", launchData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.fragment_personal_center;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarView = (ImageView) view.findViewById(ResIds.ViewIds.iv_avatar);
        nicknameText = (TextView) view.findViewById(ResIds.ViewIds.tv_nickname);
        accountText = (TextView) view.findViewById(ResIds.ViewIds.tv_account);
        subAccountItem = (TextView) view.findViewById(ResIds.ViewIds.tv_sub_account);
        phoneItem = (TextView) view.findViewById(ResIds.ViewIds.tv_phone);
        passwordItem = (TextView) view.findViewById(ResIds.ViewIds.tv_modify_pwd);
        realNameItem = (TextView) view.findViewById(ResIds.ViewIds.tv_real_name);
        messageItem = (TextView) view.findViewById(ResIds.ViewIds.tv_message);
        serviceItem = (TextView) view.findViewById(ResIds.ViewIds.tv_service);
        // All six rows share this fragment as their listener, and onClick tells them apart by
        // comparing view references.
        subAccountItem.setOnClickListener(this);
        phoneItem.setOnClickListener(this);
        passwordItem.setOnClickListener(this);
        realNameItem.setOnClickListener(this);
        messageItem.setOnClickListener(this);
        serviceItem.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pages opened from here change the account, so it is shown anew each time.
        UserInfo user = UserManager.getUserInfo();
        // With no signed-in user, the views keep whatever the layout put there.
        if (user == null) {
            return;
        }
        nicknameText.setText(user.getNickName());
        accountText.setText("账号：" + user.getUserName());
        // The same default avatar drawable fills both drawable arguments, so that image is used
        // whichever fallback the loader picks.
        imageLoader.load(avatarView, ResIds.DrawableIds.ic_default_avatar, ResIds.DrawableIds.ic_default_avatar, user.getHeadUrl());
        // TextUtils.isEmpty treats null and "" alike, so both show the bind label; any other value
        // is shown after the change-phone label.
        phoneItem.setText(TextUtils.isEmpty(user.getBindPhoneNum()) ? "绑定手机" : "更换手机：" + user.getBindPhoneNum());
        // Only an isReg of exactly 1 shows the verified text; 0 or any other value shows the plain
        // label.
        realNameItem.setText(user.getIsReg() == 1 ? "实名认证：已认证" : "实名认证");
    }

    @Override
    public void onClick(View v) {
        // Reference comparison works because these fields hold the exact views that got this
        // listener in onViewCreated.
        if (v == subAccountItem) {
            startActivity(new Intent(getActivity(), SubAccountActivity.class));
        } else if (v == phoneItem) {
            // The phone is read again when the row is tapped, so the choice between bind and
            // rebind follows the current account.
            if (TextUtils.isEmpty(UserManager.getPhone())) {
                Navigator.openBindPhone();
            } else {
                Navigator.openRebindPhone();
            }
        } else if (v == passwordItem) {
            startActivity(new Intent(getActivity(), ModifyPwdActivity.class));
        } else if (v == realNameItem) {
            Navigator.openIdentityCollect();
        } else if (v == messageItem) {
            Navigator.openPersonalMsg();
        } else if (v == serviceItem) {
            Navigator.openServiceCenterCurrent();
        }
    }
}
