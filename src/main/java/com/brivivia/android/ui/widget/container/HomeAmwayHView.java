/*
 * Shows a horizontally scrolling row of user comment cards; each card pairs the commenter, the
 * comment text with its praise count, and the app the comment is about. createAdapter supplies the
 * binding logic and item keys, while createLayoutManager and getItemDecoration fix the horizontal
 * layout and spacing for the ItemCollectionView base. Each clickable child stores its CommentEntry
 * under the common_item_id tag and shares one itemClickListener. That listener branches on the
 * tapped view's id to open a profile, praise the comment or open the app's page. A successful
 * praise edits the cached comment in place and then calls notifyDataChanged.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import app.base.ui.BaseListAdapter;
import app.util2.ToastUtil;
import api.request.TypedIdRequest;
import app.analytics.EventTracker;
import app.config.ImageLoader;
import app.data.entity.CommentEntry;
import app.data.entity.CommentItem;
import app.home.PageRouter;
import app.util.AppUtils;
import app.model.AppInfo;
import app.sdk.ui.helper.AsyncLoader;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.view.decoration.DividerItemDecoration;

/**
 * 首页我来说几句
 */
public class HomeAmwayHView extends ItemCollectionView<CommentEntry, HomeAmwayHView.ViewHolder> {

    public HomeAmwayHView(Context context) {
        super(context);
    }

    public HomeAmwayHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAmwayHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<CommentEntry, ViewHolder> createAdapter() {
        return new BaseListAdapter<CommentEntry, ViewHolder>() {

            @Override
            public String getItemKey(CommentEntry item) {
                // An entry with no comment yields an empty key instead of null, and all such
                // entries share that key.
                CommentItem commentItem = item.getComment();
                return commentItem != null ? commentItem.getCommentId() : "";
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The cast assumes the card's parent in app_item_home_amway is a LinearLayout. The
                // first card gets a 15dp left margin and later cards get 3dp. Both branches assign
                // the margin because a recycled holder may still carry the other value.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mCardView.getLayoutParams();
                if (position == 0) {
                    layoutParams.leftMargin = AppUtils.dpToPx(15f);
                } else {
                    layoutParams.leftMargin = AppUtils.dpToPx(3f);
                }
                CommentEntry commentEntry = getItem(position);
                AppInfo appInfo = commentEntry.getAppInfo();
                UserInfo userInfo = commentEntry.getUserInfo();
                CommentItem commentItem = commentEntry.getComment();
                // Each block below writes every field it touches in both the present and absent
                // case, because holders are reused across positions and would otherwise keep the
                // previous entry's avatar, name, counts or tags.
                if (userInfo != null) {
                    ImageLoader.getRequestManager(holder.mIvHead.getContext())
                            .load(userInfo.getAvatarUrl())
                            .placeholder(R.drawable.ppx_ic_head_portrait)
                            .into(holder.mIvHead);
                    holder.mTvUserName.setText(userInfo.getUserName());
                    // Tagging the avatar and name with the entry lets the shared itemClickListener
                    // recover which entry was tapped.
                    holder.mIvHead.setTag(R.id.common_item_id, commentEntry);
                    holder.mTvUserName.setTag(R.id.common_item_id, commentEntry);
                    holder.mIvHead.setOnClickListener(HomeAmwayHView.this.itemClickListener);
                    holder.mTvUserName.setOnClickListener(HomeAmwayHView.this.itemClickListener);
                } else {
                    holder.mIvHead.setImageResource(R.drawable.ppx_ic_head_portrait);
                    holder.mTvUserName.setText("");
                    // Clearing the tags makes the listener ignore taps on these views, since it
                    // does nothing on a null tag; a listener attached in an earlier bind stays
                    // attached but finds no entry.
                    holder.mIvHead.setTag(R.id.common_item_id, null);
                    holder.mTvUserName.setTag(R.id.common_item_id, null);
                }
                if (commentItem != null) {
                    holder.mTvComment.setText(commentItem.getContent());
                    holder.mTvPraiseNum.setText(AppUtils.formatCount(commentItem.getPraiseNum()));
                    // An isPraise of 1 means the current user has already praised the comment, so
                    // the count turns link-coloured and the pressed icon is shown. Any other value
                    // uses the hint colour and the selector drawable.
                    holder.mTvPraiseNum.setTextColor(getResources().getColor(
                            commentItem.getIsPraise() == 1 ? R.color.ppx_text_link : R.color.ppx_text_hint));
                    holder.mIvPraise.setImageResource(
                            commentItem.getIsPraise() == 1 ? R.drawable.app_ic_praise_pressed : R.drawable.app_selector_praise);
                } else {
                    holder.mTvComment.setText("");
                    holder.mTvPraiseNum.setText("");
                    holder.mIvPraise.setImageResource(R.drawable.app_selector_praise);
                }
                // 点赞
                holder.mIvPraise.setTag(R.id.common_item_id, commentEntry);
                holder.mIvPraise.setOnClickListener(HomeAmwayHView.this.itemClickListener);

                // With no app, the game block's tag is cleared and the button and tag row are
                // hidden. With an app, both are made visible again, which a recycled holder needs
                // after a hidden bind.
                if (appInfo != null) {
                    holder.mLayoutGame.setTag(R.id.common_item_id, commentEntry);
                    holder.mLayoutGame.setOnClickListener(HomeAmwayHView.this.itemClickListener);
                    holder.mTvFrom.setText(appInfo.getAppName());
                    ImageLoader.getRequestManager(holder.mIvIcon.getContext())
                            .load(appInfo.getIcon())
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.mIvIcon);
                    holder.mTvGameName.setText(appInfo.getAppName());
                    holder.mTagInfosLayout.setTags(appInfo.getTagList());
                    holder.mTvGameInfo.setText(appInfo.getMargeName() + "    " + AppUtils.formatSizeInMb(appInfo.getPackageBytes()));
                    holder.mBtnMagic.setTag(appInfo);
                    holder.mBtnMagic.setVisibility(View.VISIBLE);
                    holder.mTagInfosLayout.setVisibility(View.VISIBLE);
                    holder.mBtnMagic.refreshState();
                } else {
                    holder.mLayoutGame.setTag(R.id.common_item_id, null);
                    holder.mTvFrom.setText("");
                    holder.mIvIcon.setImageResource(R.drawable.app_img_default_icon);
                    holder.mTvGameName.setText("");
                    holder.mTvGameInfo.setText("");
                    holder.mTagInfosLayout.setVisibility(View.GONE);
                    holder.mBtnMagic.setVisibility(View.GONE);
                }
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates with attachToRoot false because RecyclerView attaches item views
                // itself.
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.app_item_home_amway, parent, false));
            }
        };
    }

    /**
     * 指定LayoutManager
     */
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Horizontal orientation lays the cards out in one sideways-scrolling row; the margins set
        // during binding and the decoration set the gaps.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }

    /**
     * Supplies a DividerItemDecoration built from 0, 8dp converted to pixels and a transparent
     * colour, so anything it paints is not visible.
     */
    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // 加入分割线
        return new DividerItemDecoration(0,
                AppUtils.dpToPx(8f),
                ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    /**
     * 指定项目点击事件
     */
    @Override
    public void onItemClick(int position, CommentEntry item) {
        // A row click opens the comment's detail page and logs the click; an entry without a
        // comment does nothing.
        CommentItem commentItem = item.getComment();
        if (commentItem != null) {
            PageRouter.openCommentDetail(commentItem.getCommentId());
            EventTracker.logEvent("ACTION_CLICK_AMWAY_ITEM");
        }

    }

    /**
     * Views of one comment card, filled by ButterKnife.bind in the constructor. Each id must exist
     * in app_item_home_amway with a matching view type, or binding throws.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_card)
        public CardView mCardView;
        @BindView(R.id.iv_head)
        public RoundedImageView mIvHead;
        @BindView(R.id.tv_user_name)
        public TextView mTvUserName;
        @BindView(R.id.tv_from)
        public TextView mTvFrom;
        @BindView(R.id.tv_praise_num)
        public TextView mTvPraiseNum;
        @BindView(R.id.iv_praise)
        public ImageView mIvPraise;
        @BindView(R.id.tv_comment)
        public TextView mTvComment;
        @BindView(R.id.layout_game)
        public RelativeLayout mLayoutGame;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_game_name)
        public MarqueeTextView mTvGameName;
        @BindView(R.id.taginfos_layout)
        public TagInfosLayout mTagInfosLayout;
        @BindView(R.id.tv_game_info)
        public TextView mTvGameInfo;
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 查看点击事件
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each view wired to this listener carries its entry under common_item_id. A null tag,
            // left by a bind where that data was missing, ends the click with no action.
            CommentEntry commentEntry = (CommentEntry) v.getTag(R.id.common_item_id);
            if (commentEntry != null) {
                AppInfo appInfo = commentEntry.getAppInfo();
                UserInfo userInfo = commentEntry.getUserInfo();
                CommentItem commentItem = commentEntry.getComment();
                // Branches on which child was tapped; the avatar and the name share a case and
                // open the user's personal page.
                switch (v.getId()) {
                    case R.id.iv_head:
                    case R.id.tv_user_name:
                        if (userInfo != null) {
                            PageRouter.openPersonalCenter(userInfo.getUserId());
                        }
                        break;
                    case R.id.iv_praise:
                        // Praising needs a logged-in user, so a guest is sent to the login flow
                        // and no request is made.
                        if (!UserManager.isLogin()) {
                            PageRouter.requireLogin();
                            return;
                        }
                        // A comment that is already praised is not sent again; the user gets a
                        // toast instead.
                        if (commentItem != null && commentItem.getIsPraise() == 1) {
                            // 已经是点赞状态
                            ToastUtil.show("点赞1次就够啦~");
                            return;
                        }
                        if (commentItem != null) {
                            // AsyncLoader takes a supplier that builds the request and a callback
                            // that receives it back as the response. The request is typed TYPE_1
                            // and carries the comment id captured from this click.
                            AsyncLoader.load(new AsyncLoader.RequestSupplier<TypedIdRequest>() {
                                @Override
                                public TypedIdRequest get() {
                                    TypedIdRequest request = new TypedIdRequest();
                                    request.requestTypedId(TypedIdRequest.TYPE_1, commentItem.getCommentId());
                                    return request;
                                }
                            }, new AsyncLoader.ResponseCallback<TypedIdRequest>() {
                                @Override
                                public void onResult(TypedIdRequest response) {
                                    if (response.isSuccess()) {
                                        // On success, the entry is found again through the adapter
                                        // by comment id instead of reusing the captured one, and
                                        // nothing changes if that lookup yields null. Otherwise
                                        // the comment is marked praised and its count goes up by
                                        // one, for example from 41 to 42. notifyDataChanged is
                                        // then called so the rows can show the praised icon and
                                        // colour.
                                        CommentEntry commentEntry = adapter.getItemById(commentItem.getCommentId());
                                        if (commentEntry != null) {
                                            CommentItem commentItem = commentEntry.getComment();
                                            if (commentItem != null) {
                                                commentItem.setIsPraise(1);
                                                commentItem.setPraiseNum(commentItem.getPraiseNum() + 1);
                                                notifyDataChanged();
                                            }
                                        }
                                    } else {
                                        // A failed request shows the response's message and leaves
                                        // the local praise state unchanged.
                                        ToastUtil.show(response.getMessage());
                                    }
                                }
                            });
                        }

                        break;
                    case R.id.layout_game:
                        // The game block opens the app's detail page using the app's id and name.
                        if (appInfo != null) {
                            PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
                        }
                        break;
                }
            }
        }

    };

}
