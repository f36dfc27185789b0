/*
 * Shows the user's numeric codes as one line of text in a BaseDialog whose primary button reads
 * the fixed label set in the constructor. The content comes from createContentView, and onCreate
 * binds the text view before filling it, because showCodes writes to that view.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import d.b.c.f.dialog.BaseDialog;

public class MyTreasureCodeDialog extends BaseDialog {

    @BindView(R.id.tv_my_code)
    public TextView mTvMyCode;

    public int[] codes;

    public MyTreasureCodeDialog(Activity context, int[] codes) {
        super(context);
        this.codes = codes;
        setPrimaryText("知道了");
    }

    /**
     * Puts the separator after every code except the last; for example {3, 7, 9} gives "3、7、9",
     * and an empty array gives an empty string.
     */
    public final void showCodes() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < codes.length; i++) {
            if (i < codes.length - 1) {
                builder.append(codes[i] + "、");
            } else {
                builder.append(codes[i]);
            }
        }
        mTvMyCode.setText(builder.toString());
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_my_treasure_code, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before showCodes, which writes to the bound mTvMyCode.
        ButterKnife.bind(this);
        showCodes();
    }
}
