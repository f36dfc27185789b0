package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivivia.android.R;

import java.util.List;

import app.model.UserAccount;

/**
 * Lists the sub-accounts of the signed-in user, one row with the nickname each.
 */
public class SubAccountView extends LinearLayout {

    public SubAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAccounts(List<UserAccount> accounts) {
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (UserAccount account : accounts) {
            TextView row = new TextView(getContext());
            row.setPadding(0, padding, 0, padding);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setTextColor(ContextCompat.getColor(getContext(), R.color.ppx_text_title));
            row.setText(account.getNickname());
            addView(row);
        }
    }
}
