package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

import app.activity.ActivityStack;
import app.home.PermissionManager;
import app.sdk.utils.DownloadPaths;
import app.util.AppUtils;
import app.util2.ToastUtil;

/**
 * Picks one image at a time for the screen on top: from the camera (a new file under the image
 * folder) or from the album. The screen passes its activity results to handleActivityResult, and
 * the picked file's path goes to the callback.
 */
public class ImagePicker {

    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;

    public interface PickCallback {
        void onImageSelected(String path);
    }

    public boolean camera;
    public PickCallback callback;
    /** The file the camera writes to; its result carries no path back. */
    public String cameraPath;

    public ImagePicker(boolean camera, PickCallback callback) {
        this.camera = camera;
        this.callback = callback;
    }

    /**
     * Starts a new pick from the screen on top.
     */
    public void reset() {
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        if (camera) {
            PermissionManager.getInstance().requestCameraPermission(granted -> {
                if (!granted) {
                    ToastUtil.show("未得到相关权限，无法开启拍照功能！");
                    return;
                }
                cameraPath = DownloadPaths.IMAGE_DIR + "img_" + System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(cameraPath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                activity.startActivityForResult(intent, REQUEST_CAMERA);
            });
        } else {
            PermissionManager.getInstance().requestStoragePermissions(granted -> {
                if (!granted) {
                    ToastUtil.show("未得到相关权限，无法打开相册！");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent, REQUEST_ALBUM);
            });
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && cameraPath != null) {
            callback.onImageSelected(cameraPath);
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            String uri = data.getData().toString();
            callback.onImageSelected(uri.startsWith("file://") ? data.getData().getPath() : AppUtils.getPathFromUri(data.getData()));
        }
    }
}
