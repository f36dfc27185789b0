/*
 * Drives a form for applying with a game role: it loads goods details, checks the score state of
 * an app, receives the chosen role by broadcast, and submits the application with its photos. Each
 * network call goes through AsyncLoader, whose supplier builds and runs the request and whose
 * callback passes the outcome to the view. Submission first turns each local photo into an
 * uploaded URL and only then sends the form, so the submitted list holds remote URLs only.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import api.request.FileUploadRequest;
import api.request.GoodsDetailRequest;
import api.request.GoodsSubmitRequest;
import api.request.ScoreExchangeRequest;
import app.base.ui.BaseWorkerPresenter;
import app.config.BroadcastActions;
import app.data.entity.GoodsItem;
import app.model.AltAccount;
import app.model.AppInfo;
import app.model.ImageInfo;
import app.sdk.ui.helper.AsyncLoader;
import app.util.ImageCachePaths;
import app.util2.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyPresenter extends BaseWorkerPresenter<ApplyPresenter.ApplyView> {

    public ApplyPresenter(ApplyView view) {
        super(view);
    }

    @Override
    public void onActionsCreated(ArrayList<String> actions) {
        // Only the role-selection action is added to the list given in.
        actions.add(BroadcastActions.SELECT_GAME_ROLE_DONE);
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(BroadcastActions.SELECT_GAME_ROLE_DONE, action)) {
            // Both extras are passed on as read; getParcelableExtra gives null for either one the
            // sender left out.
            AppInfo appInfo = intent.getParcelableExtra("appInfo");
            AltAccount roleInfo = intent.getParcelableExtra("roleInfo");
            view.onRoleLoaded(appInfo, roleInfo);
        }
    }

    /**
     * 检测应用求购状态
     */
    public void checkAppState(String appId, boolean showToastOnError) {
        // A null or empty id skips the request and reports 0 straight away, on the calling thread.
        if (!TextUtils.isEmpty(appId)) {
            AsyncLoader.load(new AsyncLoader.RequestSupplier<ScoreExchangeRequest>() {

                @Override
                public ScoreExchangeRequest get() {
                    ScoreExchangeRequest request4 = new ScoreExchangeRequest();
                    // The id must be a decimal integer string, since it is parsed here before the
                    // request is sent.
                    request4.exchangeScore(Integer.parseInt(appId));
                    return request4;
                }
            }, new AsyncLoader.ResponseCallback<ScoreExchangeRequest>() {

                @Override
                public void onResult(ScoreExchangeRequest result) {
                    if (result.isSuccess()) {
                        view.onResultCode(result.getScoreObtained());
                    } else {
                        // On failure the toast is optional, but the view still gets 0, so each
                        // call ends in an onResultCode.
                        if (showToastOnError) {
                            showToast(result.getMessage());
                        }
                        view.onResultCode(0);
                    }
                }
            });
        } else {
            view.onResultCode(0);
        }
    }

    /**
     * 加载应用
     */
    public void loadAppInfo(String appId) {
        // The loading state is shown before the request; the callback replaces it with either the
        // goods or the empty state.
        view.showLoading();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<GoodsDetailRequest>() {

            @Override
            public GoodsDetailRequest get() {
                GoodsDetailRequest request5 = new GoodsDetailRequest();
                request5.requestGoodsDetail(appId);
                return request5;
            }
        }, new AsyncLoader.ResponseCallback<GoodsDetailRequest>() {

            @Override
            public void onResult(GoodsDetailRequest result) {
                if (result.isSuccess()) {
                    view.onAppLoaded(result.getGoodsInfo(), result.getMessage());
                } else {
                    view.showEmpty();
                }
            }
        });
    }

    /**
     * 提交
     */
    public void submitApplication(final String appid, final String srv, final String role, final String roleId, final String account, final String code, final String phone, final String remark, final String secret, final List<String> photos) {

        // The submitting state is shown before any photo is uploaded.
        view.showSubmitting();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<GoodsSubmitRequest>() {

            @Override
            public GoodsSubmitRequest get() {
                GoodsSubmitRequest request6 = new GoodsSubmitRequest();
                List<String> urls = new ArrayList<String>();

                // Photos are handled in order, so urls keeps the order of photos. A path beginning
                // with http is taken as already uploaded and kept unchanged; for a list of one
                // remote URL and one local path, urls gets that URL, then the upload result for
                // the local file.
                for (String photo : photos) {
                    if (photo.startsWith("http")) {
                        urls.add(photo);
                    } else {
                        FileUploadRequest request5 = new FileUploadRequest();

                        // A local file is compressed to JPEG under the shared temp image name, and
                        // that compressed file is the one uploaded.
                        request5.uploadFile(ImageUtils.compress(photo, ImageCachePaths.tempImageName, Bitmap.CompressFormat.JPEG, true).getAbsolutePath());
                        if (request5.isSuccess()) {
                            ImageInfo imageInfo = request5.getUploadedFile();
                            // An upload counts only when it returns a non-empty big-image URL;
                            // otherwise the whole submission stops.
                            if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getBigImageUrl())) {
                                urls.add(imageInfo.getBigImageUrl());
                            } else {
                                showToast("上传图片异常");
                                // Returning the unsent request marked as failed ends the supplier
                                // early, so submitGoods is never called with a partial photo list.
                                request6.setSuccess(false);
                                return request6;
                            }
                        } else {
                            showToast(request5.getMessage());
                            request6.setSuccess(false);
                            return request6;
                        }
                    }
                }

                // Reached only when every photo resolved to a URL.
                request6.submitGoods(appid, srv, role, roleId, account, code, phone, remark, secret, urls);

                return request6;
            }
        }, new AsyncLoader.ResponseCallback<GoodsSubmitRequest>() {

            @Override
            public void onResult(GoodsSubmitRequest result) {
                if (result.isSuccess()) {
                    view.showErrorMessage(result.getMessage());
                } else {
                    showToast(result.getMessage());
                    view.onSubmitSuccess();
                }
            }
        });
    }

    /**
     * View callbacks: the show methods mark the start of a request, and the others deliver its
     * outcome.
     */
    public interface ApplyView {

        void onRoleLoaded(AppInfo appInfo, AltAccount roleInfo);

        void showLoading();

        void showSubmitting();

        void onAppLoaded(GoodsItem goodsItem, String message);

        void onSubmitSuccess();

        void showEmpty();

        void onResultCode(int scoreObtained);

        void showErrorMessage(String message);
    }
}
