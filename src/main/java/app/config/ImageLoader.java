package app.config;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 各类上下文Glide快捷调用工具类
 */
public final class ImageLoader {

    /**
     * Glide's request manager for the context. The build has no generated Glide module, so the
     * plain RequestManager is what Glide hands out.
     */
    public static RequestManager getRequestManager(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Context context) {
        return getRequestManager(context);
    }

    /**
     * The activity and fragment overloads tie requests to that host's lifecycle.
     */
    public static RequestManager getRequestManager(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager getRequestManager(Fragment fragment) {
        return Glide.with(fragment);
    }

}
