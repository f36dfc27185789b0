/*
 * Compresses and uploads a list of local images one by one inside a single background request. It
 * collects the remote URLs and reports the batch to the view when the request ends. The public
 * uploading flag blocks a second batch until the first one's callback has run.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import api.request.FileUploadRequest;
import app.base.ui.BaseWorkerPresenter;
import app.model.ImageInfo;
import app.sdk.ui.helper.AsyncLoader;
import app.util.ImageCachePaths;
import app.util2.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传
 */
public class ImageUploadPresenter2 extends BaseWorkerPresenter<ImageUploadPresenter2.ImageUploadView> {

    public boolean uploading;

    public ImageUploadPresenter2(ImageUploadView view) {
        super(view);
    }

    /**
     * 上传图片
     */
    public void uploadImages(final List<String> imagePaths) {
        // A call made while a batch is running is dropped, not queued.
        if (uploading) {
            return;
        }
        uploading = true;
        view.showUploading();
        // Shared by the supplier, which fills it, and the callback, which decides the outcome from
        // its size.
        final List<String> urls = new ArrayList<>();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<FileUploadRequest>() {

            @Override
            public FileUploadRequest get() {
                FileUploadRequest request = null;
                // A failed image shows a toast and is skipped while the loop goes on, so the list
                // can hold fewer URLs than there are paths.
                for (String imagePath : imagePaths) {
                     request = new FileUploadRequest();
                    request.uploadFile(ImageUtils.compress(imagePath, ImageCachePaths.tempImageName, Bitmap.CompressFormat.JPEG, true).getAbsolutePath());
                    if (request.isSuccess()) {
                        ImageInfo imageInfo = request.getUploadedFile();
                        if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getBigImageUrl())) {
                            urls.add(imageInfo.getBigImageUrl());
                        } else {
                            showToast("上传图片异常");
                        }
                    } else {
                        showToast(request.getMessage());
                    }
                }

                // Only the last request is returned, and it is null for an empty list; the
                // callback reads the urls list, not this result.
                return request;
            }
        }, new AsyncLoader.ResponseCallback<FileUploadRequest>() {

            @Override
            public void onResult(FileUploadRequest result) {
                if (urls.size() > 1) {
                    view.onUploadSuccess(urls);
                } else {
                    view.onUploadFailed();
                }
                // Cleared after the view has been told, which lets the next batch start.
                uploading = false;
            }
        });
    }

    public interface ImageUploadView {

        void onUploadFailed();

        void showUploading();

        void onUploadSuccess(List<String> urls);
    }
}
