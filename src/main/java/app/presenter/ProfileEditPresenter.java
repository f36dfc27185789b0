/*
 * Saves single profile fields (sex, nickname, province with city, birthday) through the base
 * presenter's worker messages, and mirrors each saved value into the cached user info. Each save
 * method packs its arguments into a Bundle and sends a worker Message whose what code selects the
 * field. onWorkerMessage runs the matching update request, updates the cache on success, then
 * shows a toast and broadcasts USER_INFO_CHANGED. This presenter also listens for that broadcast,
 * so a successful save ends in onProfileUpdated on the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import api.request.UserProfileUpdateRequest;
import app.base.ui.BaseWorkerPresenter;
import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import app.sdk.callback.SdkActions;
import sdk.base.BaseResponse;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;

import java.util.ArrayList;

public class ProfileEditPresenter extends BaseWorkerPresenter<ProfileEditPresenter.ProfileEditView> {

    public ProfileEditPresenter(ProfileEditView view) {
        super(view);
    }

    public void saveLocation(String province, String city) {
        // Code 3 and the province and city keys must match the case 3 branch in onWorkerMessage
        // that reads them back.
        Bundle bundle = new Bundle();
        bundle.putString("province", province);
        bundle.putString("city", city);
        Message msg = obtainWorkerMessage();
        msg.what = 3;
        msg.obj = bundle;
        msg.sendToTarget();
    }

    /**
     * Code 4 carries the date under the key birth.
     */
    public void saveBirthday(String date) {
        Bundle bundle = new Bundle();
        bundle.putString("birth", date);
        Message msg = obtainWorkerMessage();
        msg.what = 4;
        msg.obj = bundle;
        msg.sendToTarget();
    }

    /**
     * Code 2 carries the nickname.
     */
    public void saveNickname(String nickname) {
        Bundle bundle = new Bundle();
        bundle.putString("nickname", nickname);
        Message msg = obtainWorkerMessage();
        msg.what = 2;
        msg.obj = bundle;
        msg.sendToTarget();
    }

    /**
     * Code 1 carries the sex value as an int.
     */
    public void saveSex(int sex) {
        Bundle bundle = new Bundle();
        bundle.putInt("sex", sex);
        Message msg = obtainWorkerMessage();
        msg.what = 1;
        msg.obj = bundle;
        msg.sendToTarget();
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        BaseResponse response = null;
        Bundle bundle = (Bundle) msg.obj;
        switch (msg.what) {
            case 1:
                int sex = bundle.getInt("sex");
                UserProfileUpdateRequest request = new UserProfileUpdateRequest();
                request.updateSex(sex);
                response = request;
                // The cached UserInfo changes only after the server update succeeds, and the
                // change is skipped when no user is cached.
                if (request.isSuccess()) {
                    UserInfo userInfo = UserManager.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setSex(sex);
                    }
                }
                break;
            case 2:
                String nickname = bundle.getString("nickname");
                UserProfileUpdateRequest request2 = new UserProfileUpdateRequest();
                request2.updateNickname(nickname);
                response = request2;
                if (request2.isSuccess()) {
                    UserInfo userInfo = UserManager.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setNickname(nickname);
                    }
                }
                break;
            case 3:
                String province = bundle.getString("province");
                String city = bundle.getString("city");
                UserProfileUpdateRequest request3 = new UserProfileUpdateRequest();
                request3.updateProvinceCity(province, city);
                response = request3;
                if (request3.isSuccess()) {
                    UserInfo userInfo = UserManager.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setProvince(province);
                        userInfo.setCity(city);
                    }
                }
                break;
            case 4:
                String date = bundle.getString("birth");
                UserProfileUpdateRequest request4 = new UserProfileUpdateRequest();
                request4.updateBirth(date);
                response = request4;
                if (request4.isSuccess()) {
                    UserInfo userInfo = UserManager.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setBirthday(date);
                    }
                }
                break;
        }
        // On success a fixed success toast is shown and USER_INFO_CHANGED is broadcast locally.
        // Otherwise the request's own message is toasted.
        if (response != null && response.isSuccess()) {
            ToastUtil.show("更新成功");
            app.util2.BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.USER_INFO_CHANGED));
        } else {
            ToastUtil.show(response.getMessage());
        }
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        super.onActionsCreated(actions);
        // Registering USER_INFO_CHANGED means this presenter hears its own broadcast as well as
        // ones sent elsewhere, such as by UserInfoPresenter.
        actions.add(SdkActions.USER_INFO_CHANGED);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        super.onBroadcast(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(SdkActions.USER_INFO_CHANGED, action)) {
            view.onProfileUpdated();
        }
    }

    public interface ProfileEditView {

        void onProfileUpdated();
    }
}
