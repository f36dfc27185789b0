/*
 * Popup window that lists saved user accounts in a vertical RecyclerView and forwards row
 * selection and deletion to an AccountActionListener. The constructor inflates the content view,
 * builds the adapter with the deleteCache value, and registers the popup as both the adapter's
 * item-click listener and its delete listener. setAccounts refills the adapter and adjusts the
 * popup height to the row count.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import app.util.AppUtils;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.PopLoginAccountsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of stored login accounts; an item click is reported as a select, and a tap on a
 * row's delete icon is reported as a delete.
 */
public class LoginAccountsPopup extends PopupWindow implements BaseListAdapter.OnItemClickListener, PopLoginAccountsAdapter.OnDeleteListener {
    public List<UserInfo> accounts = new ArrayList<>();
    public RecyclerView recyclerView;
    public PopLoginAccountsAdapter adapter;
    public AccountActionListener listener;

    public LoginAccountsPopup(Activity activity, int deleteCache) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.app_view_pop_login_accounts, null, false);
        recyclerView = (RecyclerView) contentView.findViewById(com.brivivia.sdk.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PopLoginAccountsAdapter(deleteCache);
        adapter.setOnItemClickListener(this);
        adapter.setDeleteListener(this);
        recyclerView.setAdapter(adapter);
        this.setContentView(contentView);
        this.setFocusable(true);
        // A background drawable together with setOutsideTouchable(true) lets a tap outside the
        // popup dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        this.setTouchable(true);
    }

    @Override
    public void onItemClick(int position, Object item) {
        // A row click selects the account; deletion arrives through the row's delete icon.
        notifyAccountClick(position, (UserInfo) item);
    }

    /**
     * Does nothing while no listener is set.
     */
    public void notifyAccountClick(int position, UserInfo account) {
        if (listener != null) {
            listener.onSelect(position, account);
        }
    }

    /**
     * A null argument keeps the previously held list, so the adapter is refilled with the old
     * accounts instead of being emptied.
     */
    public void setAccounts(List<UserInfo> accounts) {
        if (accounts != null) {
            this.accounts = accounts;
        }
        adapter.clearData();
        adapter.addAllData(this.accounts);
        // More than five accounts caps the height at 230dp so the list scrolls. Six accounts get
        // 230dp; five or fewer wrap their content.
        setHeight(this.accounts.size() > 5 ? AppUtils.dpToPx(230.0f) : WindowManager.LayoutParams.WRAP_CONTENT);
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter calls this when a row's delete icon is tapped. The popup's own list is not
     * changed here, so removal is left to the listener.
     */
    @Override
    public void onDelete(int position, UserInfo account) {
        if (listener != null) {
            listener.onDelete(position, account);
        }
    }

    public void setListener(AccountActionListener listener) {
        this.listener = listener;
    }

    public interface AccountActionListener {
        void onSelect(int position, UserInfo account);

        void onDelete(int position, UserInfo account);
    }
}
