package app.util;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * How the game screens cache the images they load: the original data is kept on disk.
 */
public class ImageOptions {

    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.DATA;
}
