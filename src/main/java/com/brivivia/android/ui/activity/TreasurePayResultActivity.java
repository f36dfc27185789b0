/*
 * Shows the result of a treasure purchase from a SeizeTreasureBaseInfo passed in the intent under
 * KEY_INFO. Views are bound by annotation from the layout named in getLayoutId. onCreate fills
 * them only when the extra is present; without it the screen keeps the layout's default texts. The
 * complete button closes the screen, while the history button opens the treasure history first and
 * then closes it.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.home.AppDetailLauncher;

import app.base.ui.BasePresenter;

public class TreasurePayResultActivity extends BaseTitleActivity {

   /**
    * Launchers must put the purchase info under this key for onCreate to find it.
    */
   public static String KEY_INFO = "KEY_INFO";

   @BindView(R.id.tv_product_id)
   public TextView mTvProductId;

   @BindView(R.id.tv_product_open_num)
   public TextView mTvProductOpenNum;

   @BindView(R.id.tv_buy_num)
   public TextView mTvBuyNum;

   @BindView(R.id.tv_treasure_code_nums)
   public TextView mTvTreasureCodeNums;

   @BindView(R.id.tv_date)
   public TextView mTvDate;

   @BindView(R.id.tv_integration)
   public TextView mTvIntegration;

   @BindView(R.id.bt_complete)
   public AlphaButton mBtComplete;

   @BindView(R.id.bt_check_history)
   public AlphaButton mBtCheckHistory;

   public SeizeTreasureBaseInfo info;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      SeizeTreasureBaseInfo extra = (SeizeTreasureBaseInfo)this.getIntent().getParcelableExtra(KEY_INFO);
      this.info = extra;
      if (extra != null) {
         this.mTvProductId.setText(extra.getName());
         // Numbers go through String.valueOf so they are set as text, not treated as resource ids.
         this.mTvProductOpenNum.setText(String.valueOf(this.info.getOpenIssue()));
         this.mTvDate.setText(this.info.getBuyTime());
         this.mTvBuyNum.setText(String.valueOf(this.info.getBuyCount()));
         StringBuilder builder = new StringBuilder();
         int[] codes = this.info.getBuyCode();

         // Joins codes with "、" between entries and nothing after the last: {12, 34, 56} gives
         // "12、34、56", a single code gives just that code, and an empty array gives an empty
         // string.
         for (int i = 0; i < codes.length; i++) {
            if (i < codes.length - 1) {
               StringBuilder item = new StringBuilder();
               item.append(codes[i]);
               item.append("、");
               builder.append(item.toString());
            } else {
               builder.append(codes[i]);
            }
         }

         this.mTvTreasureCodeNums.setText(builder.toString());
         // The score is shown with a points suffix appended.
         this.mTvIntegration.setText(this.info.getScore() + "积分");
      }
   }

   @Override
   public int getLayoutId() {
      return R.layout.app_activity_treasure_pay_result;
   }

   @OnClick({R.id.bt_complete, R.id.bt_check_history})
   public void onClick(View view) {
      int id = view.getId();
      if (id != R.id.bt_complete) {
         if (id == R.id.bt_check_history) {
            AppDetailLauncher.openTreasureHistory();
            // Finishing after the launch means going back from the history screen does not return
            // to this result.
            this.finish();
         }
      } else {
         this.finish();
      }
   }

   @Override
   public BasePresenter createPresenter() {
      // No presenter; everything shown comes from the intent extra.
      return null;
   }
}
