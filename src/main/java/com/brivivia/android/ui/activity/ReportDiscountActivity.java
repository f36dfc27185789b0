/*
 * Collects a report about a discount platform, made of text fields, a contact and screenshots
 * taken by camera or picked from the gallery, and hands it to an ImageUploadPresenter3 for upload.
 * initView fills the app name from appInfo when it is set and the account from UserManager. It
 * also builds a three-column grid whose adapter shares the imagePaths list. Tapping the grid's add
 * entry opens a dialog whose camera and album choices start activities with request codes 1 and 2.
 * onActivityResult appends the returned path to imagePaths and refreshes the grid. The presenter
 * answers through showLoading, onUploadSuccess and onUploadFailed, which open and close the shared
 * progress dialog.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.dialog.ModifyUserPhotoDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.home.PageRouter;
import app.home.PermissionManager;
import app.home.ProgressDialogManager;
import app.util.AppUtils;
import app.presenter.ImageUploadPresenter3;
import app.ui.ImagePickerAdapter;
import app.sdk.callback.AppContext;
import app.model.AppInfo;
import app.sdk.utils.DownloadPaths;
import app.cache.user.UserManager;
import d.b.c.f.dialog.ConfirmDialog;
import app.view.decoration.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportDiscountActivity extends BaseTitleActivity<ImageUploadPresenter3> implements ImageUploadPresenter3.UploadView {

    /**
     * The view fields are filled by ReportDiscountActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.et_app_name)
    public EditText mEtAppName;
    @BindView(R.id.et_account)
    public EditText mEtAccount;
    @BindView(R.id.et_platform)
    public EditText mEtPlatform;
    @BindView(R.id.et_url)
    public EditText mEtUrl;
    @BindView(R.id.et_discount)
    public EditText mEtDiscount;
    @BindView(R.id.et_contact)
    public EditText mEtContact;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit)
    public AlphaButton mBtnSubmit;

    /**
     * Read from the KEY_APP_INFO extra in getIntentData. It stays null when there is no intent or
     * no such extra, and initView then leaves the app name field empty.
     */
    public AppInfo appInfo;

    public ImagePickerAdapter adapter;

    /**
     * Local paths of the chosen screenshots, in the order they were added. initView hands this
     * same list to the adapter, so onActivityResult changes it in place and only has to call
     * notifyDataSetChanged. Assigning a new list here would leave the grid showing the old one.
     */
    public List<String> imagePaths = new ArrayList<>();

    /**
     * Target file of the current camera capture. It is set just before the camera starts and read
     * in onActivityResult for request code 1, because that branch does not use the result intent
     * to find the photo.
     */
    public String imagePath;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_report_discount;
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if(intent != null) {
            appInfo = intent.getParcelableExtra("KEY_APP_INFO");
        }
    }

    @Override
    public ImageUploadPresenter3 createPresenter() {
        return new ImageUploadPresenter3(this);
    }

    @OnClick({R.id.btn_submit, R.id.layout_service})
    public void onViewClicked(View view) {
        // Submit checks platform, url, contact and then the image count, and stops at the first
        // failure with a toast. App name and discount may be empty and are passed on as they are.
        // For example, all text filled with two screenshots shows the three-screenshot toast and
        // uploads nothing.
        switch (view.getId()) {
            case R.id.btn_submit:
                String appName = mEtAppName.getText().toString();
                String discount = mEtDiscount.getText().toString();
                String platform = mEtPlatform.getText().toString();
                if (TextUtils.isEmpty(platform)) {
                    showToast("请填写折扣平台名称");
                    return;
                }
                String url = mEtUrl.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    showToast("请输入折扣平台下载链接");
                    return;
                }
                String contact = mEtContact.getText().toString();
                if (TextUtils.isEmpty(contact)) {
                    showToast("请提供您的手机/QQ/微信");
                    return;
                }
                if (imagePaths.size() < 3) {
                    showToast("至少上传3张截图");
                    return;
                }
                presenter.upload(appName, platform, url, discount, contact, imagePaths);
                break;
            case R.id.layout_service:
                // The customer service entry needs a logged-in user; otherwise the user is routed
                // to login and nothing else happens.
                if (!UserManager.isLoggedIn()) {
                    PageRouter.requireLogin();
                    showToast("请先登录");
                    return;
                }
                PageRouter.openCustomerService();
                break;
        }
    }


    @Override
    public void onBackClick() {
        // A confirmation is asked for only when something would be lost: platform, url, discount
        // or contact is non-empty, or at least one screenshot exists. App name and account are not
        // checked, since initView prefills them.
        String platform = mEtPlatform.getText().toString();
        String url = mEtUrl.getText().toString();
        String discount = mEtDiscount.getText().toString();
        String contact = mEtContact.getText().toString();
        if (!TextUtils.isEmpty(platform) || !TextUtils.isEmpty(url) || !TextUtils.isEmpty(discount)
            || !TextUtils.isEmpty(contact) || imagePaths.size() != 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "你有未提交的内容，确认放弃吗？");
            confirmDialog.setPrimaryText("再想想");
            // Only the secondary button is given an action, and that action finishes the activity.
            confirmDialog.setSecondaryButton("放弃吧", view -> finish());
            confirmDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void showLoading() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onUploadSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("提交成功");
        finish();
    }

    @Override
    public void onUploadFailed() {
        // Only the progress dialog is hidden. The form and imagePaths stay as they are, so the
        // user can submit again.
        ProgressDialogManager.getInstance().dismiss();
    }

    public final void initView() {
        setBackVisible(false);
        setTitle2("举报有奖");
        // The title text view becomes a link to the user's own report list.
        bindClickableText(R.id.tv_title_text, "我的举报", view -> PageRouter.openMyReports());

        if(appInfo != null) {
            mEtAppName.setText(appInfo.getAppName());
        }
        mEtAccount.setText(UserManager.getUserName());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppContext.getContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(AppUtils.dpToPx(5.0F), AppUtils.dpToPx(5.0F)));
        // The adapter is given a cap of 9 images, while submit separately requires at least 3.
        adapter = new ImagePickerAdapter(this, photoDialogAction);
        adapter.setPaths(imagePaths);
        adapter.setMaxCount(9);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * As a field initializer this is set when the activity is constructed, before onCreate, so
     * initView never passes null to the adapter.
     */
    public ImagePickerAdapter.AddImageListener photoDialogAction = this::showPhotoPicker;

    public final void showPhotoPicker() {
        ModifyUserPhotoDialog modifyUserPhotoDialog = new ModifyUserPhotoDialog(this);
        modifyUserPhotoDialog.setTakePhotoListener(view -> {
            PermissionManager.getInstance().requestCameraPermission(pass -> {
                if (pass) {
                    try {
                        // A timestamped name under DownloadPaths.imageDir gives each capture its
                        // own file.
                        imagePath = DownloadPaths.imageDir + "img_" + System.currentTimeMillis() + ".jpg";
                        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File photoFile = new File(imagePath);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                            i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        } else {
                            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        }
                        // The dialog is dismissed only after the intent starts; if starting fails,
                        // the user is told and the dialog stays open.
                        startActivityForResult(i, 1);
                        modifyUserPhotoDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("无法开启拍照功能！");
                    }
                } else {
                    showToast("未得到相关权限，无法开启拍照功能！");
                }
            });
        });
        modifyUserPhotoDialog.setAlbumListener(view -> {
            PermissionManager.getInstance().requestStoragePermissions(pass -> {
                if (pass) {
                    //打开相册
                    try {
                        // ACTION_PICK on the external images collection lets the user choose one
                        // image, whose URI returns in the result data for request code 2.
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, 2);
                        modifyUserPhotoDialog.dismiss();
                    } catch (Exception e) {
                        // If the picker cannot start, the error is only logged and the dialog
                        // stays open.
                        e.printStackTrace();
                    }
                } else {
                    showToast("未得到相关权限，无法打开相册！");
                }
            });
        });
        modifyUserPhotoDialog.setCancelListener(view -> {
            modifyUserPhotoDialog.dismiss();
        });
        modifyUserPhotoDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView needs the bound views and the base setup, so it must run after super.onCreate.
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture or pick adds nothing, and any stored imagePath is simply left
        // unused.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1) {
            imagePaths.add(imagePath);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 2 && data != null && data.getData() != null) {
            String path;
            if (data.getData().toString().startsWith("file://")) {
                path = data.getData().getPath();
            } else {
                path = AppUtils.getPathFromUri(data.getData());
            }
            imagePaths.add(path);
            adapter.notifyDataSetChanged();
        }
    }
}
