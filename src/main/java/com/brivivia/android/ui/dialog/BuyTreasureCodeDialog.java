/*
 * Shows a bottom sheet for buying treasure codes with points. The constructor inflates and binds
 * the layout. bindData then copies the item's point price, per-user limit and remaining stock into
 * the views and works out the purchase ceiling. Every quantity change, whether from the arrows,
 * the 5/10/50/100 shortcuts or typing, goes through the edit box: its watcher clamps the value and
 * calls setSelectedNum, which redraws the arrows, shortcut buttons, cost and buy button. Buying
 * checks login, phone and identity status, then sends id, issue and quantity to the presenter.
 * Cancel, back and outside touch all ask for confirmation first.
 */
package com.brivivia.android.ui.dialog;

import app.sdk.ui.helper.ContactUtils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import app.home.AppDetailLauncher;

import app.cache.user.UserManager;

import app.presenter.BuyTreasureCodePresenter;

import d.b.c.f.dialog.ConfirmDialog;

import app.util2.ToastUtil;

import sdk.base.BasePresenterDialog;

/**
 * <p>
 * 购买夺宝码对话框
 */
public class BuyTreasureCodeDialog extends BasePresenterDialog<BuyTreasureCodePresenter> implements BuyTreasureCodePresenter.BuyCallback {

    /**
     * 单个夺宝码需要的积分
     */
    public static int pointsPerCode = 0;

    /**
     * 当前期数中，每个用户限购数量
     */
    public static int limitPerUser = 0;

    /**
     * 最大购买数量 = min(剩余夺宝码, 每人限购数)
     */
    public static int maxBuyCount = 0;

    /**
     * 数量选择器上的数字
     */
    @BindView(R.id.et_num_by_select)
    public EditText mEtNumBySelect;
    /**
     * 所需积分
     */
    @BindView(R.id.tv_need_cost_integral)
    public TextView mTvNeedCostIntegral;
    /**
     * 用户拥有的积分
     */
    @BindView(R.id.tv_surplusl_num)
    public TextView mTvSurpluslNum;
    /**
     * Shows the price line, e.g. "20积分=1个夺宝码" when the item's score is 20.
     */
    @BindView(R.id.tv_need_coin)
    public TextView mTvNeedCoin;
    /**
     * Shows remaining stock and the per-user limit, both written in bindData.
     */
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    /**
     * 向下按钮
     */
    @BindView(R.id.tv_num_down)
    public TextView mTvNumDown;
    /**
     * 向上按钮
     */
    @BindView(R.id.tv_num_up)
    public TextView mTvNumUp;
    /**
     * 数量选择按钮
     */
    @BindView(R.id.bt_num_5)
    public Button mBtNum5;
    @BindView(R.id.bt_num_10)
    public Button mBtNum10;
    @BindView(R.id.bt_num_50)
    public Button mBtNum50;
    @BindView(R.id.bt_num_100)
    public Button mBtNum100;
    /**
     * refreshBuyButton swaps this button's text, color and background between the "积分不足" look and
     * the "购买" look.
     */
    @BindView(R.id.bt_buy)
    public AlphaButton mBtBuy;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    /**
     * 取消按钮
     */
    @BindView(R.id.btn_cancel)
    public ImageView mBtnCancel;
    /**
     * Returned by ButterKnife.bind in setContentView and released in onDetachedFromWindow.
     */
    public Unbinder unbinder;
    /**
     * Stays null when the constructor receives null, in which case bindData is never run.
     */
    public SeizeTreasureBaseInfo baseInfo;
    /**
     * 当前选中的购买数量
     */
    public int selectedNum = 0;
    /**
     * Item id from baseInfo.getId(), sent with the purchase request.
     */
    public int treasureId;
    /**
     * 用户拥有的积分
     */
    public int userIntegral = 0;
    /**
     * 夺宝期数
     */
    public int periodNum;
    /**
     * 积分是否不足
     */
    public boolean integralInsufficient = false;

    public BuyTreasureCodeDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_buy_treasure_code);

        // 设置位置和大小
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowParams.width = dm.widthPixels;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowParams);
    }

    /**
     * The theme constructor must run first so the views are bound before bindData writes to them.
     * With null input it returns early: the views keep their layout defaults, and the static price
     * and limits keep whatever an earlier dialog set.
     */
    public BuyTreasureCodeDialog(Activity activity, SeizeTreasureBaseInfo baseInfo) {
        this(activity, R.style.PpxAppTheme_Dialog);

        if (baseInfo == null) {
            return;
        }

        // 设置基础信息
        treasureId = baseInfo.getId();
        periodNum = baseInfo.getOpenIssue();

        this.baseInfo = baseInfo;
        bindData();

    }

    /**
     * Reads the static ceiling, so it reflects the most recently bound dialog.
     */
    public static int getMaxBuyCount() {
        return maxBuyCount;
    }

    /**
     * Static helper used by the text watcher; it calls setSelectedNum on the given dialog.
     */
    public static void setSelectedNumOf(BuyTreasureCodeDialog buyDialog, int selectedNum) {
        buyDialog.setSelectedNum(selectedNum);
    }

    @Override
    public BuyTreasureCodePresenter createPresenter() {
        // Passes this dialog as the BuyCallback so the presenter can report onBuySuccess.
        return new BuyTreasureCodePresenter(this);
    }

    /**
     * 绑定数据到 View
     */
    public final void bindData() {
        // pointsPerCode, limitPerUser and maxBuyCount are static, so they hold the most recently
        // bound item's values for every instance.
        pointsPerCode = baseInfo.getScore();
        limitPerUser = baseInfo.getPurchaseLimit();

        mTvNeedCoin.setText(pointsPerCode + "积分=1个夺宝码");
        // Remaining stock: a total of 100 with 97 sold leaves 3.
        int surplus = baseInfo.getTotal() - baseInfo.getSoldNum();
        mTvDesc.setText("剩余" + surplus + "个夺宝码 (本期每人限购" + limitPerUser + "个)");

        // Ceiling for any selection. With 3 left and a limit of 5 it is 3; with 10 left and a
        // limit of 5 it is 5.
        maxBuyCount = Math.min(surplus, limitPerUser);
        // A logged-out user keeps userIntegral at 0, so any positive cost shows the
        // insufficient-points state.
        if (UserManager.isLogin()) {
            userIntegral = UserManager.getUserInfo().getIntegral();
        }
        mTvSurpluslNum.setText(String.valueOf(userIntegral));
        // The watcher is not attached yet, so this text is not clamped. setSelectedNum(1) is
        // therefore called directly to draw the initial state.
        setNumText(1);
        setSelectedNum(1);
        // Each call adds one more watcher, so calling bindData a second time would attach a second
        // one.
        bindNumWatcher();

        Glide.with(this.getContext()).load(baseInfo.getIcon()).into(mIvIcon);
    }

    /**
     * 绑定选择数量监听
     */
    public final void bindNumWatcher() {
        mEtNumBySelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the box itself, which holds the same content as s.
                String numStr = mEtNumBySelect.getText().toString();
                // An empty box, e.g. after the user deletes every digit, leaves selectedNum
                // unchanged.
                if (!TextUtils.isEmpty(numStr)) {
                    int num = Integer.parseInt(numStr);
                    // Editing s inside afterTextChanged re-enters this method: the clear pass sees
                    // an empty box, and the append pass sees the clamped value and sets it.
                    // Example: ceiling 3, user types 50; the box becomes "3", the toast says 3,
                    // and both the nested pass and this outer pass set selectedNum to 3.
                    if (num > getMaxBuyCount()) {
                        s.clear();
                        num = getMaxBuyCount();
                        s.append(String.valueOf(num));
                        ToastUtil.show("您当前只能购买" + num + "个夺宝码");
                    }
                    setSelectedNumOf(BuyTreasureCodeDialog.this, num);
                }
            }
        });
    }

    /**
     * 设置编辑框显示的数量
     */
    public final void setNumText(int num) {
        // Only changes the text; the watcher from bindNumWatcher turns it into a clamped
        // setSelectedNum call.
        String realNum = num + "";
        mEtNumBySelect.setText(realNum);
    }

    /**
     * 设置选中的数字个数
     */
    public final void setSelectedNum(int n) {
        // Every refresh below reads selectedNum, so it must be stored first.
        selectedNum = n; // 赋值
        refreshArrows();
        refreshNumButtons();
        refreshCostIntegral();
        refreshBuyButton();
    }

    /**
     * 刷新数量调整箭头
     */
    public final void refreshArrows() {
        // Branches are tested in order, so with a ceiling of 1 and a selection of 1 the minimum
        // branch wins: down is off and up stays on. setSelected drives the arrows' selected-state
        // styling.
        if (selectedNum > 1 && selectedNum < maxBuyCount) {
            // 可选范围: (1, N)
            mTvNumDown.setSelected(true);
            mTvNumUp.setSelected(true);
        } else if (selectedNum <= 1) {
            // 到达最小值，无法再减少
            mTvNumDown.setSelected(false);
            mTvNumUp.setSelected(true);
        } else if (selectedNum >= maxBuyCount) {
            // 到达最大值，无法再增加
            mTvNumDown.setSelected(true);
            mTvNumUp.setSelected(false);
        } else {
            mTvNumDown.setSelected(false);
            mTvNumUp.setSelected(true);
        }
    }

    /**
     * 刷新中间的可选数字按钮
     */
    public final void refreshNumButtons() {
        // 更新5/10/50/100的选中状态
        switch (selectedNum) {
            // Only an exact match lights a shortcut; a selection of 7, or one clamped to 3, clears
            // all four.
            case 5:
                setNumButtonsSelected(true, false, false, false);
                break;
            case 10:
                setNumButtonsSelected(false, true, false, false);
                break;
            case 50:
                setNumButtonsSelected(false, false, true, false);
                break;
            case 100:
                setNumButtonsSelected(false, false, false, true);
                break;
            default:
                setNumButtonsSelected(false, false, false, false);
                break;
        }
    }

    /**
     * 刷新所需积分
     */
    public final void refreshCostIntegral() {
        // Example: 5 codes at 20 points each shows "100积分".
        if (selectedNum >= 0) {
            mTvNeedCostIntegral.setText(selectedNum * pointsPerCode + "积分");
        } else {
            mTvNeedCostIntegral.setText("积分");
        }
    }

    /**
     * 刷新底部购买按钮
     */
    public final void refreshBuyButton() {
        // A selection of 0 or below leaves the button as it is.
        if (selectedNum > 0) {
            // Compares the total cost with the points read in bindData: 5 × 20 = 100 against 80
            // owned is insufficient.
            if (selectedNum * pointsPerCode > userIntegral) {
                // 设置积分不足提示
                mBtBuy.setText("积分不足");
                mBtBuy.setTextColor(getContext().getResources().getColor(R.color.ppx_text_hint));
                mBtBuy.setBackground(getContext().getResources().getDrawable(R.drawable.app_shape_bt_gray_r24));
                integralInsufficient = true;
            } else if (integralInsufficient) {
                // 设置可高亮购买
                mBtBuy.setText("购买");
                // The buyable look is restored only when the flag shows it was switched away, so
                // the button keeps its layout look until points first fall short.
                mBtBuy.setTextColor(getContext().getResources().getColor(R.color.ppx_text_white));
                mBtBuy.setBackground(getContext().getResources().getDrawable(R.drawable.app_shape_bt_blue_r24));
                integralInsufficient = false;
            }
        }
    }

    /**
     * 设置5/10/50/100的选中状态
     */
    public final void setNumButtonsSelected(boolean... selected) {
        // Needs at least four values, in 5, 10, 50, 100 order; fewer would throw
        // ArrayIndexOutOfBoundsException.
        mBtNum5.setSelected(selected[0]);
        mBtNum10.setSelected(selected[1]);
        mBtNum50.setSelected(selected[2]);
        mBtNum100.setSelected(selected[3]);
    }

    /* ==================================================== 监听器/回调 ==================================================== */

    /**
     * 购买结果回调
     */
    @Override
    public void onBuySuccess(SeizeTreasureBaseInfo baseInfo) {
        // 跳到购买结果页面
        AppDetailLauncher.openBuyResult(baseInfo);
        // Calls dismiss rather than cancel, so no give-up confirmation appears after a successful
        // purchase.
        dismiss();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_cancel, R.id.tv_num_down, R.id.tv_num_up, R.id.bt_num_5, R.id.bt_num_10, R.id.bt_num_50, R.id.bt_num_100, R.id.bt_buy})
    public void onClick(View v) {

        // Shortcut and arrow clicks only write the edit box; the watcher clamps and applies the
        // value. With a ceiling of 5, the 100 shortcut ends at 5 with a toast.
        switch (v.getId()) {

            case R.id.bt_num_5:
                // 购买 5 个夺宝码
                setNumText(5);
                break;
            case R.id.bt_num_10:
                // 购买 10 个夺宝码
                setNumText(10);
                break;
            case R.id.bt_num_50:
                // 购买 50 个夺宝码
                setNumText(50);
                break;
            case R.id.bt_num_100:
                // 购买 100 个夺宝码
                setNumText(100);
                break;

            case R.id.btn_cancel:
                confirmGiveUp();
                break;

            case R.id.tv_num_down:
                // Down stops at 1: from 1 the target 0 is ignored.
                int numDown = selectedNum - 1;
                if (numDown > 0) {
                    setNumText(numDown);
                }
                break;

            case R.id.tv_num_up:
                int numUp = selectedNum + 1;
                // Going up past the ceiling shows the limit toast instead of changing the count.
                if (numUp > maxBuyCount) {
                    // 当前选择的最大范围 (1, N]
                    ToastUtil.show("您当前只能购买" + maxBuyCount + "个夺宝码");
                } else {
                    setNumText(numUp);
                }
                break;

            case R.id.bt_buy:
                // The checks run in order: login, bound phone number, then real-name status equal
                // to 1. The first one that fails opens its screen, shows a toast and stops the
                // purchase.
                if (!UserManager.isLogin()) {
                    // 拉起登录
                    AppDetailLauncher.openLogin();
                    ToastUtil.show("请先登录");
                    return;
                } else if (TextUtils.isEmpty(UserManager.getUserInfo().getMobile())) {
                    // 绑定手机号
                    ContactUtils.bindPhone();
                    ToastUtil.show("请先绑定手机号");
                    return;
                } else if (UserManager.getUserInfo().getRealNameStatus() != 1) {
                    // 实名验证
                    AppDetailLauncher.openRealNameAuth();
                    ToastUtil.show("请先实名认证");
                    return;
                }

                // presenter is inherited from the base dialog; success comes back through
                // onBuySuccess.
                presenter.submitBuy(treasureId, periodNum, selectedNum);

                break;

            default:
                break;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated without a parent, and that same view is passed to super and to
        // ButterKnife. ButterKnife.bind locates the matching _ViewBinding class and builds it with
        // this view.
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(view);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding clears the view fields and click listeners; unbinder is null only if
        // setContentView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 确认放弃积分支付
     */
    public final void confirmGiveUp() {
        // Choosing "取消" dismisses this buy dialog; the other action only gets its label here.
        ConfirmDialog dialog = new ConfirmDialog(getContext(), "是否放弃本次积分支付？");
        dialog.setPrimaryButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses dismiss, not cancel, because cancel is overridden to reopen this
                // confirmation.
                dismiss();
            }
        });
        dialog.setSecondaryText("继续支付");
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void cancel() {
        // Sends every cancel, including the outside touch enabled in the constructor, to the
        // confirmation instead of closing.
        confirmGiveUp();
    }

    @Override
    public void onBackPressed() {
        // 单击返回键，二次确认
        confirmGiveUp();
    }

}
