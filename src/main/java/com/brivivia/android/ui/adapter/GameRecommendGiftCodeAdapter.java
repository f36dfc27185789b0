/*
 * Lists gift codes, each with a copy button, and tracks the last copied code in state shared by
 * all rows. onBindViewHolder stores the code as the button's tag and marks the button as copied
 * when the code matches selectedCode. onClick is the listener for every button: it reads the tag,
 * copies the code to the clipboard, and moves the copied state from the previous button to the
 * tapped one.
 */
package com.brivivia.android.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.GiftInfo;

import app.sdk.utils.AppUtils;

import app.base.ui.BaseListAdapter;

import app.util2.ToastUtil;

public class GameRecommendGiftCodeAdapter extends BaseListAdapter<GiftInfo, GameRecommendGiftCodeAdapter.ThisViewHolder> implements View.OnClickListener {

    /**
     * Empty until the first tap, so no row starts out copied. Each bound code is compared to it
     * with equals, so duplicate codes all show as copied.
     */
    public String selectedCode = "";
    /**
     * The button last shown as copied; onClick resets it before marking the new one.
     */
    public Button selectedButton = null;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ThisViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GiftInfo item = getItem(position);
        String code = item.getCode();
        // The tag carries the code to onClick, which receives only the view.
        holder.mBtnCopy.setTag(code);
        holder.mTvContent.setText(item.getName() + "：" + code);

        holder.mBtnCopy.setOnClickListener(this);

        // A re-bound row recovers its copied state from selectedCode rather than from the button,
        // since the button may be recycled.
        if (code.equals(selectedCode)) {
            holder.mBtnCopy.setText("已复制");
            holder.mBtnCopy.setSelected(true);
            selectedButton = holder.mBtnCopy;
        } else {
            holder.mBtnCopy.setText("复制");
            holder.mBtnCopy.setSelected(false);
        }
    }

    @Override
    public ThisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThisViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_recommend_gift_code, parent, false));
    }

    @Override
    public void onClick(View v) {
        selectedCode = (String) v.getTag();
        AppUtils.copyToClipboard(selectedCode);
        ToastUtil.show("已复制礼包码");

        final Button curBtn = (Button) v;
        if (selectedButton != null) {
            selectedButton.setText("复制");
            selectedButton.setSelected(false);
        }
        curBtn.setText("已复制");
        curBtn.setSelected(true);
        selectedButton = curBtn;
    }

    public static class ThisViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        public TextView mTvContent;
        @BindView(R.id.btn_copy)
        public Button mBtnCopy;

        public ThisViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
