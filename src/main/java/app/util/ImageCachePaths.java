/*
 * Adds a temp image file and an image disk-cache directory to the inherited download paths, and
 * forwards cache clearing and trimming to the parent.
 */
package app.util;

import app.sdk.utils.DownloadPaths;

/** 图片缓存目录 */
public class ImageCachePaths extends
		app.sdk.utils.DownloadPaths {
	/** 临时图片 */
	public static final String tempImageName = imageDir + "temp.jpg";
	/** 图片加载缓存目录 */
	public static final String diskCacheDir = cacheRootDir + "/image_manager_disk_cache/";

	/**
	 * 清除缓存
	 */
	public static void clearCache() {
		DownloadPaths.clearCache();
	}

	public static void trimCache() {
		DownloadPaths.trimCache();
	}
}
