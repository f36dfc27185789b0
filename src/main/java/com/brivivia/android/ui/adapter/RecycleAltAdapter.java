/*
 * Shows one row per AltAccountInfo: a game icon and name above a nested vertical list of its alt
 * accounts, each list built by a RecycleAltChildAdapter. The child adapters share this adapter's
 * mode and operateClickListener, and every child button carries both its own position and its
 * parent row's position as view tags. A tap therefore comes back through operateClickListener to
 * the OperateListener given in the constructor as a (parentPos, childPos) pair.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.ImageLoader;
import app.data.entity.AltAccount;
import app.data.entity.AltAccountInfo;
import app.model.AppInfo;
import app.base.ui.BaseListAdapter;

import java.util.List;

public class RecycleAltAdapter extends BaseListAdapter<AltAccountInfo, RecycleAltAdapter.ChildViewHolder> {

    /**
     * Passed unchanged to every child adapter, where it picks the button label and width.
     */
    public int mode;

    public interface OperateListener {
        public void onOperate(int parentPos, int childPos);
    }

    /**
     * Must be non-null by the time a child button is tapped, since the click handler calls it
     * without a check.
     */
    public OperateListener operateListener;

    public View.OnClickListener operateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag keyed by the view id holds the parent position, the plain tag the child position
            int parentPos = (int) v.getTag(v.getId());
            // Set by RecycleAltChildAdapter as the child's index in its own list, so the third
            // account under the second game arrives as (1, 2).
            int rechargePosition = (int) v.getTag();
            RecycleAltAdapter.this.operateListener.onOperate(parentPos, rechargePosition);
        }
    };


    public RecycleAltAdapter(int mode, OperateListener operateListener) {
        this.mode = mode;
        this.operateListener = operateListener;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null item leaves the row as it is; an item whose account list is null still gets its
        // icon and name, but its nested list is not touched.
        AltAccountInfo info = getItem(position);
        if (info != null) {
            AppInfo appInfo = info.getAppInfo();
            List<AltAccount> list = info.getAltAccountList();
            if (appInfo != null) {
                // Glide caches the fetched source data on disk and shows the default icon until
                // the load finishes.
                ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(holder.mIvAppIcon);
                // Appending an empty string turns a null name into the text "null" rather than
                // passing null to setText.
                holder.mTvAppName.setText(appInfo.getAppName() + "");
            } else {
                // Without a game the row shows the default icon and no name.
                ImageLoader.getRequestManager(BaseApplication.getAppContext()).load((String) null).placeholder(R.drawable.app_img_default_icon).into(holder.mIvAppIcon);
                holder.mTvAppName.setText("");
            }

            if (list != null) {
                // A recycled holder already has its nested list set up, so only a new child adapter
                // carrying the current parent position is swapped in.
                if (holder.mRecyclerView.getAdapter() != null) {
                    RecycleAltChildAdapter adapter = new RecycleAltChildAdapter(mode, position, operateClickListener);
                    adapter.addAllData(list);
                    holder.mRecyclerView.swapAdapter(adapter, false);
                    adapter.notifyDataSetChanged();
                } else {

                    // Nested scrolling is switched off so the inner list does not take part in
                    // nested scrolling with the outer one.
                    holder.mRecyclerView.setHasFixedSize(false);
                    holder.mRecyclerView.setNestedScrollingEnabled(false);
                    holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.mRecyclerView.getContext()));
                    // The parent position is fixed here, for the row this holder is bound to.
                    RecycleAltChildAdapter adapter = new RecycleAltChildAdapter(mode, position, operateClickListener);
                    adapter.addAllData(list);
                    holder.mRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public RecycleAltAdapter.ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_recycle_alt, parent, false);
        return new ChildViewHolder(view);
    }


    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.recycler_view)
        public RecyclerView mRecyclerView;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
