/*
 * Runs background requests through AsyncLoader and prefetches task images into a fixed disk cache
 * directory. loadDetail fetches the task list, hands its entries to downloadFiles and then gives
 * the list to the view. downloadFiles fetches each image whose hash-named file is absent and
 * renames the loader's downloaded file into that path. checkLogin and syncIfEnabled issue requests
 * whose results never reach the view.
 */
package app.presenter;

import android.app.Activity;

import com.brivivia.framework.base.BaseApplication;

import api.request.SplashConfigRequest;
import api.request.TaskListRequest;
import app.api.request.UserInfoRequest2;
import app.base.ui.BaseWorkerPresenter;
import app.config.ImageLoader;
import app.data.entity.ImageEntry;
import app.home.BtgoPreferences;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import app.util.ImageCachePaths;
import app.util2.FileUtils;
import app.util2.HashUtils;

import java.io.File;
import java.util.List;

public class DownloadPresenter extends BaseWorkerPresenter<DownloadPresenter.DownloadView> {

    public DownloadPresenter(DownloadView view) {
        super(view);
    }

    public void loadDetail() {
        // doInBackground builds and runs the request, and onResult receives the finished request
        // object.
        AsyncLoader.execute(new AsyncLoader.RequestSupplier<TaskListRequest>() {
            @Override
            public TaskListRequest doInBackground() {
                TaskListRequest request = new TaskListRequest();
                request.requestTasks();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<TaskListRequest>() {
            @Override
            public void onResult(TaskListRequest result) {
                // The download is queued as a separate AsyncLoader job before the view is
                // notified. A failed request gives the view null rather than an empty list.
                if (result.isSuccess()) {
                    downloadFiles(result.getTasks());
                    view.onFilesLoaded(result.getTasks());
                } else {
                    view.onFilesLoaded(null);
                }
            }
        });
    }

    public void checkLogin() {
        AsyncLoader.execute(new AsyncLoader.RequestSupplier<UserInfoRequest2>() {
            @Override
            public UserInfoRequest2 doInBackground() {
                UserInfoRequest2 request = new UserInfoRequest2();
                request.fetchUserInfo();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<UserInfoRequest2>() {
            @Override
            public void onResult(UserInfoRequest2 result) {
                // Returns early only when the view is an Activity that AppUtils reports as not
                // alive. Other view types always pass this check.
                if (view instanceof Activity && !AppUtils.isAlive(view)) {
                    return;
                }
                result.isSuccess();
            }
        });
    }

    public void syncIfEnabled() {
        // The config request is made only while BtgoPreferences reports a first launch.
        if (BtgoPreferences.getInstance().isFirstLaunch()) {
            AsyncLoader.execute(new AsyncLoader.RequestSupplier<SplashConfigRequest>() {
                @Override
                public SplashConfigRequest doInBackground() {
                    SplashConfigRequest request = new SplashConfigRequest();
                    request.requestConfig();
                    return request;
                }
            }, new AsyncLoader.ResponseCallback<SplashConfigRequest>() {
                @Override
                public void onResult(SplashConfigRequest result) {
                }
            });
        }
    }

    public final void downloadFiles(final List<ImageEntry> files) {
        // A null or empty list starts no background job.
        if (files != null && files.size() != 0) {
            AsyncLoader.execute(new AsyncLoader.RequestSupplier<Boolean>() {
                @Override
                public Boolean doInBackground() {
                    try {
                        for (int i = 0; i < files.size(); i++) {
                            ImageEntry item = files.get(i);
                            // The target path is the disk cache directory plus the hash of the
                            // first image URL. The same URL therefore always maps to the same
                            // file, and an existing file is skipped.
                            String resPath = ImageCachePaths.diskCacheDir
                                    + HashUtils.hash(item.getImageUrl1());
                            File file = new File(resPath);
                            if (!file.exists()) {
                                // get() blocks this background job until the image loader returns
                                // its downloaded file.
                                File cacheFile = ImageLoader
                                        .getRequestManager(BaseApplication.getAppContext())
                                        .load(item.getImageUrl1())
                                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                // The existence check is repeated after the blocking download. The
                                // cache file is moved only if the target is still absent.
                                if (cacheFile != null && !file.exists()) {
                                    FileUtils.renameFile(cacheFile.getPath(), resPath);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                    return true;
                }
            }, new AsyncLoader.ResponseCallback<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                }
            });
        }
    }

    /**
     * Receives the task image list, or null when the request failed.
     */
    public interface DownloadView {

        void onFilesLoaded(List<ImageEntry> files);
    }
}
