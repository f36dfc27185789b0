/*
 * Binds each VipBenefit in the list to a row with an icon, a title and a subtitle.
 * onCreateViewHolder inflates the row layout and creates the ImageLoader kept in the shared field.
 * onBindViewHolder uses that loader to fetch the icon from the item's URL and renders the title
 * and description as HTML. ViewHolder looks up the three child views once per inflated row.
 */
package app.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.model.VipBenefit;
import app.sdk.utils.ImageLoader;
import app.sdk.utils.ResIds;

public class ItemAdapter extends BaseListAdapter<VipBenefit, ItemAdapter.ViewHolder> {

    /**
     * Assigned in onCreateViewHolder. RecyclerView creates a holder before binding it, so the
     * field is set by the time onBindViewHolder reads it.
     */
    public ImageLoader imageLoader;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        VipBenefit item = getItem(i);
        // A null item leaves the row's views as they were.
        if (item != null) {
            this.imageLoader.load(ViewHolder.getIcon(viewHolder), ResIds.Dimens.defaultIcon, ResIds.Dimens.defaultIcon, item.getIconUrl());
            // Prefixing with "" turns the value into a String, so Html.fromHtml always receives
            // text.
            ViewHolder.getTitle(viewHolder).setText(Html.fromHtml("" + item.getTitle()));
            ViewHolder.getSubtitle(viewHolder).setText(Html.fromHtml("" + item.getDesc()));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.imageLoader = new ImageLoader();
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(ResIds.LayoutIds.benefitItem, viewGroup, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView subtitle;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(ResIds.ViewIds.icon);
            title = view.findViewById(ResIds.ViewIds.title);
            subtitle = view.findViewById(ResIds.ViewIds.desc);
        }

        public static ImageView getIcon(ViewHolder viewHolder) {
            return viewHolder.icon;
        }

        public static TextView getTitle(ViewHolder viewHolder) {
            return viewHolder.title;
        }

        public static TextView getSubtitle(ViewHolder viewHolder) {
            return viewHolder.subtitle;
        }
    }
}
