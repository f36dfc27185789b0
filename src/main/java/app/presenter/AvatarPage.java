/*
 * Uploads a new avatar on the presenter's worker. sendAvatar queues the image path under message
 * code 16, and onWorkerMessage compresses the image to JPEG and uploads it. On success, it hops
 * back through post to store the returned URL on the cached user, show a toast and notify the
 * view. On failure, only the request's message is shown.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.os.Message;

import api.request.AvatarUploadRequest;
import app.base.ui.BaseWorkerPresenter;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.util.ImageCachePaths;
import app.util2.ImageUtils;
import app.util2.ToastUtil;

import java.io.File;

public class AvatarPage extends BaseWorkerPresenter<AvatarPage.AvatarView> {
    public AvatarPage(AvatarView view) {
        super(view);
    }

    public void sendAvatar(String path) {
        Message msg = obtainWorkerMessage();
        // The code 16 must match the check in onWorkerMessage, or the path is never handled.
        msg.what = 16;
        msg.obj = path;
        sendToWorker(msg);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == 16) {
            String path = (String) msg.obj;

            final AvatarUploadRequest request = new AvatarUploadRequest();
            // The image is written as JPEG under the shared temp image name, and that compressed
            // file, not the original path, is what gets uploaded.
            File file = ImageUtils.compress(path, ImageCachePaths.tempImageName,
                    Bitmap.CompressFormat.JPEG, true);

            request.uploadAvatar(file.getAbsolutePath());
            if (request.isSuccess()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        String avatarUrl = request.getAvatarUrl();
                        UserInfo user = UserManager.getUser();
                        // With no cached user, the URL still reaches the view but is not stored.
                        if (user != null) {
                            user.setAvatarUrl(avatarUrl);
                        }
                        ToastUtil.show("头像更新成功");
                        view.onAvatarUploaded(avatarUrl);
                    }
                });
            } else {
                ToastUtil.show(request.getMessage());
            }
        }
    }

    public interface AvatarView {
        void onAvatarUploaded(String avatarUrl);

    }
}
