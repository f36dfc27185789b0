/*
 * Shows one game's gifts in a single list that switches between a free set and a recharge set,
 * with a header label for each. setGifts stores the game and both lists, and refreshGiftViews
 * rebuilds the whole view from those fields. Because of that, data can arrive before the view
 * exists and is drawn again from onViewCreated. The presenter reports a claimed or failed gift
 * through onGiftLoaded or onGiftError, which write the returned item into the adapter and into the
 * source list it belongs to. The total gift count is pushed to the host activity when it is a
 * GameDetailActivity.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.adapter.GameDetailGiftListAdapter;

import app.home.PageRouter;
import app.presenter.GiftPresenter;
import app.base.ui.BaseListAdapter;
import app.base.ui.PresenterFragment;
import app.util2.ToastUtil;
import app.model.AppInfo;
import app.model.GiftItem;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import d.b.c.f.dialog.CopyTextDialog;

import java.util.List;

/*
 * 游戏详情-礼包Tab
 */
public class GameGiftFragment extends PresenterFragment<GiftPresenter> implements GiftPresenter.GiftView, View.OnClickListener {
    @BindView(R.id.recycler_view_gift)
    public RecyclerView mRecyclerViewGift;
    @BindView(R.id.ll_gift)
    public LinearLayout mLlGift;
    @BindView(R.id.tv_free_gift)
    public TextView mTvFreeGift;
    @BindView(R.id.view_gift_title_dot)
    public View mViewGiftTitleDot;
    @BindView(R.id.tv_recharge_gift)
    public TextView mTvRechargeGift;
    @BindView(R.id.view_indicator_free)
    public View mViewIndicatorFree;
    @BindView(R.id.view_indicator_recharge)
    public View mViewIndicatorRecharge;

    public AppInfo gameInfo;
    public List<GiftItem> freeGifts;
    public List<GiftItem> rechargeGifts;

    /**
     * Which list the adapter shows. A tab click sets it, and refreshGiftViews overrides it when
     * only one list has items.
     */
    public boolean showFreeGifts = true;
    public GameDetailGiftListAdapter giftAdapter;

    public static GameGiftFragment newInstance() {
        return new GameGiftFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_gift;
    }

    /**
     * onViewCreated calls this before refreshGiftViews, which fills giftAdapter. A tapped row
     * opens its gift detail page together with the current gameInfo.
     */
    public final void setupRecyclerView() {
        mRecyclerViewGift.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.giftAdapter = new GameDetailGiftListAdapter(presenter);
        mRecyclerViewGift.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<GiftItem>() {
            @Override
            public void onItemClick(int position, GiftItem bean) {
                if (bean != null) {
                    PageRouter.openGiftBagDetail(bean, gameInfo);
                }
            }
        });
    }

    public final void refreshGiftViews() {
        // Returns early with no game yet, a fragment that AppUtils reports as not alive, or
        // unbound views, so setGifts may run before the view exists.
        if (gameInfo == null || !AppUtils.isAlive(this) || mLlGift == null) {
            return;
        }
        boolean hasFreeGift = freeGifts != null && freeGifts.size() > 0;
        boolean hasRechargeGift = rechargeGifts != null && rechargeGifts.size() > 0;
        // The count is the sum of both lists, e.g. three free and two recharge gifts report 5. A
        // null or empty list adds 0.
        int tabCount = (hasFreeGift ? freeGifts.size() : 0) + (hasRechargeGift ? rechargeGifts.size() : 0);
        updateTabCount(tabCount);

        if (!hasFreeGift && !hasRechargeGift) {
            mLlGift.setVisibility(View.GONE);
            return;
        } else {
            mLlGift.setVisibility(View.VISIBLE);
        }

        // The separator dot shows only when both labels are visible.
        mViewGiftTitleDot.setVisibility(hasFreeGift && hasRechargeGift ? View.VISIBLE : View.GONE);
        mTvFreeGift.setVisibility(hasFreeGift ? View.VISIBLE : View.GONE);
        mTvRechargeGift.setVisibility(hasRechargeGift ? View.VISIBLE : View.GONE);

        // Moves the selection onto the only non-empty list; with both non-empty, the last tab
        // choice stands. For example, an empty free list and two recharge gifts set showFreeGifts
        // to false even if the free tab was chosen.
        if (!hasFreeGift) {
            showFreeGifts = false;
        } else if (!hasRechargeGift) {
            showFreeGifts = true;
        }

        // Clears the adapter's own data in place before refilling it, so after this call the rows
        // mirror exactly one source list.
        giftAdapter.getData().clear();

        if (showFreeGifts) {
            giftAdapter.addAllData(freeGifts);
        } else {
            giftAdapter.addAllData(rechargeGifts);
        }
        giftAdapter.notifyDataSetChanged();

        // The selected label gets the title color and bold style, and the other gets the content
        // color and normal style.
        mTvFreeGift.setTextColor(getResources().getColor(showFreeGifts ? R.color.ppx_text_title : R.color.ppx_text_content));

        mTvRechargeGift.setTextColor(getResources().getColor(showFreeGifts ? R.color.ppx_text_content : R.color.ppx_text_title));

        mTvFreeGift.setTypeface(Typeface.defaultFromStyle(showFreeGifts ? Typeface.BOLD : Typeface.NORMAL));
        mTvRechargeGift.setTypeface(Typeface.defaultFromStyle(showFreeGifts ? Typeface.NORMAL : Typeface.BOLD));
    }

    /**
     * The lists are kept by reference, so replaceGift later edits the caller's lists.
     */
    public void setGifts(AppInfo gameInfo, List<GiftItem> freeGifts, List<GiftItem> rechargeGifts) {
        this.gameInfo = gameInfo;
        this.freeGifts = freeGifts;
        this.rechargeGifts = rechargeGifts;
        refreshGiftViews();
    }


    /**
     * Tab clicks only change showFreeGifts and redraw. The my-gifts entry requires login first,
     * opening the login page with a toast when the user is not logged in.
     */
    @OnClick({R.id.layout_my_gift_bag, R.id.tv_free_gift, R.id.tv_recharge_gift})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_free_gift:
                showFreeGifts = true;
                refreshGiftViews();
                break;

            case R.id.tv_recharge_gift:
                showFreeGifts = false;
                refreshGiftViews();
                break;

            case R.id.layout_my_gift_bag:
                if (!UserManager.isLogin()) {
                    PageRouter.requireLogin();
                    ToastUtil.show("请先登录");
                    return;
                }
                PageRouter.openMyGifts();
                break;
        }
    }

    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        refreshGiftViews();
    }

    @Override
    public void onGiftLoaded(GiftItem bean) {
        // Reuses onGiftError to store the returned item, then opens a dialog with the item's card
        // and method text.
        if (bean != null) {
            onGiftError(bean);
            new CopyTextDialog(getActivity(), bean.getCard(), bean.getMethod()).show();
        }
    }

    @Override
    public void onGiftError(GiftItem bean) {
        if (bean != null) {
            // Finds the row by gift id, replaces it, and redraws the whole list.
            giftAdapter.setItem(giftAdapter.indexOfId(bean.getId()), bean);
            giftAdapter.notifyDataSetChanged();

            // Type 3 marks a recharge gift and any other type counts as free. The item is also
            // swapped into that source list, so a later tab switch or refresh shows the updated
            // state.
            if (bean.getType() == 3) { //充值礼包
                replaceGift(bean, rechargeGifts);
            } else { //免费礼包
                replaceGift(bean, freeGifts);
            }
        }
    }

    /**
     * Replaces every entry whose id equals the item's id; TextUtils.equals treats two null ids as
     * equal. A null item or a null or empty list changes nothing.
     */
    public final void replaceGift(GiftItem bean, List<GiftItem> gifts) {
        if (bean != null && gifts != null && gifts.size() != 0) {
            for (int i = 0, len = gifts.size(); i < len; ++i) {
                if (TextUtils.equals(gifts.get(i).getId(), bean.getId())) {
                    gifts.set(i, bean);
                }
            }
        }
    }

    /**
     * Reports only when hosted by GameDetailActivity, passing 1 as the first argument with the
     * total count.
     */
    public void updateTabCount(int tabCount) {
        if (getActivity() instanceof GameDetailActivity) {
            ((GameDetailActivity) getActivity()).updateTabCount(1, tabCount);
        }
    }
}
