/*
 * Shows one game-role listing for sale, loaded by the presenter from the goods id in the launching
 * intent, and lets the viewer buy it or lets its owner withdraw, edit or follow it up.
 * createPresenter reads the id, onCreate sets up the image and related-listing lists and asks the
 * presenter to refresh, and the presenter answers through showGoods, showEmpty, showLoading,
 * hideLoading, onSubmitSuccess and onSubmitFailed. goodsInfo is the shared state: showGoods sets
 * it, and updateViews and onClick both read it. The pair isSelfState and goodsStatus decides which
 * bottom panel, labels and click actions appear.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.GoodsImgsListAdapter;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.util2.BroadcastUtils;
import app.util2.DesUtils;
import app.util2.ToastUtil;
import app.analytics.EventTracker;
import app.config.BroadcastActions;
import app.config.ImageLoader;
import app.config.ServerConfig;
import app.data.entity.GoodsItem;
import app.home.PageRouter;
import app.util.AppUtils;
import app.presenter.GoodsStatusPresenter;
import app.sdk.ui.helper.StatusViewHelper;
import app.model.AppInfo;
import app.cache.user.UserManager;
import d.b.c.f.dialog.ConfirmDialog;

import java.text.SimpleDateFormat;

public class GoodsDetailActivity extends BaseTitleActivity<GoodsStatusPresenter> implements GoodsStatusPresenter.GoodsView, View.OnClickListener {

    //region UI定义
    @BindView(R.id.iv_game_icon)
    public ImageView mIvGameIcon;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.tv_game_class_name)
    public TextView mTvGameClassName;
    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;
    @BindView(R.id.btn_magic)
    public MagicButton mBtnMagic;

    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_alt_name)
    public TextView mTvAltName;
    @BindView(R.id.tv_server_name)
    public TextView mTvServerName;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;

    @BindView(R.id.layout_second_pwd)
    public LinearLayout mLayoutSecondPwd;
    @BindView(R.id.tv_second_pwd_txt)
    public TextView mTvSecondPwdTxt;
    @BindView(R.id.tv_second_pwd)
    public TextView mTvSecondPwd;
    @BindView(R.id.tv_second_pwd_tip)
    public TextView mTvSecondPwdTip;
    @BindView(R.id.tv_verify_desc)
    public TextView mTvVerifyDesc;
    @BindView(R.id.tv_verify_success)
    public TextView mTvVerifySuccess;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.recycler_view_images)
    public RecyclerView mRecyclerViewImages;

    @BindView(R.id.iv_more)
    public ImageView mIvMore;
    @BindView(R.id.recycler_view_relative)
    public RecyclerView mRecyclerViewRelative;
    @BindView(R.id.layout_relative_trade)
    public LinearLayout mLayoutRelativeTrade;
    @BindView(R.id.nested_scrollview)
    public NestedScrollView mNestedScrollview;

    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;

    @BindView(R.id.layout_submit)
    public LinearLayout mLayoutSubmit;

    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.tv_status_tips)
    public TextView mTvStatusTips;
    @BindView(R.id.tv_operate)
    public TextView mTvOperate;
    @BindView(R.id.tv_modify)
    public TextView mTvModify;
    @BindView(R.id.layout_status)
    public RelativeLayout mLayoutStatus;

    /**
     * Non-cancelable dialog shown by showLoading and dismissed by onSubmitSuccess, onSubmitFailed
     * or onDestroy.
     */
    public ProgressDialog progressDialog;
    /**
     * Covers the scroll view with loading or retry messages until showGoods dismisses it.
     */
    public StatusViewHelper loadingView;

    public GoodsImgsListAdapter imgsAdapter;
    public MarketListAdapter relativeAdapter;

    /**
     * Last listing delivered by showGoods; null before the first delivery, and onSubmitSuccess
     * changes its status in place.
     */
    public GoodsItem goodsInfo;

    /**
     * Read from the intent in createPresenter; also used as the id for the purchase route in
     * onClick.
     */
    public String goodsId;
    //endregion

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_goods_detail;
    }

    @Override
    public GoodsStatusPresenter createPresenter() {
        // finish() only schedules closing, so with an empty or missing id the page event is still
        // logged and a presenter is still built with that id.
        goodsId = getIntent().getStringExtra("INTENG_KEY_GOODS_ID");
        if (TextUtils.isEmpty(goodsId)) {
            finish();
        }
        // Concatenating with an empty string turns a null id into the text null before it is
        // logged.
        EventTracker.logPage("OPEN_GOODS_DETAIL", "" + goodsId);
        return new GoodsStatusPresenter(this, goodsId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wraps the content scroll view so loading and error messages stand in for the listing
        // until data arrives.
        loadingView = new StatusViewHelper(mNestedScrollview);
        setTitle2("角色详情");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);

        //图集
        mRecyclerViewImages.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewImages.setHasFixedSize(false);
        // Nested scrolling is off on both lists so they lay out at full height inside the outer
        // NestedScrollView and scroll with it.
        mRecyclerViewImages.setNestedScrollingEnabled(false);

        //相关交易
        mRecyclerViewRelative.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewRelative.setHasFixedSize(false);
        mRecyclerViewRelative.setNestedScrollingEnabled(false);

        imgsAdapter = new GoodsImgsListAdapter();
        relativeAdapter = new MarketListAdapter();
        // A tapped related listing opens a new detail page for it and this one finishes, so detail
        // pages do not pile up on the back stack.
        relativeAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<GoodsItem>() {
            @Override
            public void onItemClick(int position, GoodsItem data) {
                PageRouter.openGoodsDetail(data.getGoodsId());
                finish();
            }
        });

        mRecyclerViewImages.setAdapter(imgsAdapter);
        mRecyclerViewRelative.setAdapter(relativeAdapter);

        mTvVerifySuccess.setClickable(false);

        // First load; the presenter replies through showGoods on success or showEmpty on failure.
        presenter.refreshGoods();
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the window it was shown
        // in.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();

        // The check on mRecyclerViewImages skips list cleanup when the bound views are already
        // null, which is the state unbind leaves them in.
        if (mRecyclerViewImages != null) {
            imgsAdapter.clearData();
            mRecyclerViewImages.setAdapter(null);
            relativeAdapter.clearData();
            mRecyclerViewRelative.setAdapter(null);
        }
    }

    /**
     * Redraws the page from goodsInfo, which must already be set; it runs after each showGoods and
     * again in onSubmitSuccess after the status is changed locally.
     */
    public final void updateViews() {

        AppInfo gameInfo = goodsInfo.getAppInfo();
        // Icon, game name, class, size and the button are only updated when the listing carries
        // app info; otherwise they keep what they showed before.
        if (gameInfo != null) {
            ImageLoader.getRequestManager(BaseApplication.getAppContext())
                    .load(gameInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(mIvGameIcon);
            mTvGameName.setText("" + gameInfo.getAppName());
            mTvGameClassName.setText("" + gameInfo.getClassName());
            mTvFileSize.setText(AppUtils.formatFileSize(gameInfo.getPackageBytes()));

            // The app info is handed to the button as its tag before refreshState is asked to
            // redraw it.
            mBtnMagic.setTag(gameInfo);
            mBtnMagic.refreshState();
        }

        // Only the label goes through wrapWithFontColor; the value is appended after the closing
        // tag and is parsed by Html.fromHtml along with it.
        mTvAltName.setText(Html.fromHtml(wrapWithFontColor("小号名称：") + goodsInfo.getAltNickname()));
        mTvServerName.setText(Html.fromHtml(wrapWithFontColor("游戏区服：") + goodsInfo.getServerName()));
        mTvPrice.setText("¥" + goodsInfo.getGoodsMoney());

        int isSelfState = goodsInfo.getIsSelfState();
        int goodsStatus = goodsInfo.getGoodsStatus();

        String sePwd = "";
        // Decrypts only when secret info is present; otherwise sePwd stays empty, and the row
        // below hides when either the cipher text or its decrypted result is empty.
        if (!TextUtils.isEmpty(goodsInfo.getSecretInfo())) {
            sePwd = DesUtils.decryptDes(goodsInfo.getSecretInfo(), DesUtils.DES_KEY_TEXT);
        }
        //二级密码，存在获取到的不为空，且解密后也不为空的情况
        mLayoutSecondPwd.setVisibility(!TextUtils.isEmpty(goodsInfo.getSecretInfo()) && !TextUtils.isEmpty(sePwd) ? View.VISIBLE : View.GONE);

        // With isSelfState 0 the row only states that a second password exists and shows the tip;
        // any other value shows the decrypted text.
        mTvSecondPwdTip.setVisibility(isSelfState == 0 ? View.VISIBLE : View.GONE);
        mTvSecondPwdTxt.setText(isSelfState == 0 ? "二级密码： 有" : "二级密码： " + sePwd);

        // 审核说明
        mTvVerifyDesc.setText(Html.fromHtml("" + goodsInfo.getVerifyDesc()));

        // 审核通过说明
        mTvVerifySuccess.setVisibility((goodsStatus == 3 || goodsStatus == 2 || goodsStatus == 1) ? View.VISIBLE : View.GONE);

        mTvTitle.setText("" + goodsInfo.getGoodsTitle());
        mTvContent.setText("" + goodsInfo.getGoodsDesc());

        // isSelfState 0 shows the buy bar; any other value shows the status panel, where the
        // rejection cause appears only for status -1 and the edit button only for status 0.
        if (isSelfState == 0) {
            mLayoutSubmit.setVisibility(View.VISIBLE);
            mLayoutStatus.setVisibility(View.GONE);
        } else {
            mLayoutSubmit.setVisibility(View.GONE);
            mLayoutStatus.setVisibility(View.VISIBLE);

            mTvStatusTips.setVisibility(goodsStatus == -1 ? View.VISIBLE : View.GONE);
            mTvStatusTips.setText(goodsStatus == -1 ? "" + goodsInfo.getCause() : "");

            mTvModify.setVisibility(goodsStatus == 0 ? View.VISIBLE : View.GONE);
        }

        String timeTip = "";
        // New formatter on each call, using the device's default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Status picks the status label, operate-button text, buy-bar text and style, and time
        // label; only status 1 leaves the buy bar clickable, -2 and 4 share a branch, and status 3
        // labels depend on isSelfState being 2. Any other value changes none of these and leaves
        // timeTip empty.
        switch (goodsStatus) {
            case -2:
            case 4:
                mTvStatus.setText("已撤销");
                mTvOperate.setText("修改");

                mTvSubmit.setText("该商品已下架");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);

                timeTip = wrapWithFontColor("申请时间：");
                break;
            case -1:
                timeTip = wrapWithFontColor("申请时间：");
                mTvStatus.setText("审核不通过");
                mTvOperate.setText("修改");

                mTvSubmit.setText("审核不通过，无法购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case 0:
                timeTip = wrapWithFontColor("申请时间：");
                mTvStatus.setText("审核中");
                mTvOperate.setText("撤销");

                mTvSubmit.setText("角色审核中，暂无法购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case 1:
                mTvStatus.setText("出售中");
                mTvOperate.setText("撤销");

                mTvSubmit.setText("立即购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_theme_18);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_white));
                mTvSubmit.setClickable(true);

                timeTip = wrapWithFontColor("出售时间：");
                break;
            case 2:
                timeTip = wrapWithFontColor("出售时间：");
                mTvStatus.setText("角色交易中...");
                mTvOperate.setText("联系客服");

                mTvSubmit.setText("角色交易中，暂无法购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case 3:
                timeTip = wrapWithFontColor("成交时间：");
                mTvStatus.setText(isSelfState == 2 ? "已购买" : "已出售");
                mTvOperate.setText(isSelfState == 2 ? "使用说明" : "查看积分");

                mTvSubmit.setText("角色已售出");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            default:
                break;
        }
        // The time is scaled by 1000 as a long, so seconds become milliseconds without int
        // overflow; e.g. 1000 becomes 1,000,000 ms, which formats as 16 minutes 40 seconds past
        // the epoch in UTC.
        mTvTime.setText(Html.fromHtml(timeTip + "" + format.format(goodsInfo.getGoodsTime() * 1000L)));

        //图集
        imgsAdapter.getData().clear();
        imgsAdapter.addAllData(goodsInfo.getPhotoList());
        imgsAdapter.notifyDataSetChanged();

        //相关交易
        if (goodsInfo.getRelateList() == null || goodsInfo.getRelateList().size() == 0) {
            mLayoutRelativeTrade.setVisibility(View.GONE);
        } else {
            mLayoutRelativeTrade.setVisibility(View.VISIBLE);
            relativeAdapter.getData().clear();
            relativeAdapter.addAllData(goodsInfo.getRelateList());
            relativeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The binding class wires these ids to this method through debounced listeners.
     */
    @OnClick({R.id.iv_game_icon, R.id.iv_more, R.id.tv_submit, R.id.tv_operate, R.id.tv_modify})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_game_icon:
                // The icon does nothing when the listing has no app info.
                AppInfo appInfo = goodsInfo.getAppInfo();
                if (appInfo != null) {
                    PageRouter.openGameDetailAtFirstTab(appInfo.getAppId(), appInfo.getAppName(), 2);
                }
                break;
            case R.id.iv_more:
                AppInfo appInfo2 = goodsInfo.getAppInfo();

                if (appInfo2 != null) {
                    // The app info is broadcast locally first, then main tab 3 is opened.
                    Intent intent = new Intent(BroadcastActions.MARKET_SEARCH_THIS_APP);
                    intent.putExtra("appInfo", appInfo2);
                    BroadcastUtils.sendLocalBroadcast(intent);

                    PageRouter.openMainTab(3, null);
                }
                break;
            case R.id.tv_submit: //提交
                // A user who is not logged in is sent to login and nothing else happens.
                if (!UserManager.isLoggedIn()) {
                    PageRouter.requireLogin();
                    return;
                }
                // Status 1 opens payment for the intent's goods id and logs the alt id and app id,
                // using 0 when app info is missing; status 2 and any other status only show a
                // toast.
                switch (goodsInfo.getGoodsStatus()) {
                    case 1: // 出售中
                        if (!UserManager.isLoggedIn()) {
                            PageRouter.requireLogin();
                            showToast("请先登录");
                            return;
                        }
                        PageRouter.openPayRole("" + goodsId);
                        EventTracker.logEvent("ACTION_CLICK_GOODS_DETAIL_BUY_NOW", goodsInfo.getAltId(), goodsInfo.getAppInfo() == null ? "0" : goodsInfo.getAppInfo().getAppId());
                        break;
                    case 2: // 角色交易中
                        ToastUtil.show("该角色正在交易，暂无法购买");
                        break;
                    default:
                        ToastUtil.show("数据错误，请退出该界面重进");
                        break;
                }
                break;
            case R.id.tv_operate:
                // Statuses 0 and 1 ask for confirmation before the presenter submits the
                // withdrawal, whose result comes back through onSubmitSuccess or onSubmitFailed;
                // -2, 4 and -1 reopen the sale form; 2 opens the service center.
                switch (goodsInfo.getGoodsStatus()) {
                    case 0: //审核中
                    case 1: // 出售中
                        ConfirmDialog confirmDialog = new ConfirmDialog(GoodsDetailActivity.this, "确定撤销该小号的出售？");
                        confirmDialog.setTitle("提示");
                        confirmDialog.setPrimaryText("取消");
                        confirmDialog.setSecondaryButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.submitGoods(goodsInfo.getGoodsId());
                            }
                        });
                        confirmDialog.show();
                        break;
                    case -2: //已撤销
                    case 4:
                    case -1: // 审核不通过
                        PageRouter.openApplySaleRole(goodsInfo.getGoodsId());
                        break;
                    case 2: //角色交易中
                        PageRouter.openServiceCenter();
                        break;
                    case 3: // 已出售/已购买
                        // For status 3, isSelfState 2 shows a one-button dialog with the
                        // server-configured usage text; any other value opens the integral detail
                        // page with 0.
                        if (goodsInfo.getIsSelfState() == 2) {
                            ConfirmDialog dialog = new ConfirmDialog(GoodsDetailActivity.this, "" + ServerConfig.tradingGoodsUseAltDesc);
                            dialog.setSingleButton(true);
                            dialog.setPrimaryText("确定");
                            dialog.setTitle("使用说明");
                            dialog.setMessageGravity(Gravity.LEFT);
                            dialog.setPrimaryTextColor(getResources().getColor(R.color.ppx_theme));
                            dialog.show();
                        } else {
                            PageRouter.openIntegralDetail(0);
                        }
                        break;
                    default:
                        ToastUtil.show("数据错误，请退出该界面重进");
                        break;
                }
                break;
            case R.id.tv_modify:
                PageRouter.openApplySaleRole(goodsInfo.getGoodsId());
                break;
        }
    }

    /**
     * getColor returns a packed ARGB int, so the color attribute holds a decimal number rather
     * than a hex code; opaque colors have the top bit set and print as negative. The string only
     * takes effect after Html.fromHtml.
     */
    public final String wrapWithFontColor(String value) {
        return "<font color='" + getResources().getColor(R.color.ppx_text_content) + "'>" + value + "</font>";
    }

    //region Presenter Call
    @Override
    public void showGoods(GoodsItem goodsItem) {
        // Replies that arrive after the page began finishing are dropped without touching the
        // views.
        if (isFinishing()) {
            return;
        }
        // goodsInfo must be stored before updateViews, which reads it.
        loadingView.dismiss();
        goodsInfo = goodsItem;
        updateViews();
    }

    @Override
    public void showEmpty() {
        if (isFinishing()) {
            return;
        }
        // On failure the overlay shows a retry message, and a tap runs refreshGoods again.
        loadingView.showMessageAction("加载失败，请点击屏幕重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refreshGoods();
            }
        });
    }

    @Override
    public void hideLoading() {
        // Puts the loading message on the overlay.
        loadingView.showMessage("正在加载中...");
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void onSubmitFailed() {
        progressDialog.dismiss();
    }

    /**
     * Sets status 4 locally instead of reloading, so updateViews switches to the withdrawn layout
     * without asking the server again.
     */
    @Override
    public void onSubmitSuccess() {
        showToast("撤销成功");
        progressDialog.dismiss();
        goodsInfo.setGoodsStatus(4);
        updateViews();
    }
    //endregion
}
