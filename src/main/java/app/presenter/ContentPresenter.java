/*
 * Compresses and uploads each selected image in order inside one background task, then calls
 * submitReview with the resulting big-image URLs. The supplier stops at the first failed upload
 * and returns a failed ReviewRequest carrying that upload's message, so the post is not sent with
 * only part of its images. On the main thread, each image that did upload is passed to the view
 * before the success or failure callback.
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
 * Publishes a titled post (SubmitStrategyActivity): uploads its images one by one first, then sends
 * the post with their URLs.
 */
public class ContentPresenter extends BaseWorkerPresenter<ContentPresenter.ContentView> {

    public ContentPresenter(ContentView view) {
        super(view);
    }

    public void submitContent(final int type, final String id, final String toCommentId, final String title,
                              final String content, final List<String> imagePaths, final float score) {
        view.showSubmitLoading();
        // Filled on the background thread and read in the callback; it keeps the images that
        // uploaded even when a later one fails.
        final List<ImageInfo> uploaded = new ArrayList<>();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<ReviewRequest>() {
            @Override
            public ReviewRequest get() {
                ReviewRequest request = new ReviewRequest();
                List<String> imageUrls = new ArrayList<>();
                for (String path : imagePaths) {
                    // Each image is compressed to JPEG before it is uploaded.
                    File image = ImageUtils.compress(path, ImageCachePaths.tempImageName, Bitmap.CompressFormat.JPEG, true);
                    FileUploadRequest upload = new FileUploadRequest();
                    upload.uploadFile(image.getAbsolutePath());
                    ImageInfo info = upload.getUploadedFile();
                    // An upload counts as failed if the request failed, returned no file, or
                    // returned a file without a big-image URL; a successful request without a URL
                    // gets the fixed text instead of the server message.
                    if (!upload.isSuccess() || info == null || TextUtils.isEmpty(info.getBigImageUrl())) {
                        request.setMessage(upload.isSuccess() ? "上传图片异常" : upload.getMessage());
                        request.setSuccess(false);
                        return request;
                    }
                    uploaded.add(info);
                    imageUrls.add(info.getBigImageUrl());
                }
                // With an empty path list, the loop does nothing and the post is sent with no
                // image URLs.
                request.submitReview(type, id, toCommentId, title, content, imageUrls, score);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<ReviewRequest>() {
            @Override
            public void onResult(ReviewRequest request) {
                // These are reported before the outcome, so on failure the view still learns which
                // images did upload, e.g. the first two of three when the third fails.
                for (ImageInfo info : uploaded) {
                    view.onImageSelected(info);
                }
                if (request.isSuccess()) {
                    view.onSubmitSuccess();
                } else {
                    view.hideSubmitLoading();
                    showToast(request.getMessage());
                }
            }
        });
    }

    public interface ContentView {
        void onImageSelected(ImageInfo image);

        void onSubmitSuccess();

        void hideSubmitLoading();

        void showSubmitLoading();
    }
}
