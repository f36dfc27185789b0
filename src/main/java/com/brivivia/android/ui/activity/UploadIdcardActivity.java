/*
 * Lets the user supply both sides of an identity card, the portrait side and the national-emblem
 * side, from the camera or the photo album, previews them, and uploads the pair through
 * ImageUploadPresenter2. A tap on either side sets isHeadSelected and opens the picker dialog.
 * onActivityResult then stores the returned path in headImagePath or backImagePath and redraws the
 * previews. The upload button needs both paths, sends them portrait first, and on success returns
 * the presenter's list to the caller under KEY_ID_IMG. Images passed in under the same key are
 * only previewed: their paths are cleared, so both sides must be chosen again before uploading.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.dialog.ModifyUserPhotoDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.config.ImageLoader;
import app.home.PermissionManager;
import app.home.ProgressDialogManager;
import app.util.AppUtils;
import app.presenter.ImageUploadPresenter2;
import app.sdk.utils.DownloadPaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传证件Activity
 */
public class UploadIdcardActivity extends BaseTitleActivity<ImageUploadPresenter2>
        implements ImageUploadPresenter2.ImageUploadView {

    /**
     * UploadIdcardActivity_ViewBinding assigns these view fields and sets them back to null when
     * it unbinds.
     */
    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    @BindView(R.id.layout_head)
    public RelativeLayout mLayoutHead;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.layout_back)
    public RelativeLayout mLayoutBack;
    @BindView(R.id.btn_upload)
    public AlphaButton mBtnUpload;

    // 人像面图片路径
    public String headImagePath;

    // 国徽面图片路径
    public String backImagePath;

    // 相机拍取的照片路径
    public String currentPhotoPath;

    @BindView(R.id.tv_head_tips)
    public TextView mTvHeadTips;
    @BindView(R.id.tv_back_tips)
    public TextView mTvBackTips;

    /**
     * Rebuilt on each accepted upload tap with exactly two entries, the portrait path and then the
     * emblem path.
     */
    public List<String> uploadList;

    /**
     * 上传成功
     */
    @Override
    public void onUploadSuccess(List<String> list) {
        // Closes the progress dialog opened by showUploading before the screen finishes.
        ProgressDialogManager.getInstance().dismiss();
        showToast("上传成功");

        Intent intent = new Intent();
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type. The caller reads it under the same key that getIntentData reads on the way in.
        intent.putStringArrayListExtra("KEY_ID_IMG", new ArrayList<>(list));
        // The caller treats this as a successful upload.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 上传失败
     */
    @Override
    public void onUploadFailed() {
        // Only the progress dialog is closed. Both selected paths stay set, so tapping upload
        // again retries with the same images.
        ProgressDialogManager.getInstance().dismiss();
    }

    // 当前选择的是否为人像面
    public boolean isHeadSelected;
    /**
     * Images handed in by the caller. initView previews index 0 as the portrait side and index 1
     * as the emblem side.
     */
    public List<String> idImages;

    @Override
    public void getIntentData() {
        // initView reads idImages, so the incoming images are previewed only if this has run
        // before it. A missing extra leaves idImages null and nothing is previewed.
        idImages = getIntent().getStringArrayListExtra("KEY_ID_IMG");
    }

    /**
     * 显示上传图片照片选择对话框
     */
    public final void showPhotoPickerDialog() {
        // Both actions launch with startActivityForResult, using request code 1 for the camera and
        // 2 for the album, and onActivityResult tells them apart by that code. The side that
        // receives the image is decided by isHeadSelected, which is set before this dialog opens.
        ModifyUserPhotoDialog dialog = new ModifyUserPhotoDialog(this);
        // 拍照
        dialog.setTakePhotoListener(v -> PermissionManager.getInstance()
                .requestCameraPermission(isPermitted -> {
                    if (isPermitted) {
                        try {
                            // A fresh name is built for each shot: rootDir + "img_" + the current
                            // milliseconds + ".jpg". It is stored before launching because the
                            // camera returns no path, and onActivityResult copies this field to
                            // the chosen side.
                            currentPhotoPath = DownloadPaths.rootDir
                                    + "img_" + System.currentTimeMillis() + ".jpg";
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File file = new File(currentPhotoPath);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri uri = FileProvider.getUriForFile(UploadIdcardActivity.this,
                                        getPackageName() + ".fileprovider", file);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            } else {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                            }
                            startActivityForResult(intent, 1);
                            // The dialog is dismissed only after a successful launch. If launching
                            // throws, the dialog stays open and a toast is shown.
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("无法开启拍照功能！");
                        }
                    } else {
                        showToast("未得到相关权限，无法开启拍照功能！");
                    }
                }));
        // 相册
        dialog.setAlbumListener(v -> PermissionManager.getInstance()
                .requestStoragePermissions(isPermitted -> {
                    if (isPermitted) {
                        try {
                            // ACTION_PICK over the external image store lets the user choose one
                            // image, which comes back as a URI in data.getData().
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, 2);
                            dialog.dismiss();
                        } catch (Exception e) {
                            // 有可能点击舒饿打开相册异常，忽略即可
                            e.printStackTrace();
                        }

                    } else {
                        showToast("未得到相关权限，无法打开相册！");
                    }
                }));
        // 取消
        dialog.setCancelListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 初始化View
     */
    public final void initView() {
        // idImages不为空，先显示传入的身份证图片
        if (idImages != null && idImages.size() > 1) {
            // At least two entries are needed, and any beyond the second are ignored. The paths
            // are set here only so loadImages can draw them.
            headImagePath = idImages.get(0);
            backImagePath = idImages.get(1);
            loadImages();
        }
        // 路径清空，上传前需重新选择
        headImagePath = null;
        // The previews drawn above stay on screen, so a side can look chosen while its path is
        // still null.
        backImagePath = null;
    }

    /**
     * 加载图片
     */
    public final void loadImages() {
        // Each side is handled on its own. A null path leaves that side untouched, so a side
        // chosen earlier keeps its preview when the other side is picked. A drawn side hides its
        // tip text and shows its image view.
        if (headImagePath != null) {
            mIvHead.setVisibility(View.VISIBLE);
            mTvHeadTips.setVisibility(View.GONE);
            ImageLoader.getRequestManager(this)
                    .load(headImagePath)
                    .into(mIvHead);
        }
        if (backImagePath != null) {
            mIvBack.setVisibility(View.VISIBLE);
            mTvBackTips.setVisibility(View.GONE);
            ImageLoader.getRequestManager(this)
                    .load(backImagePath)
                    .into(mIvBack);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or album leaves both paths as they were, though the previews are
        // still redrawn below only for a non-cancelled result.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Request code 1: the camera wrote to currentPhotoPath, which is copied to the side picked
        // by isHeadSelected.
        if (requestCode == 1) {
            // 拍照
            if (isHeadSelected) {
                headImagePath = currentPhotoPath;
            } else {
                backImagePath = currentPhotoPath;
            }
        } else if (requestCode == 2) {
            // 相册图片
            if (data != null && data.getData() != null) {
                // Uri以file://开头时直接截取路径，否则通过Uri解析路径
                String path = null;
                if (data.getData().toString().startsWith("file://")) {
                    path = data.getData().getPath();
                } else {
                    path = AppUtils.getPathFromUri(data.getData());
                }
                if (isHeadSelected) {
                    headImagePath = path;
                } else {
                    backImagePath = path;
                }
            }
        }

        // 显示图片
        loadImages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("上传身份证照片");
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_upload_iccard;
    }

    @Override
    public ImageUploadPresenter2 createPresenter() {
        return new ImageUploadPresenter2(this);
    }

    @Override
    public void showUploading() {
        // Paired with the dismiss calls in onUploadSuccess and onUploadFailed.
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @OnClick({R.id.layout_head, R.id.layout_back, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head:
                // Set before the dialog opens so onActivityResult knows which side the returned
                // image belongs to.
                isHeadSelected = true;
                showPhotoPickerDialog();
                break;
            case R.id.layout_back:
                isHeadSelected = false;
                showPhotoPickerDialog();
                break;
            case R.id.btn_upload:
                // 点击上传
                // 首先判断正反面是否都已选择
                if (TextUtils.isEmpty(headImagePath)) {
                    showToast("请选择身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(backImagePath)) {
                    showToast("请选择身份证国徽面");
                    return;
                }
                // Reached only when both paths are non-empty, since TextUtils.isEmpty rejects null
                // and "" alike. The order, portrait then emblem, matches the index order initView
                // expects from KEY_ID_IMG.
                uploadList = new ArrayList<>();
                uploadList.add(headImagePath);
                uploadList.add(backImagePath);
                // Results come back through the ImageUploadView callbacks this activity
                // implements.
                presenter.uploadImages(uploadList);
                break;
        }
    }
}
