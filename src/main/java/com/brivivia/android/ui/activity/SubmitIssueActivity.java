/*
 * Shows a server-defined issue form for the type id passed in, lets the user attach photos and
 * choose options, and submits the values through ImageUploadPresenter. initView asks the presenter
 * for the form fields, and prepareUpload, showResults and hideLoading switch the status overlay
 * between loading, the filled form and a retry message. Photos and option picks come back through
 * onActivityResult into IssueConfigListAdapter, whose image path list is shared with the
 * ImagePickerAdapter. Submit checks required fields and splits the values into text and image maps
 * for uploadImages, and the success and failure callbacks close the progress dialog.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.IssueConfigListAdapter;
import com.brivivia.android.ui.dialog.ModifyUserPhotoDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.data.entity.FormField;
import app.data.entity.SelectOption;
import app.home.ProgressDialogManager;
import app.home.PermissionManager;
import app.presenter.ImageUploadPresenter;
import app.ui.ImagePickerAdapter;
import app.sdk.ui.helper.StatusViewHelper;
import app.sdk.utils.DownloadPaths;
import app.util.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class SubmitIssueActivity extends BaseTitleActivity<ImageUploadPresenter> implements ImageUploadPresenter.ImageUploadView {

    @BindView(R.id.recycler_view)
    public RecyclerView mViewRecycler;
    @BindView(R.id.scroll_view)
    public ScrollView mViewScroll;
    @BindView(R.id.btn_submit)
    public AlphaButton mBtnSubmit;
    /**
     * Status overlay over the scroll view, used only while the form loads; submission uses the
     * progress dialog instead.
     */
    public StatusViewHelper loadingView;
    /**
     * Target file of the latest camera shot, read back under request code 1.
     */
    public String photoPath;
    public IssueConfigListAdapter configAdapter;
    public ImagePickerAdapter imageAdapter;
    /**
     * Read from KEY_TYPE_ID and passed both to createPresenter and to uploadImages;
     * createPresenter receives null if it runs before getIntentData.
     */
    public String typeId;
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_issue;
    }

    @Override
    public void getIntentData() {
        typeId = getIntent().getStringExtra("KEY_TYPE_ID");
        title = getIntent().getStringExtra("KEY_TITLE");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty or missing title extra leaves the default title unchanged.
        if (!TextUtils.isEmpty(title)) {
            setTitle2(title);
        }
        initView();
    }

    public final void initView() {
        setBackVisible(false);
        // The overlay is created before fetchData because the presenter's loading callbacks draw
        // on it; they skip it while it is still null.
        loadingView = new StatusViewHelper(mViewScroll);

        presenter.fetchData();
        mViewRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mViewRecycler.setLayoutManager(layoutManager);
        configAdapter = new IssueConfigListAdapter(this);
        mViewRecycler.setAdapter(configAdapter);
        imageAdapter = new ImagePickerAdapter(this, photoListener);
        // The picker is given the config adapter's own path list, so a path added through
        // getImagePaths shows up once imageAdapter is notified, with no copying.
        imageAdapter.setPaths(configAdapter.getImagePaths());
        imageAdapter.setMaxCount(9);
    }

    /**
     * 结果展示
     */
    @Override
    public void showResults(List<FormField> items) {
        // Results can arrive after the activity has gone; the isAlive check drops them then,
        // before the overlay or the adapter is touched.
        if (!app.sdk.utils.AppUtils.isAlive(this)) {
            return;
        }
        if (loadingView != null) {
            loadingView.dismiss();
        }
        if (configAdapter != null) {
            configAdapter.addAllData(items);
            configAdapter.notifyDataSetChanged();
        }
    }

    public ImagePickerAdapter.AddImageListener photoListener = new ImagePickerAdapter.AddImageListener() {
        @Override
        public void onAddClick() {
            // Routes the image adapter's add-photo request to the bottom photo dialog.
            showPhotoDialog();
        }
    };

    /**
     * 底部dialog，上传图片
     */
    public final void showPhotoDialog() {
        // Camera uses request code 1 with photoPath as the output file (a FileProvider URI from
        // Android N on, a file URI before), the album uses request code 2, and each option needs
        // its permission first. The dialog is dismissed only after an intent has started.
        final ModifyUserPhotoDialog dialog = new ModifyUserPhotoDialog(this);
        dialog.setTakePhotoListener(v -> PermissionManager.getInstance().requestCameraPermission(granted -> {
            if (granted) {
                try {
                    photoPath = DownloadPaths.IMAGE_DIR + "img_" + System.currentTimeMillis() + ".jpg";
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File cameraFile = new File(photoPath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                    }
                    startActivityForResult(intent, 1);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("无法开启拍照功能！");
                }
            } else {
                showToast("未得到相关权限，无法开启拍照功能！");
            }
        }));
        dialog.setAlbumListener(v -> PermissionManager.getInstance().requestStoragePermissions(granted -> {
            if (granted) {
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 2);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showToast("未得到相关权限，无法打开相册！");
            }
        }));
        dialog.setCancelListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public ImageUploadPresenter createPresenter() {
        // typeId must already be set here, because the presenter keeps the value it gets now.
        return new ImageUploadPresenter(this, typeId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return early, so no path or option is changed.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 返回的是拍照
        if (requestCode == 1) {
            configAdapter.getImagePaths().add(photoPath);
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 2) {
            if (data != null && data.getData() != null) {
                // 返回的是相册，处理图片地址
                String picPath = data.getData().toString().startsWith("file://") ?
                        data.getData().getPath() :
                        AppUtils.getPathFromUri(data.getData());
                configAdapter.getImagePaths().add(picPath);
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 3) {
            // Request code 3 returns a SelectOption under KEY_SELECT_VAL, and its title and value
            // are stored for the field key the adapter holds as selected.
            SelectOption selectOption = data.getParcelableExtra("KEY_SELECT_VAL");
            if (selectOption != null) {
                configAdapter.setFieldValue(configAdapter.getSelectedKey(), selectOption.getTitle(), selectOption.getValue());
            }
        }
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                HashMap<String, String> contentMap = new HashMap<>();
                HashMap<String, String> imagesMap = new HashMap<>();
                // Keys with no FormField are skipped. The first required field with an empty value
                // shows its placeholder as the message and stops the whole submit, while empty
                // optional values are still put in the maps. For example, a required text field
                // left blank stops here, and a filled field of form type "image" goes into
                // imagesMap.
                for (String key : configAdapter.getFieldKeys()) {
                    FormField config = configAdapter.getItemMap().get(key);
                    if (config == null) {
                        continue;
                    }
                    String data = configAdapter.getFieldValue(key);
                    if (TextUtils.isEmpty(data) && config.isRequired()) {
                        showToast(config.getPlaceholder());
                        return;
                    } else {
                        if (TextUtils.equals(config.getFormType(), "image")) {
                            imagesMap.put(key, data);
                        } else {
                            contentMap.put(key, data);
                        }
                    }
                }
                // No progress dialog is shown here; showLoading opens it when the presenter calls
                // it.
                presenter.uploadImages(typeId, contentMap, imagesMap);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadSuccess() {
        // Closes the progress dialog opened by showLoading, confirms, and closes the form.
        ProgressDialogManager.getInstance().dismiss();
        showToast("提交成功");
        finish();
    }

    @Override
    public void onUploadFailed() {
        // Only the dialog closes, so the filled form stays and can be submitted again.
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            // Replaces the overlay with a tap-to-retry message whose handler calls fetchData
            // again.
            loadingView.showMessageAction("加载失败，请点击屏幕重试", v -> presenter.fetchData());
        }
    }

    @Override
    public void prepareUpload() {
        if (loadingView != null) {
            // Puts the overlay into its loading message until showResults or hideLoading replaces
            // it.
            loadingView.showMessage("正在加载中...");
        }
    }

    @Override
    public void showLoading() {
        // Blocking progress dialog for the submission; onUploadSuccess and onUploadFailed dismiss
        // it.
        ProgressDialogManager.getInstance().show("正在提交中...");
    }
}
