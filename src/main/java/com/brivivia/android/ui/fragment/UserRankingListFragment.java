/*
 * Shows a ranking list for one rank type, with a header that celebrates the top profile and a
 * bottom bar that shows the viewed user's own rank. The type and an optional user id travel in the
 * arguments set by newInstance. createPresenter reads them and passes them to the presenter, and
 * createAdapter passes the type to the adapter. When the presenter calls onItemLoaded with the top
 * profile and a JSON string for the viewed user's rank, it fills the header views built in
 * getTopView and the bound bottom-bar views. Taps on the header, the list rows and the rank text
 * open a personal page or ask the user to log in.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.UserRankingListAdapter;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.data.entity.UserProfile;
import app.home.PageRouter;
import app.analytics.EventTracker;
import app.util.AppUtils;
import app.config.ImageLoader;
import app.presenter.DetailPresenter;
import app.base.ui.BaseListAdapter;
import app.util2.BitmapUtils;
import app.cache.user.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.base.BaseListFragment;

/**
 * 用户排行榜
 */
public class UserRankingListFragment extends BaseListFragment<DetailPresenter, UserProfile>
        implements DetailPresenter.DetailView, View.OnClickListener {
    @BindView(R.id.tv_my_sort)
    public TextView mTvMySort;
    @BindView(R.id.tv_total)
    public TextView mTvTotal;
    @BindView(R.id.iv_my_icon)
    public ImageView mIvMyIcon;
    @BindView(R.id.layout_bottom)
    public View mLayoutBottom;

    public TextView tipView;
    public RoundedImageView iconView;
    public TextView titleView;
    public TextView totalView;
    public View headerLayout;
    public View headerExtLayout;
    public ImageView bgView;

    /**
     * Rank type taken from the arguments; types 1 to 4 each log their own open event, and types 3
     * and 4 also show extra totals. It stays 0 until createPresenter runs.
     */
    public int rankType;
    /**
     * Whose rank the bottom bar shows; empty means the signed-in user's own rank.
     */
    public String userId;

    /**
     * True when the bottom bar shows the current user's own rank; it picks the pronoun in the rank
     * label.
     */
    public boolean isSelf;

    public static UserRankingListFragment newInstance(int type, String id) {
        UserRankingListFragment fragment = new UserRankingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        bundle.putString("KEY_USER_ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_user_ranking_list;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new UserRankingListAdapter(rankType);
    }

    @Override
    public View getTopView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout
                .app_view_header_user_ranking, null);
        headerLayout = headerView.findViewById(R.id.layout_header);
        headerLayout.setOnClickListener(this);
        bgView = (ImageView) headerView.findViewById(R.id.iv_bg);
        iconView = (RoundedImageView) headerView.findViewById(R.id.iv_icon);
        titleView = (TextView) headerView.findViewById(R.id.tv_title);
        tipView = (TextView) headerView.findViewById(R.id.tv_headerview_tip);
        totalView = (TextView) headerView.findViewById(R.id.tv_headerview_total);
        headerExtLayout = headerView.findViewById(R.id.layout_headerview_ext);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
        int screenWidth = AppUtils.getScreenSize()[0];
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;
        // Equal negative top and bottom margins let the square background spill past both edges,
        // so only a middle band about 175dp tall takes up layout space. On a 1080px screen where
        // 175dp is 525px, -(1080 - 525) / 2 gives -277 by integer division.
        layoutParams.topMargin = layoutParams.bottomMargin = -(screenWidth - AppUtils.dpToPx(175.0F)) / 2;
        return headerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mTvMySort.setOnClickListener(this);
        // Each list row opens that row's user's personal page.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<UserProfile>() {
            @Override
            public void onItemClick(int position, UserProfile item) {
                // 跳转个人中心
                PageRouter.openPersonalCenter(item.getUserId());
            }
        });
        mLayoutBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_header:
                // 跳转个人中心
                UserProfile userProfile = (UserProfile) v.getTag(v.getId());
                if (userProfile != null) {
                    PageRouter.openPersonalCenter(userProfile.getUserId());
                }
                break;
            case R.id.tv_my_sort:
                // Acts only when the bar shows the viewer's own rank while logged out; in every
                // other case the tap is ignored.
                if (TextUtils.isEmpty(userId)) {
                    if (!UserManager.isLogin()) {
                        PageRouter.requireLogin();
                    }
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        // Types other than 1 to 4 log no event.
        switch (getArguments().getInt("KEY_TYPE")) {
            case 1:
                EventTracker.logEvent("OPEN_USER_RANKING_MONEY_WEEK");
                break;
            case 2:
                EventTracker.logEvent("OPEN_USER_RANKING_MONEY");
                break;
            case 3:
                EventTracker.logEvent("OPEN_USER_RANKING_INTEGRAL");
                break;
            case 4:
                EventTracker.logEvent("OPEN_USER_RANKING_SIGN");
                break;
        }
    }

    @Override
    public DetailPresenter createPresenter() {
        // Fills the fields that createAdapter and onItemLoaded read; the rankType that
        // createAdapter passes on is 0 until this has run.
        rankType = getArguments().getInt("KEY_TYPE");
        userId = getArguments().getString("KEY_USER_ID");
        return new DetailPresenter(this, rankType, userId);
    }

    @Override
    public void onItemLoaded(UserProfile item, String rankData) {
        // Results can arrive after the fragment is gone, so views are touched only while it is
        // alive.
        if (!app.sdk.utils.AppUtils.isAlive(this)) {
            return;
        }
        // Examples: logged in with an empty userId gives true; logged in while viewing an id that
        // differs from the current user gives false; logged out gives false whatever the id.
        isSelf = UserManager.isLogin() && (TextUtils.isEmpty(userId) || TextUtils.equals(UserManager.getUserId(), userId));
        headerLayout.setTag(headerLayout.getId(), item);
        ImageLoader.getRequestManager(getActivity()).asBitmap().load(item.getHeadUrl())
                .placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default).centerCrop().into(iconView);

        // A second load of the same head image is blurred and used as the header background. The
        // callback checks isAlive again because it can arrive after the fragment is gone.
        ImageLoader.getRequestManager(getActivity()).asBitmap().load(item.getHeadUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            Bitmap bitmapBlur = BitmapUtils.blur(resource, 2, false);
                            if (bitmapBlur != null && app.sdk.utils.AppUtils.isAlive(UserRankingListFragment.this)) {
                                bgView.setImageBitmap(bitmapBlur);
                            }
                        }
                    }
                });

        titleView.setText(Html.fromHtml("恭喜 <font color='#cd0e0e'>"
                + item.getUserName() + "</font> 雄踞封面"));
        // Extras start hidden, so an empty or unparsable rankData leaves them hidden.
        headerExtLayout.setVisibility(View.GONE);
        mTvTotal.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(rankData)) {
            try {
                JSONObject jsonObject = new JSONObject(rankData);
                ImageLoader.getRequestManager(mIvMyIcon.getContext()).asBitmap().load(jsonObject.optString("headurl", ""))
                        .placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default).centerCrop().into(mIvMyIcon);
                mTvMySort.setText((isSelf ? "我" : "TA") + "的排名：" + jsonObject.optString("notitle"));
                // Type 3 shows score totals and type 4 shows sign-in totals, the bar's from the
                // JSON and the header's from the top profile. Other types keep the extras hidden.
                if (rankType == 3) {
                    mTvTotal.setVisibility(View.VISIBLE);
                    headerExtLayout.setVisibility(View.VISIBLE);
                    mTvTotal.setText("总积分：" + jsonObject.optString("score", "0"));
                    totalView.setText(item.getScore() + "");
                    tipView.setText("总积分");
                } else if (rankType == 4) {
                    mTvTotal.setVisibility(View.VISIBLE);
                    headerExtLayout.setVisibility(View.VISIBLE);
                    mTvTotal.setText("累计签到：" + jsonObject.optString("signintotal", "0"));
                    totalView.setText(item.getSignInTotal() + "天");
                    tipView.setText("累计签到");
                } else {
                    headerExtLayout.setVisibility(View.GONE);
                    mTvTotal.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs last, so for the user's own rank while logged out it overrides whatever the JSON
        // set with a default icon, a hidden total and a login prompt.
        if (TextUtils.isEmpty(userId) && !UserManager.isLogin()) {
            mIvMyIcon.setImageResource(R.drawable.app_ic_head_default);
            mTvTotal.setVisibility(View.GONE);
            mTvMySort.setText(Html.fromHtml("我的排名：<font color='" + getResources().getColor(R.color.ppx_text_content) + "'>登录后查看</font>"));
        }
    }
}
