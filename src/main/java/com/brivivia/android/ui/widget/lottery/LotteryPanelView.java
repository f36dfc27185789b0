/*
 * A lottery board of eight image tiles and a start button, where a focus highlight runs from tile
 * to tile, speeds up, then slows and stops on a chosen tile. Tapping start only calls
 * OnStartListener. The caller then calls start(), and later stopAt() with the winning index, and
 * OnPrizeListener fires when the highlight lands there. Spinning and background blinking each run
 * on a worker thread that sleeps and posts frame updates to the UI thread. A per-run token plus
 * the spinning and blinking flags end these loops, and resetState on detach stops both.
 */
package com.brivivia.android.ui.widget.lottery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

import com.brivivia.android.ui.widget.lottery.PanelItem;
import app.util2.ToastUtil;

import java.util.List;

public class LotteryPanelView extends FrameLayout{

    public PanelItemView fourthItem;
    public PanelItemView firstItem;
    public PanelItemView secondItem;
    public PanelItemView thirdItem;
    public PanelItemView sixthItem;
    public PanelItemView ninthItem;
    public PanelItemView eighthItem;
    public PanelItemView seventhItem;

    public ImageView bgImage1;
    public ImageView bgImage2;

    public LinearLayout startButton;

    public TextView tipsText;

    /**
     * The order of this array is the order the spin visits the tiles. Indices here are the
     * positions that stopAt and setImgUrlList refer to.
     */
    public PanelItem[] itemViews = new PanelItem[8];

    // 当前焦点位置
    public int position = 0;
    // 转动的步数
    public int tickCount = 0;
    // 目标位置
    public int targetIndex = 0;

    // 背景闪烁
    public boolean blinking = false;
    // 焦点转动
    public boolean spinning = false;
    // 已指定目标位置，开始减速
    public boolean slowingDown = false;

    /**
     * Each spin or blink run stores a fresh token. A worker loop and its posted frames act only
     * while their token is still current, so starting again abandons the older loop.
     */
    private volatile Object spinToken;
    private volatile Object blinkToken;

    // 焦点转动时每一帧之间的间隔时长
    public int delay = 150;

    public OnStartListener startListener;
    public OnPrizeListener prizeListener;

    public List<String> imgUrls;

    public LotteryPanelView(Context context) {
        this(context, null);
    }

    public LotteryPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.app_view_lottery_panel, this);
        bindViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startBlinking();
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the flags ends both worker loops. onAttachedToWindow restarts blinking if the
        // view is attached again.
        resetState();
        super.onDetachedFromWindow();
    }

    /**
     * 设置开始按钮是否可用
     * @param isDraw 是否可用
     */
    public void setDrawEnable(boolean isDraw){
        startButton.setEnabled(isDraw);
    }

    /**
     * 设置图片
     * @param imgUrlList 图片URL列表
     */
    public void setImgUrlList(List<String> imgUrlList) {
        // URLs are applied in itemViews order, so the first goes to item4. Entries past eight are
        // ignored, and a null list changes no tiles.
        imgUrls = imgUrlList;
        if (imgUrls != null) {
            int len = Math.min(imgUrls.size(), 8);
            for (int i = 0; i < len; i++) {
                itemViews[i].setImgUrl(imgUrls.get(i));
            }
        }
    }

    /**
     * 设置开始抽奖回调
     * @param callback 回调
     */
    public void setStartCallback(OnStartListener callback) {
        this.startListener = callback;
    }

    /**
     * 设置提示文字
     * @param tips 提示文字
     */
    public void setTips(String tips) {
        tipsText.setText(tips);
    }

    public void start(){
        // Ignored while a spin is running, so a second spin loop cannot start.
        if(!isSpinning()){
            startSpinning();
        }
    }

    /**
     * 初始化
     */
    public final void bindViews() {
        bgImage1 = (ImageView) findViewById(R.id.bg_1);
        bgImage2 = (ImageView) findViewById(R.id.bg_2);

        firstItem = (PanelItemView) findViewById(R.id.item1);
        secondItem = (PanelItemView) findViewById(R.id.item2);
        thirdItem = (PanelItemView) findViewById(R.id.item3);
        fourthItem = (PanelItemView) findViewById(R.id.item4);
        sixthItem = (PanelItemView) findViewById(R.id.item6);
        seventhItem = (PanelItemView) findViewById(R.id.item7);
        eighthItem = (PanelItemView) findViewById(R.id.item8);
        ninthItem = (PanelItemView) findViewById(R.id.item9);

        startButton = (LinearLayout) findViewById(R.id.layout_start);
        tipsText = (TextView) findViewById(R.id.tv_tips);

        // 注意数组中各个位置的顺序
        itemViews[0] = fourthItem;
        // Together these give the order 4,1,2,3,6,9,8,7. The spin advances one index per frame and
        // wraps from 7 back to 0.
        itemViews[1] = firstItem;
        itemViews[2] = secondItem;
        itemViews[3] = thirdItem;
        itemViews[4] = sixthItem;
        itemViews[5] = ninthItem;
        itemViews[6] = eighthItem;
        itemViews[7] = seventhItem;

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSpinning()) {
                    ToastUtil.show("正在抽奖中，请稍候...");
                } else {
                    // Starting is left to the listener, which decides whether to call start().
                    if (startListener != null) {
                        startListener.onStart();
                    }
                }
            }
        });

    }

    /**
     * 开始转动
     */
    public void startSpinning() {
        // Resets speed and position for the new run. Position 0 stays unfocused until the first
        // frame, which moves focus to index 1.
        spinning = true;
        slowingDown = false;
        position = 0;
        delay = 150;

        for (int i = 0; i < 8; i++) {
            itemViews[i].setFocus(false);
        }

        // The loop runs until spinning becomes false or a newer spin starts. It is ended by a prize
        // hit, by resetState or by the next startSpinning.
        final Object token = new Object();
        spinToken = token;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while(spinning && spinToken == token) {

                    try {
                        // The sleep length is computed on this worker thread, while the posted
                        // frame below only moves focus.
                        Thread.sleep(getInterruptTime());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    post(new Runnable() {
                        public void run() {

                            // 当前没有在转动时，直接返回
                            if (!spinning || spinToken != token) {
                                return;
                            }

                            int lastPosition = position;

                            position++;

                            if (position >= itemViews.length) {
                                position = 0;
                            }

                            // 转动一个位置，则释放之前获得的焦点，新位置获得焦点
                            itemViews[lastPosition].setFocus(false);
                            itemViews[position].setFocus(true);

                            // 减速状态，且转到最低速，且位置与目标位置一致时，转动停止
                            if (slowingDown && delay == 150 && targetIndex == position) {
                                if (prizeListener != null) {
                                    prizeListener.onPrizeReached(targetIndex);
                                }
                                // Clearing spinning ends the worker loop at its next check, and
                                // lets the start button and start() work again.
                                spinning = false;
                            }
                        }
                    });
                }
            }

        }).start();

    }

    /**
     * 开始背景闪烁
     */
    public final void startBlinking() {
        blinking = true;
        // Toggles the two background images every 250ms until resetState clears blinking or
        // blinking is started again.
        final Object token = new Object();
        blinkToken = token;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (blinking && blinkToken == token) {
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    post(new Runnable() {
                        public void run() {
                            // The token check stops a frame posted by an older blink loop from
                            // toggling after a restart.
                            if (blinkToken == token && bgImage1 != null && bgImage2 != null) {
                                if (bgImage1.getVisibility() == View.VISIBLE) {
                                    bgImage1.setVisibility(View.GONE);
                                    bgImage2.setVisibility(View.VISIBLE);
                                } else {
                                    bgImage1.setVisibility(View.VISIBLE);
                                    bgImage2.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 重置状态
     */
    public final void resetState() {
        // Both worker loops end at their next check. prizeListener and targetIndex keep their
        // values.
        blinking = false;
        spinning = false;
        slowingDown = false;
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void stopAt(int index, OnPrizeListener listener) {
        // This only marks the run for slowing. The spin continues until the delay climbs back to
        // 150 and focus reaches index, which is a position in itemViews.
        this.prizeListener = listener;
        this.targetIndex = index;
        this.slowingDown = true;
    }

    /**
     * Called once per frame from the spin thread. Without a stop request, delay stays unchanged
     * while tickCount is below eight, then drops 10ms per tick to a 50ms floor. Example: from 150
     * it reaches 50 after ten cuts. After stopAt, each tick adds 2ms up to 150, so climbing from
     * 50 takes 50 ticks.
     */
    private long getInterruptTime() {
        tickCount++;

        // 缓慢减速
        if (slowingDown) {
            delay += 2;
            if (delay > 150) {
                delay = 150;
            }
        }
        // 转动时加速减小间隔时间
        else {
            if ((tickCount / itemViews.length) > 0) {
                delay -= 10;
            }
            if (delay < 50) {
                delay = 50;
            }
        }
        return delay;
    }

    /**
     * 抽奖回调
     */
    public interface OnPrizeListener {
        /**
         * Receives the itemViews index the highlight stopped on. It runs on the UI thread, inside
         * a posted frame.
         */
        void onPrizeReached(int position);
    }

    /**
     * 开始抽奖，由调用方判断是否要开始抽奖
     */
    public interface OnStartListener {
        void onStart();
    }
}
