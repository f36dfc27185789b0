/*
 * Shows one GIF full screen, scaled to fit the screen's proportions, and closes on a tap. onCreate
 * reads the ImageInfo extra, may first request landscape for a wide GIF, sizes the ImageView and
 * then calls loadGif. loadGif shows the GIF from a disk cache file keyed by a hash of its URL, or
 * downloads it on a background task, moves it to that file and shows it from there.
 */
package com.brivivia.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.ui.widget.LoadingView;
import com.bumptech.glide.request.target.Target;

import app.config.ImageLoader;
import app.model.ImageInfo;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.utils.AppUtils;
import app.util.ImageCachePaths;
import app.util2.FileUtils;
import app.util2.HashUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GifPlayActivity extends BaseActivity {

    @BindView(R.id.iv_gif)
    public ImageView mIvGif;
    @BindView(R.id.loading_view)
    public LoadingView mLoadingView;

    public ImageInfo imageInfo;


    @Override
    public int getLayoutId() {
        return R.layout.app_activity_gif_play;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imageInfo = getIntent().getParcelableExtra("imageInfo");
        mIvGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The tap listener is set before this check, and a missing extra finishes the activity
        // before any sizing or loading.
        if (imageInfo == null) {
            finish();
            return;
        }
        //竖屏且图片为横向时先切换屏幕方向，不在此处加载
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && imageInfo.getGifHeight() < imageInfo.getGifWidth()) {
            //转换为横屏状态
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // This return skips the loading view, sizing and loadGif in this pass; a GIF counts as
            // wide when its height is below its width.
            return;
        }
        mLoadingView.setVisibility(View.VISIBLE);
        int[] sizes = app.util.AppUtils.getScreenSize();
        int gifHeight = imageInfo.getGifHeight();
        int gifWidth = imageInfo.getGifWidth();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvGif.getLayoutParams();
        // sizes[0] is used as width and sizes[1] as height, and the cross-multiplied test asks
        // whether the GIF is wider in proportion than the screen; e.g. a 1080x1920 screen and a
        // 400x200 GIF give 216000 < 768000, so the view fills the width at 1080x540.
        if (sizes[0] * gifHeight < sizes[1] * gifWidth) {//宽情况
            params.width = sizes[0];
            params.height = sizes[0] * gifHeight / gifWidth;
        } else {
            // Otherwise the GIF fills the height, e.g. a 200x400 GIF on a 1920x1080 screen becomes
            // 540x1080 with integer division; only this branch writes the new size back into
            // imageInfo.
            imageInfo.setHeight(sizes[1]);
            imageInfo.setWidth(sizes[1] * gifWidth / gifHeight);
            params.width = sizes[1] * gifWidth / gifHeight;
            params.height = sizes[1];
        }
        loadGif();
    }


    /**
     * 加载gif图片
     */

    public final void loadGif() {
        // The download task and the delayed display rebuild this same path, so all three refer to
        // one cache file.
        File file = new File(ImageCachePaths.diskCacheDir + HashUtils.hash(imageInfo.getGifUrl()) + ".gif");
        if (file.exists()) {
            mLoadingView.setVisibility(View.GONE);
            ImageLoader.getRequestManager(this).load(file).into(mIvGif);
            return;
        }
        AsyncLoader.execute(new AsyncLoader.RequestSupplier<Boolean>() {
            @Override
            public Boolean get() {
                try {
                    String path = ImageCachePaths.diskCacheDir + HashUtils.hash(imageInfo.getGifUrl()) + ".gif";
                    // Blocks the background thread until the full-size download finishes, then
                    // deletes any file at the cache path and renames the download into place only
                    // if it is non-null and the path is free; true is returned even for a null
                    // download.
                    File file = ImageLoader.getRequestManager(GifPlayActivity.this).load(imageInfo.getGifUrl()).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    File memFile = new File(path);
                    if (memFile.exists()){
                        FileUtils.deleteFileOrDir(path);
                    }
                    if (file != null && !memFile.exists()) {
                        FileUtils.renameFile(file.getPath(), path);
                    }
                    return true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception, including interruption or a failed download, reports false.
                return false;
            }
        }, new AsyncLoader.ResponseCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The result can arrive after the activity has closed, so nothing is touched
                // unless it is still alive.
                if (!AppUtils.isAlive(GifPlayActivity.this)) {
                    return;
                }
                if (!result) {
                    showToast("加载gif图片失败，请重试");
                    finish();
                    return;
                }
                // After 200 ms the loading view is hidden, and the file is shown only if the
                // activity is still alive and the cache file exists.
                mIvGif.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingView.setVisibility(View.GONE);
                        File file = new File(ImageCachePaths.diskCacheDir + HashUtils.hash(imageInfo.getGifUrl()) + ".gif");
                        if (AppUtils.isAlive(GifPlayActivity.this) && file.exists()) {
                            ImageLoader.getRequestManager(GifPlayActivity.this).load(file).into(mIvGif);
                        }
                    }
                }, 200);
            }
        });

    }
}
