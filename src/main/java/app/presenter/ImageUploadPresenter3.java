/*
 * Compresses each local image to JPEG, uploads it, and once every image has a big-image URL
 * submits the game form with those URLs. upload sets the uploading flag and shows loading, then
 * the supplier does all the network work and returns a GameSubmitRequest. The supplier stops at
 * the first failed image and returns a request marked unsuccessful without submitting. The result
 * callback reports success or failure to the view and clears the flag so another upload can start.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import api.request.FileUploadRequest;
import api.request.GameSubmitRequest;
import app.base.ui.BaseWorkerPresenter;
import app.model.ImageInfo;
import app.sdk.ui.helper.AsyncLoader;
import app.util.ImageCachePaths;
import app.util2.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传 Presenter。
 * 工作线程中逐张压缩并上传图片，全部成功后提交表单；主线程处理结果。
 * 请求完成前忽略重复提交。
 */
public class ImageUploadPresenter3 extends BaseWorkerPresenter<ImageUploadPresenter3.UploadView> {

    public interface UploadView {
        void showLoading();
        void onUploadSuccess();
        void onUploadFailed();
    }

    // 请求进行中时为 true，防止重复提交
    public boolean uploading = false;

    public ImageUploadPresenter3(UploadView view) {
        super(view);
    }


    public void upload(final String title, final String desc, final String type, final String version,
                       final String url, final List<String> imagePaths) {

        // A call made while an upload is running returns at once, without showing loading or
        // calling the view.
        if (uploading) {
            return;
        } else {
            uploading = true;
        }

        view.showLoading();

        AsyncLoader.load(new AsyncLoader.RequestSupplier<GameSubmitRequest>(){

            @Override
            public GameSubmitRequest get() {
                // 工作线程：上传图片后提交
                GameSubmitRequest req = new GameSubmitRequest();

                // URLs are collected in the same order as imagePaths, since each one is added
                // right after its own upload.
                List<String> bigImageList = new ArrayList<>();
                for (String p : imagePaths) {
                    FileUploadRequest r = new FileUploadRequest();
                    // The compressed file's absolute path is what gets uploaded, not the original
                    // path.
                    r.uploadFile(ImageUtils.compress(p, ImageCachePaths.tempImageName, Bitmap.CompressFormat.JPEG, true).getAbsolutePath());
                    if (r.isSuccess()) {
                        ImageInfo image = r.getUploadedFile();
                        // An upload that succeeds but has no image or an empty big-image URL is
                        // still treated as a failure.
                        if (image != null && !TextUtils.isEmpty(image.getBigImageUrl())) {
                            bigImageList.add(image.getBigImageUrl());
                        } else {
                            showToast("上传图片异常");
                            // Marking the request failed and returning early skips submitGame, so
                            // onResult takes its failure branch.
                            req.setSuccess(false);
                            return req;
                        }
                    } else {
                        showToast(r.getMessage());
                        req.setSuccess(false);
                        return req;
                    }
                }

                // Reached only after every path uploaded; an empty imagePaths list submits the
                // form with an empty URL list.
                req.submitGame(title, desc, type, version, url, bigImageList);

                return req;
            }
        }, new AsyncLoader.ResponseCallback<GameSubmitRequest>(){

            @Override
            public void onResult(GameSubmitRequest req) {
                // 主线程
                if (req.isSuccess()) {
                    view.onUploadSuccess();
                } else {
                    showToast(req.getMessage());
                    view.onUploadFailed();
                }

                // Runs after both branches, so a failed upload also allows a retry.
                uploading = false;      // 允许再次提交
            }
        });
    }
}
