package app.config;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * 各类上下文Glide快捷调用工具类
 */
public final class ImageLoader {

    /**
     * Casts Glide.with to GlideRequests, which needs the generated Glide module to be present.
     */
    public static GlideRequests getRequestManager(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    /**
     * The activity and fragment overloads tie requests to that host's lifecycle.
     */
    public static GlideRequests getRequestManager(FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static GlideRequests getRequestManager(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

}
