/*
 * Shows the detail page of one game: its QQ contact, welfare text, rebate info, summary,
 * screenshots and videos, a VIP table, related games and a question list. Data arrives through
 * showGameDetail, and bindGameDetail fills all sections once per game; onViewCreated also calls
 * it, so whichever of the two runs last with both views and game present does the binding. Binding
 * hands the game's app ID to the KeywordSearchPresenter and asks it to load, and the presenter
 * reports back through onDataLoaded to fill the question list. GIFs are cached on disk under an
 * MD5 of their URL, which is shared by the preload, the tap handler and downloadGif.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.adapter.GameDetailQuestionAdapter;
import com.brivivia.android.ui.adapter.GameDetailRelativeListAdapter;
import com.brivivia.android.ui.adapter.GameDetailShortcupListAdapter;
import com.brivivia.android.ui.adapter.VipAdapter;
import com.brivivia.android.ui.widget.AvoidVerticalScrollRecycleView;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.ui.widget.swipeback.SwipeBackActivity;

import app.activity.ActivityStack;
import app.base.ui.BaseListAdapter;
import app.base.ui.PresenterFragment;
import app.util2.FileUtils;
import app.util2.HashUtils;
import app.util2.NetworkUtils;
import app.util2.ToastUtil;
import app.analytics.EventTracker;
import app.data.entity.GoodsComment;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.util.ImageCachePaths;
import app.presenter.KeywordSearchPresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.ui.helper.Navigator;
import app.model.AppInfo;
import app.model.ImageInfo;
import app.model.PageResult;
import app.model.PayLevel;
import app.model.RebateInfo;
import app.cache.user.UserManager;
import app.util.AppUtils;
import d.b.c.f.dialog.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Acts as the presenter's view callback and as the click target for the QQ, rebate-request and
 * all-questions layouts.
 */
public class GameDetailFragment extends PresenterFragment<KeywordSearchPresenter>
        implements KeywordSearchPresenter.KeywordSearchView, View.OnClickListener {
    @BindView(R.id.view_divider_qq)
    public View mViewDividerQq;

    @BindView(R.id.tv_qq)
    public TextView mTvQq;

    @BindView(R.id.layout_qq)
    public LinearLayout mLayoutQq;

    @BindView(R.id.etv_game_welfare)
    public ExpandTextView mEtvGameWelfare;

    @BindView(R.id.layout_show_welfare)
    public View mViewShowWelfare;
    @BindView(R.id.layout_retract_welfare)
    public View mViewRetractWelfare;
    @BindView(R.id.ll_welfare)
    public LinearLayout mLlWelfare;
    @BindView(R.id.tv_rebate)
    public TextView mTvRebate;
    @BindView(R.id.layout_request_rebate)
    public View mLayoutRequestRebate;
    @BindView(R.id.tv_rebate_des)
    public TextView mTvRebateDes;
    @BindView(R.id.ll_rebate)
    public LinearLayout mLlRebate;

    @BindView(R.id.recycler_view_photo)
    public AvoidVerticalScrollRecycleView mRecyclerViewPhoto;
    @BindView(R.id.etv_game_intro)
    public ExpandTextView mEtvGameIntro;
    @BindView(R.id.layout_show_intro)
    public View mLayoutShowIntro;
    @BindView(R.id.layout_retract_intro)
    public View mLayoutRetractIntro;
    @BindView(R.id.ll_game_intro)
    public LinearLayout mLlGameIntro;

    @BindView(R.id.layout_all_question)
    public View mLayoutAllQuestion;
    @BindView(R.id.tv_all_question_num)
    public TextView mTvAllQuestionNum;
    @BindView(R.id.recycler_view_question)
    public RecyclerView mRecyclerViewQuestion;

    @BindView(R.id.recycler_view_vip)
    public RecyclerView mRecyclerViewVip;
    @BindView(R.id.ll_vip)
    public LinearLayout mLlVip;

    @BindView(R.id.recycler_relative_games)
    public RecyclerView mRecyclerRelativeGames;
    @BindView(R.id.ll_relative_games)
    public LinearLayout mLlRelativeGames;

    @BindView(R.id.nested_scrollview)
    public CanListenScrollNestedScrollView mNestedScrollview;

    /**
     * Guards bindGameDetail so one game is bound only once; showGameDetail resets it to allow
     * rebinding with new data.
     */
    public boolean contentShown = false;
    public GameDetailShortcupListAdapter shortcutAdapter;
    public GameDetailRelativeListAdapter relativeAdapter;
    public VipAdapter vipAdapter;
    public GameDetailQuestionAdapter questionAdapter;

    public AppInfo game;
    public List<AppInfo> relativeGames;
    /**
     * True while downloadGif's background task runs; the screenshot tap handler then opens the GIF
     * player without asking about mobile data.
     */
    public boolean downloadingGif;

    /**
     * Callers must use this factory, since setUserVisibleHint reads the "appId" argument and would
     * fail without it.
     */
    public static GameDetailFragment newInstance(String appId) {
        Bundle args = new Bundle();
        args.putString("appId", appId);
        GameDetailFragment fragment = new GameDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public KeywordSearchPresenter createPresenter() {
        return new KeywordSearchPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_detail;
    }

    /**
     * Adapters must exist before bindGameDetail, because the bind methods fill the adapters
     * created in initViews.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindGameDetail();
    }

    /**
     * Logs a page event each time the fragment becomes visible to the user, tagged with the app ID
     * from the arguments.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventTracker.logPage(
                    "OPEN_GAME_DETAIL_WELFARE", getArguments().getString("appId"));
        }
    }

    /**
     * May be called before the view exists; bindGameDetail then returns early and runs again from
     * onViewCreated.
     */
    public void showGameDetail(AppInfo game, List<AppInfo> relativeGames) {
        this.contentShown = false;
        this.game = game;
        this.relativeGames = relativeGames;
        bindGameDetail();
    }

    public final void initViews() {
        shortcutAdapter = new GameDetailShortcupListAdapter(AppUtils.dpToPx(8.0F));
        shortcutAdapter.setOnItemClickListener(
                new BaseListAdapter.OnItemClickListener<ImageInfo>() {
                    @Override
                    public void onItemClick(int position, final ImageInfo itemData) {
                        // The GIF and video checks look only at the first two items, so those two
                        // slots are where media entries are expected.
                        List<ImageInfo> imageList = shortcutAdapter.getData();
                        // 判断是否有视频和GIF图片
                        ImageInfo imageInfo1 = imageList.get(0);
                        ImageInfo imageInfo2 =
                                shortcutAdapter.getItemCount() > 1 ? shortcutAdapter.getData().get(1) : null;
                        // True when either of the first two items has a GIF URL; isHasVideo below
                        // applies the same test to media sources.
                        boolean isHasGifImage =
                                !(TextUtils.isEmpty(imageInfo1.getGifUrl())
                                        && (imageInfo2 == null || TextUtils.isEmpty(imageInfo2.getGifUrl())));
                        boolean isHasVideo =
                                !(TextUtils.isEmpty(imageInfo1.getMediaSource())
                                        && (imageInfo2 == null || TextUtils.isEmpty(imageInfo2.getMediaSource())));
                        // Videos take priority over GIFs; only items with neither fall through to
                        // the image preview.
                        if (!TextUtils.isEmpty(itemData.getMediaSource())) {
                            PageRouter.openVideoPlaying(itemData);
                        } else if (!TextUtils.isEmpty(itemData.getGifUrl())) {
                            // Same cache path downloadGif writes to, so an existing file means the
                            // GIF was already downloaded.
                            String path = ImageCachePaths.diskCacheDir + HashUtils.md5(itemData.getGifUrl()) + ".gif";
                            File gifFile = new File(path);
                            // The prompt appears only on a non-Wi-Fi network when the GIF is not
                            // cached and no download is running; the dialog shows the GIF size and
                            // its confirm button starts downloadGif.
                            if ("wifi".equalsIgnoreCase(NetworkUtils.getNetworkType()) || gifFile.exists() || downloadingGif) {
                                PageRouter.openGifPlay(itemData);
                            } else {
                                ConfirmDialog dlg =
                                        new ConfirmDialog(
                                                ActivityStack.getInstance().getTopActivity(),
                                                String.format(
                                                        "检测到您在移动网络环境下，是否加载GIF图（需%s）", AppUtils.formatFileSize(itemData.getGifSize())));
                                dlg.setPrimaryText("关闭");
                                dlg.setSecondaryButton(
                                        "确认", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                downloadGif(itemData);
                                            }
                                        });
                                dlg.show();
                            }
                        } else {
                            // Skips the leading media items so the preview shows still images
                            // only; with [video, gif, a, b, c] and a tap on position 3, the offset
                            // is 2 and the preview opens [a, b, c] at index 1, which is b.
                            int imageIndexOffset = 0;
                            if (isHasGifImage && isHasVideo) {
                                imageIndexOffset = 2;
                            } else if (isHasGifImage || isHasVideo) {
                                imageIndexOffset = 1;
                            }
                            imageList = shortcutAdapter.getData();
                            PageRouter.openImagePreview(
                                    imageList.subList(imageIndexOffset, imageList.size()),
                                    position - imageIndexOffset);
                        }
                    }
                });
        mRecyclerViewPhoto.setAdapter(shortcutAdapter);
        // Registers the horizontal photo list with the swipe-back layout; the cast assumes the
        // host activity is a SwipeBackActivity.
        SwipeBackActivity activity = (SwipeBackActivity) getActivity();
        if (activity != null) {
            activity.getSwipeBackLayout().setRecyclerView(mRecyclerViewPhoto);
        }

        // Related games are shown in a four-column grid; the adapter receives the same column
        // count.
        relativeAdapter = new GameDetailRelativeListAdapter(4);
        final GridLayoutManager relativeLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerRelativeGames.setLayoutManager(relativeLayoutManager);
        mRecyclerRelativeGames.setAdapter(relativeAdapter);

        LinearLayoutManager vipLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewVip.setLayoutManager(vipLayoutManager);
        vipAdapter = new VipAdapter();
        mRecyclerViewVip.setAdapter(vipAdapter);

        LinearLayoutManager questionLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewQuestion.setLayoutManager(questionLayoutManager);
        questionAdapter = new GameDetailQuestionAdapter();
        mRecyclerViewQuestion.setAdapter(questionAdapter);
        // Questions that already have replies open their detail page; questions with no replies
        // open the submit screen for that comment.
        questionAdapter.setOnItemClickListener(
                new BaseListAdapter.OnItemClickListener<GoodsComment>() {
                    @Override
                    public void onItemClick(int position, GoodsComment itemData) {
                        String appId = game.getAppId();
                        if (itemData.getReplyNum() > 0) {
                            PageRouter.openQaDetail(appId, itemData.getCommentId());
                        } else {
                            PageRouter.openSubmitQA(appId, itemData.getCommentId());
                        }
                        EventTracker.logEvent("ACTION_CLICK_GAME_DETAIL_QUESTION_ITEM", itemData.getCommentId());
                    }
                });

        // Nested scrolling is turned off so these lists scroll with the outer NestedScrollView
        // rather than on their own.
        mRecyclerViewVip.setHasFixedSize(false);
        mRecyclerViewVip.setNestedScrollingEnabled(false);
        mRecyclerViewQuestion.setHasFixedSize(false);
        mRecyclerViewQuestion.setNestedScrollingEnabled(false);
        mRecyclerRelativeGames.setHasFixedSize(false);
        mRecyclerRelativeGames.setNestedScrollingEnabled(false);
    }

    /**
     * Fills every section from game and relativeGames, then asks the presenter to load the
     * question list.
     */
    public final void bindGameDetail() {
        // Returns early when the game is already bound, the views are not bound yet (mLayoutQq is
        // null), no game has been supplied, or the fragment is no longer alive.
        if (contentShown
                || mLayoutQq == null
                || game == null
                || !AppUtils.isAlive(this)) {
            return;
        }
        if (presenter != null) {
            presenter.setKeyword(game.getAppId());
        }

        // Set before any view work, so a second call with the same game returns early.
        contentShown = true;
        presenter.loadRecommend();

        // QQ
        mLayoutQq.setVisibility(TextUtils.isEmpty(game.getQq()) ? View.GONE : View.VISIBLE);
        // The divider follows the QQ row, so both are hidden together when there is no QQ number.
        mViewDividerQq.setVisibility(mLayoutQq.getVisibility());
        // Concatenating with "" turns a null into the text "null", but in that case the row is
        // already hidden.
        mTvQq.setText("" + game.getQq());

        // 游戏福利
        mLlWelfare.setVisibility(TextUtils.isEmpty(game.getIntroduceFuli()) ? View.GONE : View.VISIBLE);
        // Binds the show and retract toggles to the expandable text, passing 4 as the collapsed
        // limit.
        mEtvGameWelfare.bindToggles(
                4, mViewShowWelfare, mViewRetractWelfare);
        mEtvGameWelfare.setText(Html.fromHtml("" + game.getIntroduceFuli()));
        mEtvGameWelfare.setOnExpandStateListener(
                new ExpandTextView.OnExpandStateListener() {
                    @Override
                    public void onStateChanged(int state) {
                        // Only state 1 is logged, as the "more" click on the welfare text.
                        if (state == 1) {
                            EventTracker.logEvent(
                                    "ACTION_CLICK_GAME_DETAIL_SPECIAL_WELFARE_MORE");
                        }
                    }
                });

        // 返利
        RebateInfo rebateInfo = game.getFanliInfo();
        // Hidden when there is no rebate info or its text is empty; the text fields are only set
        // when it is shown.
        mLlRebate.setVisibility(
                rebateInfo == null || TextUtils.isEmpty(rebateInfo.getText()) ? View.GONE : View.VISIBLE);
        if (rebateInfo != null && !TextUtils.isEmpty(rebateInfo.getText())) {
            mTvRebateDes.setText(Html.fromHtml("" + rebateInfo.getText()));
            // The title gets the rebate time in parentheses only when a time is present; otherwise
            // it is the bare label.
            mTvRebate.setText(
                    "充值返利"
                            + (TextUtils.isEmpty(rebateInfo.getTime())
                            ? ""
                            : ("(" + rebateInfo.getTime() + ")")));
        }

        // 游戏简介
        mLlGameIntro.setVisibility(TextUtils.isEmpty(game.getSummary()) ? View.GONE : View.VISIBLE);
        mEtvGameIntro.bindToggles(
                4, mLayoutShowIntro, mLayoutRetractIntro);
        mEtvGameIntro.setText(Html.fromHtml("" + game.getSummary()));

        // The helpers read game and relativeGames directly, so they must run after those fields
        // are set.
        bindVip();
        bindRelativeGames();
        bindShortcuts();
        preloadGif(game.getImgList());

        // Posted so the reset to the top runs after the new content is laid out; the checks skip
        // it if the view was unbound in the meantime.
        mNestedScrollview.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (mNestedScrollview != null && AppUtils.isAlive(GameDetailFragment.this)) {
                            mNestedScrollview.scrollTo(0, 0);
                        }
                    }
                });

        // 首次显示“申请返利”引导
        mLayoutRequestRebate.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms later, and only when the host is a GameDetailActivity, to
                        // show the first-time guide anchored on the rebate-request layout.
                        if (AppUtils.isAlive(GameDetailFragment.this) && getActivity() instanceof GameDetailActivity) {
                            ((GameDetailActivity) getActivity()).setFirstNoviceGuide(mLayoutRequestRebate);
                        }
                    }
                },
                500);
    }

    /**
     * Downloads the first item's GIF ahead of time, but only on Wi-Fi; a null, empty or non-GIF
     * first item does nothing.
     */
    public final void preloadGif(List<ImageInfo> imageList) {
        // 预加载第一张gif图
        if (imageList == null
                || imageList.size() == 0
                || imageList.get(0) == null
                || TextUtils.isEmpty(imageList.get(0).getGifUrl())) {
            return;
        }
        if ("wifi".equalsIgnoreCase(NetworkUtils.getNetworkType())) {
            downloadGif(imageList.get(0));
        }
    }

    /**
     * Replaces the adapter's data in place; a null image list becomes empty so the adapter is
     * still cleared and refreshed.
     */
    public final void bindShortcuts() {
        shortcutAdapter.getData().clear();
        List<ImageInfo> imageList = game.getImgList();
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        shortcutAdapter.addAllData(imageList);
        shortcutAdapter.notifyDataSetChanged();
    }

    /**
     * Puts a header row before the game's VIP levels, so three levels become four rows; the
     * section is hidden when there are none.
     */
    public final void bindVip() {
        if (game.getVipTableInfo() != null && game.getVipTableInfo().size() != 0) {
            List<PayLevel> items = new ArrayList<>();
            PayLevel title = new PayLevel();
            title.setLevel("VIP等级");
            // A pay amount of -1 marks this entry as the header rather than a real level.
            title.setPayMoney(-1);
            items.add(title);
            items.addAll(game.getVipTableInfo());
            vipAdapter.getData().clear();
            vipAdapter.addAllData(items);
            vipAdapter.notifyDataSetChanged();
            mLlVip.setVisibility(View.VISIBLE);
        } else {
            mLlVip.setVisibility(View.GONE);
        }
    }

    /**
     * The related-games section is shown only when the list has items; otherwise the old adapter
     * data stays in place but is hidden.
     */
    public final void bindRelativeGames() {
        if (relativeGames != null && relativeGames.size() > 0) {
            relativeAdapter.getData().clear();
            relativeAdapter.addAllData(relativeGames);
            relativeAdapter.notifyDataSetChanged();
            mLlRelativeGames.setVisibility(View.VISIBLE);
        } else {
            mLlRelativeGames.setVisibility(View.GONE);
        }
    }

    /**
     * Bound through ButterKnife to three layouts, all routed here by view ID.
     */
    @OnClick({R.id.layout_qq, R.id.layout_request_rebate, R.id.layout_all_question})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_qq:
                AppUtils.openQqChat(game.getQq(), game.getQqUrl());
                break;
            case R.id.layout_request_rebate:
                // 申请返利
                EventTracker.logEvent("ACTION_CLICK_GAME_DETAIL_REQUEST_REBATE");
                // Logs the click first, so the event is recorded even when the user is not logged
                // in and only gets a toast.
                if (!UserManager.isLoggedIn()) {
                    ToastUtil.show("请先登录");
                    return;
                }
                Navigator.openRebateListCurrent();
                break;
            case R.id.layout_all_question:
                // 全部提问
                if (game != null) {
                    PageRouter.openQAList(game.getAppId());
                }
                break;
        }
    }

    /**
     * Returns at once if the GIF is already cached; otherwise downloads it in the background and
     * moves the file into the cache path. The result callback ignores the outcome.
     */
    public final void downloadGif(final ImageInfo itemData) {
        String path = ImageCachePaths.diskCacheDir + HashUtils.md5(itemData.getGifUrl()) + ".gif";
        File gifFile = new File(path);
        if (gifFile.exists()) {
            return;
        }

        AsyncLoader.execute(
                new AsyncLoader.RequestSupplier<Boolean>() {
                    @Override
                    public Boolean get() {
                        // The flag is cleared when the download ends, whether it succeeds or
                        // fails.
                        downloadingGif = true;
                        try {
                            String path =
                                    ImageCachePaths.diskCacheDir
                                            + HashUtils.md5(itemData.getGifUrl())
                                            + ".gif";
                            // Blocks on get() until the download finishes or fails, which is why
                            // this runs in the loader's supplier and not on the calling thread.
                            File downloadFile =
                                    ImageLoader.getRequestManager(getActivity())
                                            .load(itemData.getGifUrl())
                                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                            .get();
                            File targetFile = new File(path);
                            // If another download stored the file since the first check, it is
                            // deleted so the new download replaces it.
                            if (targetFile.exists()) {
                                FileUtils.deleteFileOrDir(path);
                            }
                            // The rename happens only when a file was returned and the target is
                            // gone, so a failed delete keeps the old file.
                            if (downloadFile != null && !targetFile.exists()) {
                                FileUtils.renameFile(downloadFile.getPath(), path);
                            }
                            downloadingGif = false;
                            return true;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached after any exception; clears the flag so later taps show the
                        // mobile-data prompt again.
                        downloadingGif = false;
                        return false;
                    }
                },
                new AsyncLoader.ResponseCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                    }
                });
    }

    /**
     * A null result or a total of zero shows the ask-a-question label and hides the list.
     */
    @Override
    public void onDataLoaded(PageResult<GoodsComment> result) {
        if (result == null || result.getTotal() == 0) {
            mTvAllQuestionNum.setText("去提问");
            mRecyclerViewQuestion.setVisibility(View.GONE);
        } else {
            // The count is wrapped in a font tag whose color is the integer value of the title
            // color resource.
            mTvAllQuestionNum.setText(
                    Html.fromHtml(
                            "共 <font color='"
                                    + getResources().getColor(R.color.ppx_text_title)
                                    + "'>"
                                    + result.getTotal()
                                    + "条</font> 提问"));
            mRecyclerViewQuestion.setVisibility(View.VISIBLE);
            // Clears before adding so each load replaces the question list rather than appending
            // to it.
            questionAdapter.clearData();
            questionAdapter.addAllData(result.getList());
            questionAdapter.notifyDataSetChanged();
        }
    }
}
