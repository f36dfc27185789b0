/*
 * Pages through a list of ImageInfo as zoomable photo views for an image preview screen. Each page
 * inflates a layout, shows a loading view and loads the big image URL through the ImageLoader's
 * Glide request manager, hiding the loading view whether loading succeeds or fails.
 * instantiateItem returns the page view itself as the page key, so isViewFromObject compares by
 * identity and destroyItem removes that view. Tapping a photo finishes the hosting activity with a
 * fade transition.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.ImagePreviewActivity;
import com.brivivia.android.ui.widget.photoview.OnPhotoTapListener;
import com.brivivia.android.ui.widget.photoview.PhotoView;
import com.brivivia.sdk.ui.widget.LoadingView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.config.ImageLoader;
import app.model.ImageInfo;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter implements OnPhotoTapListener {
    /**
     * Must be an ImagePreviewActivity when a photo is tapped, because onPhotoTap casts it; any
     * other Context throws ClassCastException there.
     */
    public Context context;
    /**
     * Read by getCount and instantiateItem; the list is stored as given.
     */
    public List<ImageInfo> pages;
    public ImagePagerAdapter(Context context, List<ImageInfo> pages) {
        this.pages = pages;
        this.context = context;
    }

    /**
     * Any tap closes the preview, whatever its coordinates, and the fade animations replace the
     * default exit transition.
     */
    @Override
    public void onPhotoTap(ImageView imageView, float v, float v1) {
        ((ImagePreviewActivity) context).finish();
        ((ImagePreviewActivity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, because addView below attaches the page exactly once.
        View view = LayoutInflater.from(context).inflate(R.layout.app_item_photoview, container, false);
        final LoadingView loadingView = (LoadingView)view.findViewById(R.id.pb_bar);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.pv);
        ImageInfo item = pages.get(position);
        photoView.setOnPhotoTapListener(this);
        loadingView.setVisibility(View.VISIBLE);
        // DiskCacheStrategy.DATA caches the downloaded source data; the placeholder shows until
        // the image arrives.
        ImageLoader.getRequestManager(context).load(item.getBigImageUrl()).placeholder(com.brivivia.sdk.R.drawable.ppx_img_default_image)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                // Returning false lets Glide still deliver the result to the PhotoView target.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadingView.setVisibility(View.GONE);
                return false;
            }
        }).into(photoView);
        container.addView(view);
        // This view is the page key later compared in isViewFromObject and removed in destroyItem.
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        View item = ((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
