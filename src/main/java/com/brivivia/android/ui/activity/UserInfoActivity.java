/*
 * Profile screen that shows the current user's details from UserManager and lets the user edit
 * them. An avatar change runs camera or album, then a crop activity, then AvatarPage.sendAvatar.
 * Request codes 1, 2 and 3 chain these steps through onActivityResult around the shared file
 * ImageCachePaths.tempImageName. Nickname, sex, area and birthday are saved through
 * getPresenter(), and onProfileUpdated redraws the rows with refreshUserInfo. The area editor
 * first makes sure province and city data are loaded, and the account row sends users without a
 * bound phone to the bind-phone page.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.dialog.AreaSelectDialog;
import com.brivivia.android.ui.dialog.DateSelectDialog;
import com.brivivia.android.ui.dialog.ModifyNickNameDialog;
import com.brivivia.android.ui.dialog.ModifyUserPhotoDialog;
import com.brivivia.android.ui.dialog.ModifyUserSexDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import app.config.ServerConfig;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.home.PermissionManager;
import app.util.AppUtils;
import app.util.ImageCachePaths;
import app.presenter.AvatarPage;
import app.presenter.ProfileEditPresenter;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.Navigator;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import d.b.c.f.dialog.ConfirmDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements two view callbacks: AvatarView for the avatar upload and ProfileEditView for the
 * other profile fields.
 */
public class UserInfoActivity extends BaseTitleActivity<ProfileEditPresenter>
        implements AvatarPage.AvatarView,
        ProfileEditPresenter.ProfileEditView {

    @BindView(R.id.app_layout_userhead)
    public LinearLayout mLayoutUserHead;
    @BindView(R.id.app_iv_userhead)
    public RoundedImageView mIvUserHead;
    @BindView(R.id.app_layout_username)
    public LinearLayout mLayoutUserName;
    @BindView(R.id.app_tv_username)
    public TextView mTvUserName;
    @BindView(R.id.app_layout_area)
    public LinearLayout mLayoutArea;
    @BindView(R.id.app_tv_area)
    public TextView mTvArea;
    @BindView(R.id.app_layout_sex)
    public LinearLayout mLayoutSex;
    @BindView(R.id.app_tv_sex)
    public TextView mTvSex;
    @BindView(R.id.app_layout_birthdate)
    public LinearLayout mLayoutBirthDate;
    @BindView(R.id.app_tv_birthdate)
    public TextView mTvBirthDate;
    @BindView(R.id.app_layout_nickname)
    public LinearLayout mLayoutNickName;
    @BindView(R.id.app_tv_nickname)
    public TextView mTvNickName;

    @BindView(R.id.app_layout_bankcard)
    public LinearLayout mAppLayoutBankcard;
    @BindView(R.id.app_tv_bankcard_state)
    public TextView mAppTvBankcardState;
    @BindView(R.id.iv_bind_bank_arrow)
    public ImageView mIvBindBankArrow;

    /**
     * This field hides the presenter inherited from the base class. Inside this class, presenter
     * therefore means the AvatarPage, while profile edits go through getPresenter().
     */
    public AvatarPage presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("资料");
        refreshUserInfo();
        // Created after refreshUserInfo, so the first redraw does not use it. It must exist before
        // a crop result reaches onActivityResult.
        presenter = new AvatarPage(this);
    }

    @Override
    public void onAvatarUploaded(String avatarUrl) {
        // The image is loaded only while the activity is alive. The broadcast is sent either way,
        // so receivers of ACTION_USER_INFO_CHANGED learn of the new avatar.
        if (app.sdk.utils.AppUtils.isAlive((Object) this)) {
            ImageLoader.getRequestManager(this).asBitmap()
                    .load(avatarUrl)
                    .into(mIvUserHead);
        }
        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_USER_INFO_CHANGED));
    }

    public final void showAvatarPicker() {
        // A camera shot (code 1) lands in ImageCachePaths.tempImageName, and an album pick (code
        // 2) comes back as a URI. onActivityResult sends both to cropImage.
        ModifyUserPhotoDialog dialog = new ModifyUserPhotoDialog(this);
        // 拍照
        dialog.setTakePhotoListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PermissionManager.getInstance().requestCameraPermission(
                        new PermissionManager.PermissionCallback() {
                            @Override
                            public void onResult(boolean isPermitted) {
                                if (isPermitted) {
                                    try {
                                        Intent intent = new Intent(
                                                MediaStore.ACTION_IMAGE_CAPTURE);
                                        // 指定TEMP_IMAGE字段为剪裁的头像名称
                                        File file = new File(
                                                ImageCachePaths.tempImageName);
                                        // Same API 24 rule as in cropImage: from Android 7.0 a
                                        // FileProvider content URI with a read grant is used, and
                                        // before that a plain file URI.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            intent.addFlags(
                                                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            Uri uri = FileProvider.getUriForFile(
                                                    UserInfoActivity.this,
                                                    getPackageName() + ".fileprovider",
                                                    file);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                        } else {
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                    Uri.fromFile(file));
                                        }
                                        startActivityForResult(intent, 1);
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showToast(UserInfoActivity.this, "无法开启拍照功能！");
                                    }
                                } else {
                                    showToast(UserInfoActivity.this,
                                            "未得到相关权限，无法开启拍照功能！");
                                }
                            }
                        });
            }
        });
        // 相册
        dialog.setAlbumListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PermissionManager.getInstance().requestStoragePermissions(
                        new PermissionManager.PermissionCallback() {
                            @Override
                            public void onResult(boolean isPermitted) {
                                if (isPermitted) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_PICK,
                                                null);
                                        intent.setDataAndType(
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                "image/*");
                                        startActivityForResult(intent, 2);
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        // 有可能点击舒饿打开相册异常，忽略即可
                                        e.printStackTrace();
                                    }
                                } else {
                                    showToastFor(UserInfoActivity.this,
                                            "未得到相关权限，无法打开相册！");
                                }
                            }
                        });
            }
        });
        // 取消
        dialog.setCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void showNickNameDialog() {
        // No trimming is done here. refreshUserInfo strips spaces, tabs and carriage returns only
        // when displaying the name.
        ModifyNickNameDialog dialog = new ModifyNickNameDialog(this);
        dialog.setListener(new ModifyNickNameDialog.NickNameListener() {
            @Override
            public void onNickNameSubmitted(String nickName) {
                getPresenter().saveNickname(nickName);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void showSexDialog() {
        ModifyUserSexDialog dialog = new ModifyUserSexDialog(this);
        // 男性
        dialog.setManListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sex codes: 2 is man and 1 is woman, the same mapping refreshUserInfo uses. Any
                // other stored value is shown as not set.
                getPresenter().saveSex(2);
                dialog.dismiss();
            }
        });
        // 女性
        dialog.setWomanListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getPresenter().saveSex(1);
                dialog.dismiss();
            }
        });
        // 取消
        dialog.setCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void showAreaDialog() {
        // Empty strings are passed to the dialog when no user info is cached; otherwise the stored
        // province and city are passed.
        String province = "";
        String city = "";
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            province = userInfo.getProvince();
            city = userInfo.getCity();
        }

        AreaSelectDialog dialog = new AreaSelectDialog(this, province, city);
        dialog.setOnAreaSelectListener(
                new AreaSelectDialog.OnAreaSelectListener() {
                    @Override
                    public void onAreaSelected(String province, String city) {
                        getPresenter().saveLocation(province, city);
                    }
                });
        dialog.show();
    }

    public final void showBirthDateDialog() {
        // The picker range runs from 1900-01-01 00:00 to the current minute, both in yyyy-MM-dd
        // HH:mm. The chosen date is reformatted to yyyy-MM-dd before saving.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

        DateSelectDialog dialog = new DateSelectDialog(this,
                new DateSelectDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        getPresenter().saveBirthday(AppUtils.reformatDate(date, "yyyy-MM-dd"));
                    }
                }, "1900-01-01 00:00", currentTime);
        // The dialog opens at 2000-01-01 00:00 unless the stored birthday parses as yyyy-MM-dd. In
        // that case the stored string is passed unchanged.
        String birthDateStr = UserManager.getUserInfo().getBirthday();
        String initDateTime = "2000-01-01 00:00";
        if (AppUtils.isValidDate(birthDateStr, "yyyy-MM-dd")) {
            initDateTime = birthDateStr;
        }
        dialog.showForDate(initDateTime);
    }

    public final void refreshUserInfo() {
        // Nothing is drawn when UserManager has no user info. Otherwise each row takes its text
        // and colour from the cached values.
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            // 用户头像
            ImageLoader.getRequestManager(this).asBitmap()
                    .load(userInfo.getAvatarUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_ic_head_default)
                    .into(mIvUserHead);
            // 用户名
            mTvUserName.setText(userInfo.getUserName());
            // 用户昵称
            String nickname = "";
            // Carriage returns, tabs and spaces are removed for display, so "a b\t" shows as "ab".
            // Other whitespace such as newlines is kept.
            if (!TextUtils.isEmpty(userInfo.getNickName())) {
                nickname = userInfo.getNickName().replace("\r", "").replace("\t",
                        "").replace(" ", "");
            }
            mTvNickName.setText(nickname);
            // 地区
            if (TextUtils.isEmpty(userInfo.getProvince())
                    && TextUtils.isEmpty(userInfo.getCity())) {
                // The placeholder appears only when both parts are empty. For example, province
                // "P" with a null city shows "P".
                mTvArea.setText("请选择你的地区");
                mTvArea.setTextColor(getResources().getColor(R.color.ppx_text_content));
            } else {
                // Both parts are joined directly; a part that is not set is shown as empty.
                mTvArea.setText((userInfo.getProvince() == null ? "" : userInfo.getProvince())
                        + (userInfo.getCity() == null ? "" : userInfo.getCity()));
                mTvArea.setTextColor(getResources().getColor(R.color.ppx_text_title));
            }

            // 性别
            String sexStr = "";
            // Set values use the title colour and the unset case uses the content colour.
            if (userInfo.getSex() == 2) {
                // 男
                sexStr = "男";
                mTvSex.setTextColor(getResources().getColor(R.color.ppx_text_title));
            } else if (userInfo.getSex() == 1) {
                // 女
                sexStr = "女";
                mTvSex.setTextColor(getResources().getColor(R.color.ppx_text_title));
            } else {
                // 未设置
                sexStr = "未设置";
                mTvSex.setTextColor(getResources().getColor(R.color.ppx_text_content));
            }
            mTvSex.setText(sexStr);

            // 生日
            if ("".equals(userInfo.getBirthday()) || "0".equals(userInfo.getBirthday())) {
                // An empty string and "0" both count as unset. Only a set birthday changes the
                // text colour.
                mTvBirthDate.setText("未设置");
            } else {
                mTvBirthDate.setText(userInfo.getBirthday());
                mTvBirthDate.setTextColor(getResources().getColor(R.color.ppx_text_title));
            }

            // 结算账户
            if (userInfo.getSettleAccounts() == null || userInfo.getSettleAccounts().isEmpty()) {
                // Only the first settle account is shown, using its getAccountInfo text.
                mAppTvBankcardState.setText("未绑定");
            } else {
                mAppTvBankcardState.setText(userInfo.getSettleAccounts().get(0).getAccountInfo());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling any step of the avatar chain stops it there, and nothing is uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Code 1: the photo was written to tempImageName, so its URI is rebuilt the same way it
        // was handed to the camera and then cropped.
        if (requestCode == 1) {
            // 拍照
            File file = new File(ImageCachePaths.tempImageName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider", file);
                cropImage(uri);
            } else {
                cropImage(Uri.fromFile(file));
            }
        } else if (requestCode == 2) {
            // 相册图片
            if (data != null) {
                // Code 2: the picked image's URI goes straight to cropping.
                cropImage(data.getData());
            }
        } else if (requestCode == 3) {
            // 裁剪图像
            // 直接将裁剪后的数据提交到服务端
            presenter.sendAvatar(ImageCachePaths.tempImageName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_userinfo;
    }

    @Override
    public ProfileEditPresenter createPresenter() {
        return new ProfileEditPresenter(this);
    }

    @OnClick({R.id.app_layout_userhead, R.id.app_layout_username, R.id.app_layout_nickname, R.id.app_layout_area, R.id.app_layout_sex, R.id.app_layout_birthdate, R.id.app_layout_bankcard})
    public void onClick(View v) {
        // app_layout_username is wired to this handler but falls through to default, so tapping it
        // does nothing.
        switch (v.getId()) {
            case R.id.app_layout_userhead:
                // 打开图片选择框
                showAvatarPicker();
                break;
            case R.id.app_layout_nickname:
                showNickNameDialog();
                break;
            case R.id.app_layout_area:
                // The area dialog needs both ServerConfig.serverList and
                // ServerConfig.groupedServers to be filled. If either is null or empty,
                // AppUtils.runCheckAsync runs first, and the dialog opens only when it succeeds.
                List<String> provinces = ServerConfig.serverList;

                if (provinces == null || provinces.size() == 0) {
                    AppUtils.runCheckAsync(new AppUtils.ResultCallback() {
                        @Override
                        public void onSuccess() {
                            // runOnUiThread makes the dialog open on the main thread, whichever
                            // thread delivers onSuccess.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    runAreaDialog(UserInfoActivity.this);
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            ToastUtil.show("加载省市数据失败，暂时不能编辑");
                        }
                    });
                } else {
                    HashMap<String, List<String>> cities = ServerConfig.groupedServers;
                    if (cities == null || cities.size() == 0) {
                        AppUtils.runCheckAsync(new AppUtils.ResultCallback() {
                            @Override
                            public void onSuccess() {
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        runAreaDialog(UserInfoActivity.this);
                                    }
                                });
                            }

                            @Override
                            public void onFailure() {
                                ToastUtil.show("加载省市数据失败，暂时不能编辑");
                            }
                        });
                    } else {
                        showAreaDialog();
                    }
                }

                break;
            case R.id.app_layout_sex:
                showSexDialog();
                break;
            case R.id.app_layout_bankcard:
                // 如果未绑定手机，提示绑定手机
                String phone = UserManager.getBoundPhone();
                // A null phone and an empty phone both lead to the confirm dialog instead of the
                // bank card page.
                if (TextUtils.isEmpty(phone)) {
                    ConfirmDialog dialog = new ConfirmDialog(
                            UserInfoActivity.this,
                            "当前账号未绑定手机号，请绑定后再填写收款信息。");
                    dialog.setTitle("提示");
                    dialog.setPrimaryText("取消");
                    // The secondary button opens the bind-phone page. The primary button gets only
                    // its text here, with no handler set.
                    dialog.setSecondaryButton("绑定手机号", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 打开绑定手机页面
                            Navigator.openBindPhone();
                        }
                    });
                    dialog.show();
                } else {
                    PageRouter.openBindBankCard();
                }
                break;
            case R.id.app_layout_birthdate:
                showBirthDateDialog();
                break;
            default:
                break;
        }
    }

    public final void cropImage(Uri img) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The read grant lets the crop app open the FileProvider content URI produced in
                // the camera step.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(img, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 250);
            intent.putExtra("outputY", 250);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.parse("file://" + ImageCachePaths.tempImageName));
            startActivityForResult(intent, 3);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(this, "当前设备不支持图片裁剪，无法设置头像");
        }
    }

    @Override
    public void onProfileUpdated() {
        // A callback that arrives after the activity is no longer alive is ignored, so no views
        // are touched.
        if (!app.sdk.utils.AppUtils.isAlive((Object) this)) {
            return;
        }

        refreshUserInfo();
    }

    /**
     * Static forwarders called from the anonymous listener classes above. Each one calls the
     * matching instance method on the given activity.
     */
    public static void showToastFor(UserInfoActivity userInfoActivity, String msg) {
        userInfoActivity.showToast(msg);
    }

    public static void runAreaDialog(UserInfoActivity userInfoActivity) {
        userInfoActivity.showAreaDialog();
    }

    public static void showToast(UserInfoActivity userInfoActivity, String msg) {
        userInfoActivity.showToast(msg);
    }
}
