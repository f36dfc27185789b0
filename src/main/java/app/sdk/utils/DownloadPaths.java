package app.sdk.utils;

import android.content.Context;
import android.os.Environment;

import com.brivivia.framework.base.BaseApplication;

import app.util2.FileUtils;

import java.io.File;

/**
 * Where the app keeps its files: downloads, plugins and photos under the app's external files
 * folder (its internal one when there is no external storage), caches in its cache folder, and
 * saved accounts both inside the app and on the shared storage. Folder paths end with a slash,
 * except cacheRootDir/CACHE_DIR and pluginDir.
 */
public class DownloadPaths {

    public static final String rootDir = appRoot(BaseApplication.getAppContext());
    public static final String BASE_DIR = rootDir;

    /** 下载的安装包 */
    public static final String DOWNLOAD_DIR = rootDir + "download/";
    public static final String storagePath = DOWNLOAD_DIR;

    /** 支付插件 */
    public static final String pluginDir = rootDir + "plugin";

    /** 拍照和压缩的临时图片 */
    public static final String imageDir = rootDir + "image/";
    public static final String IMAGE_DIR = imageDir;

    public static final String cacheRootDir = BaseApplication.getAppContext().getCacheDir().getAbsolutePath();
    public static final String CACHE_DIR = cacheRootDir;

    /** 账号文件 */
    public static final String internalDir = BaseApplication.getAppContext().getFilesDir().getAbsolutePath() + "/account/";
    public static final String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.accounts/";

    public static String appRoot(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Deletes the caches and the temporary images.
     */
    public static void clearCache() {
        File[] files = new File(CACHE_DIR).listFiles();
        if (files != null) {
            for (File file : files) {
                FileUtils.deleteFileOrDir(file.getAbsolutePath());
            }
        }
        trimCache();
    }

    /**
     * Deletes the temporary images left by earlier photos and uploads, and makes their folder
     * ready for the next.
     */
    public static void trimCache() {
        FileUtils.deleteFileOrDir(imageDir);
        new File(imageDir).mkdirs();
    }
}
