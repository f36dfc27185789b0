/*
 * Shows the invite ranking list and lets the user re-sort it and switch whether their name is
 * shown. The base list activity builds the list through createListConfig, which keeps the adapter
 * in rankingAdapter so the sort menu can reorder its data in place. Tapping the title-right icon
 * opens a two-item popup that showPopupMenu builds once. Choosing an item tells the presenter the
 * sort type and sorts the adapter's current list. The name button sends a new mode to the
 * presenter and shows a waiting text until onSortChanged or onSortSetFailed redraws it from
 * showNameMode.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.InviteRankingsListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.data.entity.RewardSummary;
import app.util.AppUtils;
import app.presenter.RankingPresenter;
import app.ui.SortMenuAdapter;
import app.sdk.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请排行
 */
public class InviteRankingsActivity extends BaseListActivity<RankingPresenter, RewardSummary>
        implements RankingPresenter.RankingView, View.OnClickListener {

    @BindView(R.id.btn_show_name)
    public Button mBtnShowName;
    @BindView(R.id.iv_title_right)
    public ImageView mIvTitleRight;
    @BindView(R.id.tv_get_go_coin)
    public TextView mTvGetGoCoin;

    /**
     * Both are created on the first showPopupMenu call and reused for every later opening of the
     * sort menu.
     */
    public SortMenuAdapter popupAdapter;
    public ListPopupWindow sortPopup;

    /**
     * Set by createListConfig. The sort menu listener reorders this adapter's data list in place
     * and then redraws it.
     */
    public InviteRankingsListAdapter rankingAdapter;

    /**
     * Only onSortChanged changes it. A failed save leaves it untouched, so the button label can be
     * restored from it.
     */
    public int showNameMode; // 0=未返回, 1=高调, 2=低调

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_invite_rankings;
    }

    @Override
    public RankingPresenter createPresenter() {
        return new RankingPresenter(this);
    }

    @Override
    public void logout() {
        finish();
    }

    @Override
    public InviteRankingsListAdapter createListConfig() {
        rankingAdapter = new InviteRankingsListAdapter();
        return rankingAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置列表背景色为白色
        recyclerView.setBackgroundResource(R.color.ppx_view_white);

        setTitle2("邀请排行榜");
        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setImageResource(R.drawable.app_ic_invite_rank);

        mTvGetGoCoin.setText("获得" + DisplayUtils.formatName(getString(R.string.ppx_go_coin)));
    }

    /**
     * Mode 1 gets the hide label, and both 0 and 2 get the show label. The label therefore names
     * the action a click would take, matching the toggle in onClick (1 becomes 2, anything else
     * becomes 1).
     */
    public final void updateShowNameButton() {
        if (showNameMode == 1) // 高调模式
        {
            mBtnShowName.setText("低调隐藏名字");
        } else {
            mBtnShowName.setText("高调展示名字");
        }
    }

    /**
     * The order of the two labels fixes the meaning of the click position: 0 sorts by coin score,
     * and any other position sorts by count.
     */
    public final void showSortMenu() {
        ArrayList<String> list = new ArrayList<>();
        list.add("按" + DisplayUtils.formatName(getString(R.string.ppx_go_coin)) + "从大到小排序");
        list.add("按人数从大到小排序");
        showPopupMenu(list, mIvTitleRight, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (sortPopup != null) {
                    sortPopup.dismiss();
                }

                // Marks the chosen row so the menu shows the current sort the next time it opens.
                // It is the same adapter instance each time because the popup is built only once.
                popupAdapter.setSelectedIndex(position);
                popupAdapter.notifyDataSetChanged();

                // Position 0 maps to type 0 and the second item to type 1. The presenter then
                // sorts the list already on screen in place, and the adapter is redrawn.
                presenter.setSortType(position == 0 ? 0 : 1);

                if (position == 0) {
                    presenter.sortByScore(rankingAdapter.getData());
                    rankingAdapter.notifyDataSetChanged();
                } else {
                    presenter.sortByCount(rankingAdapter.getData());
                    rankingAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.btn_show_name, R.id.iv_title_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_show_name:
                // 1 becomes 2, and both 2 and the unanswered 0 become 1. showNameMode itself is
                // not changed here; it only updates when the presenter reports the new mode.
                int newMode = (showNameMode == 1) ? 2 : 1;
                presenter.saveSetting(newMode);
                // This text stays until updateShowNameButton replaces it, after either success or
                // failure.
                mBtnShowName.setText("正在请求服务器...");
                break;
            case R.id.iv_title_right:
                showSortMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Items, listener and anchor are applied only when the popup is first built. Later calls reuse
     * them and only show the popup if it is hidden, so the arguments of the first call stay in
     * effect.
     */
    public final void showPopupMenu(List<String> items, View anchorView,
            AdapterView.OnItemClickListener itemClickListener) {
        if (sortPopup == null) {
            sortPopup = new ListPopupWindow(this);
            sortPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.app_bg_popup_menu));
            // Width and offsets are given in dp and converted to pixels.
            sortPopup.setContentWidth(AppUtils.dpToPx(157.0F));
            sortPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupAdapter = new SortMenuAdapter(this, items);
            sortPopup.setAdapter(popupAdapter);
            sortPopup.setOnItemClickListener(itemClickListener);
            sortPopup.setModal(true);
            sortPopup.setAnchorView(anchorView);
            sortPopup.setVerticalOffset(AppUtils.dpToPx(3.0F));
            sortPopup.setHorizontalOffset(AppUtils.dpToPx(10.0F));
        }

        if (!sortPopup.isShowing()) {
            sortPopup.show();
        }
    }

    /**
     * Skipped while the activity is finishing so views are not touched on a closing screen.
     * Otherwise it restores the label from the unchanged mode.
     */
    @Override
    public void onSortSetFailed() {
        if (isFinishing()) {
            return;
        }
        updateShowNameButton();
    }

    @Override
    public void onSortChanged(int showNameMode) {
        if (isFinishing()) {
            return;
        }
        this.showNameMode = showNameMode;
        mBtnShowName.setVisibility(View.VISIBLE);
        updateShowNameButton();
    }
}
