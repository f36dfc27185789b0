/*
 * Shows games as horizontally paged columns of three. The adapter counts one page per three
 * AppInfo items, binds a page's cells from items position*3 through position*3+2, and hides any
 * cell whose item is null. A page snap helper makes scrolling settle on pages, and when it does,
 * the first visible page index is sent to an optional indicator that setDatas also sizes after a
 * 200 ms delay. Page widths come from static fields computed in initViews. dispatchTouchEvent lets
 * the direct parent intercept only vertical drags and always blocks the nearest ViewPager
 * ancestor.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.home.PageSnapHelper;
import app.model.AppInfo;
import app.util.AppUtils;
import app.view.decoration.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class HomePageGameHView extends ItemCollectionView<AppInfo, HomePageGameHView.ViewHolder> {

    /**
     * Assigned in createLayoutManager and read by the scroll listener through getLayoutManager. It
     * stays null until createLayoutManager has run.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Static, so every instance shares the values written by the most recent initViews call.
     * Before that call both fields are 0.
     */
    public static int screenWidth;
    public static int itemWidth;
    /**
     * Optional. Every use checks it for null, so the view works without an indicator.
     */
    public HomeModuleIndicator indicator;
    /**
     * Together with lastTouchY, this holds the raw position of the previous touch event. Both are
     * reset on down and after every move, so the 10px test compares consecutive events, not
     * distance from the down point.
     */
    public int lastTouchX;
    private int lastTouchY;

    public HomePageGameHView(Context context) {
        super(context);
    }

    public HomePageGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePageGameHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getItemWidth() {
        return itemWidth;
    }

    @Override
    public BaseListAdapter<AppInfo, ViewHolder> createAdapter() {

        // Each page row holds three cell containers, and each container carries its own
        // AppViewHolder.
        return new BaseListAdapter<AppInfo, ViewHolder>() {
            // 每个条目的视图缓存在 tag 中
            public final AppViewHolder getViewHolder(View view) {
                if (view == null) {
                    return null;
                }
                AppViewHolder viewHolder = (AppViewHolder) view.getTag();
                if (viewHolder == null) {
                    viewHolder = new AppViewHolder(view);
                    view.setTag(viewHolder);
                }
                return viewHolder;
            }

            @Override
            public int getItemCount() {
                // Reports pages, not items. With 7 items, ceil(7/3f) is 3 pages, and the last page
                // shows one cell. With 0 items the count is 0.
                return (int) Math.ceil(super.getItemCount() / 3f);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(HomePageGameHView.this.getContext()).inflate(R.layout.app_item_home_game_collection, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                // The last page takes the full screen width. Every other page is 30dp narrower, so
                // part of the next page fits on screen: if dpToPx(30) gives 90, a 1080px screen
                // yields 990px pages. Both branches assign because page holders are recycled.
                if (position == getItemCount() - 1) {
                    layoutParams.width = screenWidth;
                } else {
                    layoutParams.width = itemWidth;
                }

                // Converts the page index to its first item index. Page 2 covers items 6, 7 and 8.
                int i = position * 3;
                AppInfo appInfo1 = getItem(i);
                AppInfo appInfo2 = getItem(i + 1);
                AppInfo appInfo3 = getItem(i + 2);
                bindItem(getViewHolder(holder.layout1), appInfo1, position);
                bindItem(getViewHolder(holder.layout2), appInfo2, position);
                bindItem(getViewHolder(holder.layout3), appInfo3, position);
            }

            // A null item hides its cell. A cell that is shown again is set back to VISIBLE,
            // because a recycled cell may have been hidden on a shorter page.
            public final void bindItem(AppViewHolder holder, AppInfo appInfo, int position) {
                if (appInfo == null) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    if (holder == null) {
                        return;
                    }
                    holder.itemView.setVisibility(View.VISIBLE);
                    // DATA keeps the downloaded original image in Glide's disk cache rather than
                    // resized copies.
                    ImageLoader.getRequestManager(BaseApplication.getAppContext())
                            .load(appInfo.getIcon())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.mIvAppIcon);
                    // The score block is shown only when star info exists and is hidden otherwise.
                    if (appInfo.getStarInfo() != null) {
                        holder.mLayoutScore.setVisibility(View.VISIBLE);
                        holder.mTvScore.setText(appInfo.getStarInfo().getAscore());
                    } else {
                        holder.mLayoutScore.setVisibility(View.GONE);
                    }
                    holder.mTvGameName.setText(appInfo.getAppName());
                    holder.mTagInfosLayout.setTags(appInfo.getTagList());
                    holder.mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
                    holder.mTvClass.setText(appInfo.getMargeName());
                    // A size below 1 byte, such as 0, hides the size label. Its text is still set.
                    holder.mTvFileSize.setVisibility(appInfo.getPackageBytes() >= 1 ? View.VISIBLE : View.GONE);
                    holder.mTvFileSize.setText(AppUtils.formatSizeInMb(appInfo.getPackageBytes()));
                    holder.mTagsLayout.setTags(appInfo.getRatioTips());
                    // The button receives the item through its tag before refreshState is called.
                    holder.mBtnMagic.setTag(appInfo);
                    holder.mBtnMagic.refreshState();
                }
            }

            @Override
            public void bindClickListeners(ViewHolder holder, int position) {
                // Listeners are attached only when an item click listener exists. Each one gets an
                // item index, not a page index, so the middle cell of page 1 reports item 4.
                if (holder.itemView != null && itemClickListener != null) {
                    int i = position * 3;
                    holder.layout1.setOnClickListener(new ClickListener(this, itemClickListener, i));
                    holder.layout2.setOnClickListener(new ClickListener(this, itemClickListener, i + 1));
                    holder.layout3.setOnClickListener(new ClickListener(this, itemClickListener, i + 2));
                }
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Stored in the field so the scroll listener can later ask for the first visible page.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void initViews() {
        // The first element of getScreenSize is used as the screen width. itemWidth subtracts 30dp
        // from it.
        screenWidth = AppUtils.getScreenSize()[0];
        itemWidth = screenWidth - AppUtils.dpToPx(30.0f);
        PageSnapHelper snapHelper = new PageSnapHelper();
        snapHelper.attachToRecyclerView(this);

        addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, which after snapping is when a page has come to
                // rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstItem = getLayoutManager(HomePageGameHView.this).findFirstVisibleItemPosition();
                    if (getIndicator(HomePageGameHView.this) != null) {
                        getIndicator(HomePageGameHView.this).setCurrentTab(firstItem);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        super.initViews();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw coordinates are screen-relative, so they do not shift as this list scrolls under the
        // finger.
        int xRaw = (int) (ev.getRawX());
        int yRaw = (int) (ev.getRawY());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //按下时禁止父容器拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = xRaw;
                lastTouchY = yRaw;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int deltaX = Math.abs(xRaw - lastTouchX);
                int deltaY = Math.abs(yRaw - lastTouchY);
                // Moves of 10px or less on both axes change nothing. For example, a move of dx 12
                // and dy 5 keeps the parent blocked, while dx 4 and dy 15 lets the parent
                // intercept a vertical drag.
                if (deltaX > 10 || deltaY > 10) {
                    if (deltaX >= deltaY) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        //竖直方向滑动要让ViewPager拦截
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                lastTouchX = xRaw;
                lastTouchY = yRaw;
                break;
            }
            default:
                break;
        }

        //禁止外层ViewPager拦截触摸事件
        ViewParent parent = this;
        // Walks up the ancestors until it reaches a ViewPager and then always blocks it. When the
        // direct parent is that ViewPager, this overrides a false set by the vertical branch
        // above.
        do {
            parent = parent.getParent();
        } while (!(parent instanceof ViewPager));
        parent.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A 0dp transparent divider, so pages sit edge to edge and their spacing comes only from
        // the page widths.
        return new DividerItemDecoration(LinearLayout.HORIZONTAL, AppUtils.dpToPx(0.0f), androidx.core.content.ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Override
    public void setDatas(List<AppInfo> dataList) {
        super.setDatas(dataList);
        // The count is read 200 ms after the data is set and is a page count, so 7 items give an
        // indicator of 3. With no pages the indicator is hidden.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getIndicator(HomePageGameHView.this) != null) {
                    int count = getAdapter().getItemCount();
                    if (count > 0) {
                        getIndicator(HomePageGameHView.this).setVisibility(VISIBLE);
                        getIndicator(HomePageGameHView.this).setCount(count);
                    } else {
                        getIndicator(HomePageGameHView.this).setVisibility(GONE);
                    }
                }
            }
        }, 200);
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
    }

    /**
     * These static accessors let the anonymous listener and runnable reach the instance fields.
     */
    public static LinearLayoutManager getLayoutManager(HomePageGameHView view) {
        return view.layoutManager;
    }

    public static HomeModuleIndicator getIndicator(HomePageGameHView view) {
        return view.indicator;
    }

    public void setHomeModuleIndicator(HomeModuleIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * One page. Its three containers are the game cells filled by bindItem.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout1)
        public ViewGroup layout1;
        @BindView(R.id.layout2)
        public ViewGroup layout2;
        @BindView(R.id.layout3)
        public ViewGroup layout3;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A plain holder, not a RecyclerView holder, for one game cell. One instance is created per
     * cell container and kept in that container's tag.
     */
    public static class AppViewHolder {
        // 图标
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        //评分
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        //分数
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        //标签
        @BindView(R.id.taginfos_layout)
        public TagInfosLayout mTagInfosLayout;
        //标签2
        @BindView(R.id.tags_layout)
        public TagsLayout mTagsLayout;
        //类型
        @BindView(R.id.tv_class)
        public TextView mTvClass;
        //文件大小
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;
        //游戏名称
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        /**
         * The cell container this holder was built from. bindItem shows or hides it.
         */
        public View itemView;

        public AppViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
