/*
 * Each image path is compressed and uploaded first, and the review goes out only when every upload
 * returns a big image URL. The review then carries those URLs. The uploading flag keeps a second
 * call from starting while one is in flight; it is set before the async load and cleared only in
 * the result callback.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import api.request.FileUploadRequest;
import api.request.ReviewRequest;
import app.base.ui.BaseWorkerPresenter;
import app.model.ImageInfo;
import app.sdk.ui.helper.AsyncLoader;
import app.util.ImageCachePaths;
import app.util2.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交评论恋回复的时候，如果有图片，则先上传图片到服务端
 */
public class UploadPage extends BaseWorkerPresenter<UploadPage.UploadView> {
    /**
     * True from the moment an upload starts until onResult runs; calls made during that time
     * return without doing anything.
     */
    public boolean uploading = false;

    public UploadPage(UploadView uploadView) {
        super(uploadView);
    }

    public void upload(final int appId, final String title,
                       final String content, final String tag,
                       final List<String> imagePaths, final float rating) {
        if (uploading) {
            return;
        }
        uploading = true;
        view.onUploadStarted();

        AsyncLoader.load(new AsyncLoader.RequestSupplier<ReviewRequest>() {
            @Override
            public ReviewRequest get() {
                ReviewRequest request = new ReviewRequest();

                // 上传图片
                List<String> imageUrls = new ArrayList<>();
                // Images upload one at a time in path order; an empty list goes straight to the
                // review with no image URLs.
                for (String path : imagePaths) {
                    // 压缩并上传图片
                    FileUploadRequest upload = new FileUploadRequest();
                    File image = ImageUtils.compress(path,
                            ImageCachePaths.tempImageName,
                            Bitmap.CompressFormat.JPEG, true);
                    upload.uploadFile(image.getAbsolutePath());
                    if (upload.isSuccess()) {
                        ImageInfo info = upload.getUploadedFile();
                        // A successful upload still counts as failed if it lacks a non-empty big
                        // image URL.
                        if (info != null && !TextUtils.isEmpty(info.getBigImageUrl())) {
                            imageUrls.add(info.getBigImageUrl());
                        } else {
                            showToast("上传图片异常");
                            request.setSuccess(false);
                            // Returning here skips the remaining images and the review. For
                            // example, with three paths and the second failing, the first URL is
                            // discarded and nothing is submitted.
                            return request;
                        }
                    } else {
                        showToast(upload.getMessage());
                        request.setSuccess(false);
                        return request;
                    }
                }
                request.submitReview(appId, title, content, tag, imageUrls, rating);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<ReviewRequest>() {
            @Override
            public void onResult(ReviewRequest resp) {
                if (resp.isSuccess()) {
                    view.onUploadSucceeded();
                } else {
                    showToast(resp.getMessage());
                    view.onUploadFailed();
                }
                // Cleared after the view callback in both branches, so a new upload can start only
                // once the previous result has been delivered.
                uploading = false;
            }
        });
    }

    public interface UploadView {
        void onUploadStarted();

        void onUploadSucceeded();

        void onUploadFailed();

    }
}
