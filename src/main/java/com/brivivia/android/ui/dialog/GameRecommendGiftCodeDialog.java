/*
 * Lists gift codes vertically in a dialog that ignores taps outside its window. The codes are
 * given to the constructor and loaded once in onCreate. The close text is the only view wired to
 * onClick, and any click on it dismisses the dialog.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.GameRecommendGiftCodeAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

public class GameRecommendGiftCodeDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_close)
    public TextView mTvClose;

    @BindView(R.id.rv_data_list)
    public RecyclerView mRvGiftCode;

    /**
     * A null list makes onCreate return before the RecyclerView gets a layout manager or an
     * adapter, so the list stays empty.
     */
    public final List<GiftInfo> giftCodes;

    /**
     * Stays null when giftCodes is null.
     */
    public GameRecommendGiftCodeAdapter giftCodeAdapter;

    public GameRecommendGiftCodeDialog(Context context, List<GiftInfo> giftCodes) {
        super(context, R.style.PpxAppTheme_Dialog);

        this.giftCodes = giftCodes;
    }

    public final LinearLayoutManager createVerticalLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_dialog_game_recommend_gift_code);

        setCanceledOnTouchOutside(false);

        ButterKnife.bind(this);

        // Set before the null check so the dialog can always be closed.
        mTvClose.setOnClickListener(this);

        if (giftCodes == null) {
            return;
        }

        // 礼包
        mRvGiftCode.setHasFixedSize(false);
        mRvGiftCode.setFocusable(false);

        mRvGiftCode.setLayoutManager(createVerticalLayoutManager());

        giftCodeAdapter = new GameRecommendGiftCodeAdapter();
        mRvGiftCode.setAdapter(giftCodeAdapter);

        // Loaded once here; later changes to the list are not pushed to the adapter by this class.
        giftCodeAdapter.addAllData(giftCodes);
    }

    @Override
    public void onClick(View v) {
        // Every click reaching here closes the dialog, since the close text is the only view with
        // this listener.
        dismiss();
    }
}
