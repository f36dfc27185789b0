/*
 * Glide helpers. request builds a Glide request for a view's context, with optional placeholder
 * and error images, and the view-based load variants send that request into the view, optionally
 * at a fixed size. The three-argument load instead fetches the file through Glide's download cache
 * on a new thread, copies it to a given path and reports the outcome through LoadCallback.
 */
package app.sdk.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import app.util2.FileUtils;

/**
 * Loads web images into the SDK's views, with a placeholder while loading and an image for
 * failures, and downloads images to files. (The app's screens use app.config.ImageLoader, which
 * hands out Glide's request manager.)
 */
public class ImageLoader {

    /**
     * onSuccess receives the path the file was written to, and onFailure receives the url that
     * could not be saved.
     */
    public interface LoadCallback {
        void onSuccess(String path);

        void onFailure(String url);
    }

    public static Context contextOf(ImageView view) {
        Context context = view.getContext();
        // Falls back to the application context when AppUtils judges the view's context invalid,
        // so Glide does not tie the request to that context's lifecycle.
        return AppUtils.isValidContext(context) ? context : context.getApplicationContext();
    }

    public void load(ImageView view, int placeholderRes, int errorRes, String url) {
        request(view, placeholderRes, errorRes, url).into(view);
    }

    public void loadImage(ImageView view, int placeholderRes, int errorRes, String url) {
        load(view, placeholderRes, errorRes, url);
    }

    public void loadImageWithSize(ImageView view, int placeholderRes, int errorRes, String url, int width, int height) {
        request(view, placeholderRes, errorRes, url).override(width, height).into(view);
    }

    public RequestBuilder<android.graphics.drawable.Drawable> request(ImageView view, int placeholderRes, int errorRes, String url) {
        RequestOptions options = new RequestOptions();
        // A resource id of 0 means none, so that option is left unset and Glide shows nothing in
        // that state.
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            options = options.error(errorRes);
        }
        return Glide.with(contextOf(view)).load(url).apply(options);
    }

    /**
     * Downloads the image at url to savePath off the main thread; the callback runs on that
     * thread.
     */
    public void load(final String url, final String savePath, final LoadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // submit().get() blocks this worker thread until Glide has the image file in
                    // its disk cache, or throws on failure.
                    File cached = Glide.with(AppUtils.context()).downloadOnly().load(url).submit().get();
                    File target = new File(savePath);
                    // getParentFile is null for a bare file name, in which case there is no folder
                    // to create.
                    if (target.getParentFile() != null) {
                        target.getParentFile().mkdirs();
                    }
                    InputStream in = new FileInputStream(cached);
                    FileUtils.writeStream(savePath, in);
                    if (callback != null) {
                        callback.onSuccess(savePath);
                    }
                } catch (Exception e) {
                    // A download error, a missing cached file and a failed write all lead to
                    // onFailure with the original url.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(url);
                    }
                }
            }
        }).start();
    }
}
