/*
 * Popup that lists UserInfo entries in a RecyclerView backed by a NumberedListAdapter built for
 * the given list type. The window registers itself as the adapter's item click listener and as its
 * callback, and sends each path to a different method of one OnItemActionListener. Generic item
 * clicks become onItemSelected and callback clicks become onItemClick. addAllData replaces the
 * rows and sizes the window by the row count.
 */
package d.b.c.f.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.BaseListAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;
import app.ui.adapter.NumberedListAdapter;

/**
 *
 * 列表弹窗
 */

public class ItemPopupWindow extends PopupWindow implements BaseListAdapter.OnItemClickListener, NumberedListAdapter.OnItemClickListener {

    public RecyclerView recyclerView;
    public NumberedListAdapter adapter;
    public OnItemActionListener listener;
    public List<UserInfo> items = new ArrayList<>();

    public ItemPopupWindow(Activity activity, int listType) {
        View view = LayoutInflater.from(activity).inflate(ResIds.LayoutIds.itemPopup, null, false);
        recyclerView = view.findViewById(ResIds.ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NumberedListAdapter(listType);
        adapter.setOnItemClickListener(this);
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);
        setContentView(view);
        // Focusable and outside-touchable, with a transparent background, so a touch outside the
        // popup can close it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
    }

    @Override
    public void onItemClick(int position, Object user) {
        dispatchItemSelected(position, (UserInfo) user);
    }

    public void dispatchItemSelected(int position, UserInfo item) {
        if (listener != null) {
            listener.onItemSelected(position, item);
        }
    }

    public void addAllData(List<UserInfo> items) {
        // A null list keeps the stored one, which is reloaded. A non-null list is kept by
        // reference, not copied.
        if (items != null) {
            this.items = items;
        }
        adapter.clearData();
        adapter.addAllData(this.items);
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        // More than five rows fixes the height at 170 dp, so six items get dp2px(170) and a
        // scrolling list, while five or fewer wrap their content.
        if (this.items.size() > 5) {
            height = DisplayUtils.dp2px(170.0f);
        }
        setHeight(height);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, UserInfo item) {
        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onItemClick(int position, UserInfo item);

        void onItemSelected(int position, UserInfo item);
    }
}
