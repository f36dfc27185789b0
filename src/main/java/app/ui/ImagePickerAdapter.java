/*
 * Shows picked image paths in a RecyclerView followed by an add tile while fewer than maxCount
 * images exist. The position equal to paths.size() is the add tile (view type 1), which calls the
 * AddImageListener. Other positions (type 2) load their path into the image and offer a delete
 * button that removes the path and restores the add tile when needed. setPaths stores the caller's
 * list itself, so deletions change that list.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;

import app.config.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {

    public LayoutInflater inflater;
    public List<String> paths = new ArrayList<>();
    /**
     * Limit on images shown; getItemCount adds the add tile only below it. Example: maxCount 9
     * with 3 paths gives 4 items, with 9 paths gives 9 items and no add tile.
     */
    public int maxCount = 9;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Does not notify the adapter; a caller changing paths after items are shown must call a
     * notify method.
     */
    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    /**
     * 添加图片事件监听
     */
    public interface AddImageListener {
        void onAddClick();
    }

    public AddImageListener addListener;

    /**
     * 点击事件监听
     */
    public interface OnPicClickListener {
        void onItemClick(int position, View view);
    }

    public OnPicClickListener clickListener;

    public void setClickListener(OnPicClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public ImagePickerAdapter(Context context, AddImageListener addListener) {
        this.inflater = LayoutInflater.from(context);
        this.addListener = addListener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.app_item_pickpic_gv_filter_image, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            holder.image.setImageResource(R.drawable.app_pickpic_addimg);//加号添加图片
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addListener.onAddClick();
                }
            });
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The live adapter position is read at click time, since the position passed
                    // to onBindViewHolder is stale after earlier deletions.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        paths.remove(position);
                        notifyItemRemoved(position);
                        // A full list had no add tile, so dropping to maxCount - 1 makes one
                        // appear at the end. Example: maxCount 9, 9 paths, one deleted leaves 8,
                        // and an item is inserted at position 8.
                        if (paths.size() == maxCount - 1) {
                            notifyItemInserted(paths.size());
                        }
                        // Rebinds the shifted items so their images and the add tile test match
                        // their new positions.
                        notifyItemRangeChanged(position, paths.size());
                    }
                }
            });

            final String path = paths.get(position);
            // Loads the path with the request manager of the item's own context.
            ImageLoader.getRequestManager(holder.itemView.getContext()).load(path).into(holder.image);
            // The item click listener is attached only when one has been set through
            // setClickListener.
            if (clickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        clickListener.onItemClick(position, v);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return paths.size() < maxCount ? paths.size() + 1 : paths.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? 1 : 2;
    }

    public final boolean isAddPosition(int position) {
        // The add tile sits right after the last path; when paths.size() equals maxCount that
        // position is past getItemCount and is never bound.
        return position == paths.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout deleteButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_pic);
            deleteButton = (LinearLayout) itemView.findViewById(R.id.layout_del);
        }
    }
}
