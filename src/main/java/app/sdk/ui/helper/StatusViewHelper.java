/*
 * Swaps a content view for a loading, empty or retry placeholder and back again. The helper sends
 * built views to a ViewSwapper with replace and undoes them with restore. StatusViewBuilder picks
 * the layout by type (0 loading, 1 empty, 2 retry), inflates it through the application context,
 * and applies any height, top padding, icon, text and click listener that were set. Any other type
 * builds null, which showView and attachView ignore, just as they ignore a null delegate.
 */
package app.sdk.ui.helper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.ui.widget.LoadingView;

import app.sdk.callback.AppContext;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;
import app.view.placeholder.ViewSwapper;
import app.view.placeholder.ViewSwapperImpl;

public class StatusViewHelper {
    /**
     * Every call checks it for null, so a helper built with a null swapper does nothing.
     */
    public ViewSwapper delegate;

    /**
     * Wraps the given content view in a ViewSwapperImpl, which then does the swapping.
     */
    public StatusViewHelper(View view) {
        this(new ViewSwapperImpl(view));
    }

    public StatusViewHelper(ViewSwapper viewSwapper) {
        this.delegate = viewSwapper;
    }

    public void showView(View view) {
        if (this.delegate != null && view != null) {
            this.delegate.replace(view);
        }
    }

    /**
     * Shows the loading layout with its own default text, since no text is set.
     */
    public void show() {
        StatusViewBuilder builder = StatusViewBuilder.create(0);
        showView(builder.build());
    }

    /**
     * A null or empty message leaves the layout's default text, because build skips empty text.
     */
    public void showMessage(String str) {
        StatusViewBuilder builder = StatusViewBuilder.create(0);
        builder.setText(str);
        showView(builder.build());
    }

    /**
     * Type 1 is the empty layout.
     */
    public void showEmpty() {
        showView(StatusViewBuilder.create(1).build());
    }

    /**
     * Does the same as showView; the retry methods go through this one.
     */
    public void attachView(View view) {
        if (this.delegate != null && view != null) {
            this.delegate.replace(view);
        }
    }

    /**
     * Puts the original content back; call it after any show method once the content is ready.
     */
    public void dismiss() {
        if (this.delegate != null) {
            this.delegate.restore();
        }
    }

    /**
     * The listener goes on the whole retry layout, so a tap anywhere on it fires.
     */
    public void showAction(View.OnClickListener onClickListener) {
        StatusViewBuilder builder = StatusViewBuilder.create(2);
        builder.setClickListener(onClickListener);
        attachView(builder.build());
    }

    public void showMessageAction(String str, View.OnClickListener onClickListener) {
        StatusViewBuilder builder = StatusViewBuilder.create(2);
        builder.setText(str);
        builder.setClickListener(onClickListener);
        attachView(builder.build());
    }

    public static class StatusViewBuilder {
        public View.OnClickListener clickListener;
        /**
         * Applied only by types 0 and 1, only when it is above 0, and only when the inflated root
         * has LayoutParams, which inflating without a parent does not give. The helper methods
         * never set it.
         */
        public int height;
        /**
         * No setter assigns it, so it stays 0 unless the field is set directly, and 0 keeps each
         * layout's own icon.
         */
        public int iconResId;
        public ViewGroup parent;
        /**
         * Given in dp; build converts it to pixels.
         */
        public int paddingTop;
        public String text;
        public int type;

        public StatusViewBuilder(int i) {
            this.type = i;
        }

        public static StatusViewBuilder create(int i) {
            return new StatusViewBuilder(i);
        }

        public StatusViewBuilder setParent(ViewGroup viewGroup) {
            this.parent = viewGroup;
            return this;
        }

        public StatusViewBuilder setHeight(int i) {
            this.height = i;
            return this;
        }

        public StatusViewBuilder setText(String str) {
            this.text = str;
            return this;
        }

        public StatusViewBuilder setPaddingTop(int i) {
            this.paddingTop = i;
            return this;
        }

        public StatusViewBuilder setClickListener(View.OnClickListener onClickListener) {
            this.clickListener = onClickListener;
            return this;
        }

        /**
         * Each type inflates its own layout and looks up its icon and tipText views. Empty text, a
         * zero icon and a null listener all leave the layout's defaults in place.
         */
        public View build() {
            if (this.type == 0) {
                LinearLayout linearLayout = (LinearLayout) View.inflate(AppContext.getContext(), LayoutIds.loadingLayout, this.parent);
                LoadingView loadingView = (LoadingView) linearLayout.findViewById(ViewIds.loadingView);
                TextView textView = (TextView) linearLayout.findViewById(ViewIds.tipText);
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                if (!(layoutParams == null || this.height <= 0)) {
                    layoutParams.height = this.height;
                }
                // With top and horizontal center gravity, paddingTop in dp pushes the content
                // down from the top; otherwise the content is centered. For example 40 becomes 40
                // times the screen density in pixels.
                if (this.paddingTop > 0) {
                    linearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    linearLayout.setPadding(0, DisplayUtils.dpToPx((float) this.paddingTop), 0, 0);
                } else {
                    linearLayout.setGravity(Gravity.CENTER);
                }
                if (this.iconResId != 0) {
                    loadingView.setImageResource(this.iconResId);
                }
                if (!TextUtils.isEmpty(this.text)) {
                    textView.setText(this.text);
                }
                if (this.clickListener != null) {
                    linearLayout.setOnClickListener(this.clickListener);
                }
                return linearLayout;
            } else if (this.type == 1) {
                // Inflating with attachToRoot false uses the parent only for layout params and
                // does not add the view to it. Types 0 and 2 instead hand the parent to
                // View.inflate.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(AppContext.getContext()).inflate(LayoutIds.emptyLayout, this.parent, false);
                ImageView imageView = (ImageView) linearLayout.findViewById(ViewIds.emptyIcon);
                TextView textView = (TextView) linearLayout.findViewById(ViewIds.tipText);
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                if (!(layoutParams == null || this.height <= 0)) {
                    layoutParams.height = this.height;
                }
                if (this.paddingTop > 0) {
                    linearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    linearLayout.setPadding(0, DisplayUtils.dpToPx((float) this.paddingTop), 0, 0);
                } else {
                    linearLayout.setGravity(Gravity.CENTER);
                }
                if (this.iconResId != 0) {
                    imageView.setImageResource(this.iconResId);
                }
                if (!TextUtils.isEmpty(this.text)) {
                    textView.setText(this.text);
                }
                if (this.clickListener != null) {
                    linearLayout.setOnClickListener(this.clickListener);
                }
                return linearLayout;
            } else if (this.type != 2) {
                return null;
            } else {
                // The retry layout skips the height step that types 0 and 1 apply.
                LinearLayout linearLayout = (LinearLayout) View.inflate(AppContext.getContext(), LayoutIds.retryLayout, this.parent);
                ImageView imageView = (ImageView) linearLayout.findViewById(ViewIds.retryIcon);
                TextView textView = (TextView) linearLayout.findViewById(ViewIds.tipText);
                if (this.paddingTop > 0) {
                    linearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    linearLayout.setPadding(0, DisplayUtils.dpToPx((float) this.paddingTop), 0, 0);
                } else {
                    linearLayout.setGravity(Gravity.CENTER);
                }
                if (this.iconResId != 0) {
                    imageView.setImageResource(this.iconResId);
                }
                if (!TextUtils.isEmpty(this.text)) {
                    textView.setText(this.text);
                }
                if (this.clickListener != null) {
                    linearLayout.setOnClickListener(this.clickListener);
                }
                return linearLayout;
            }
        }
    }
}
