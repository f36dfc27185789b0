/*
 * Adapts a list of sort option strings to menu rows showing a title and a divider. The selected
 * index gets one text color and the other rows another, and the divider is hidden on the last row.
 * Rows are recycled through a SortItemHolder stored as the view tag, so only new rows are inflated
 * and looked up.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivivia.android.R;

import java.util.List;

public class SortMenuAdapter extends ArrayAdapter{
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedIndex is called; setting it
     * does not refresh the rows.
     */
    public int selectedIndex;
    public List<String> items;
    public Context context;

    public SortMenuAdapter(Context context,List<String> items) {
        super(context,0,items);
        this.items = items;
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SortItemHolder holder = null;
        if(view == null) {
            holder = new SortItemHolder();
            view = LayoutInflater.from(context).inflate(R.layout.app_item_invite_ranking_sort_menu,null);
            holder.title = (TextView)view.findViewById(R.id.tv_menu);
            holder.divider = view.findViewById(com.brivivia.sdk.R.id.view_divider);
            view.setTag(holder);
        } else  {
            holder = (SortItemHolder)view.getTag();
        }
        // Color is chosen on every bind, so recycled rows drop an earlier highlight.
        holder.title.setTextColor(context.getResources().getColor(selectedIndex == i ?
                com.brivivia.sdk.R.color.ppx_text_content : com.brivivia.sdk.R.color.ppx_text_title));
        // Concatenation with an empty string turns a null item into the text "null".
        holder.title.setText(""+getItem(i));

        // Example: with 5 items only index 4 hides its divider.
        holder.divider.setVisibility(i == getCount()-1 ? View.GONE : View.VISIBLE);
        return view;
    }

    public static class SortItemHolder {
        public TextView title;
        public View divider;
    }
}
