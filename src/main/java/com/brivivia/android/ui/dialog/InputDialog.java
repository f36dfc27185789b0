/*
 * Builds a text-entry dialog on BaseDialog with "取消" and "确定" buttons. Hint, tip, gravity, input
 * type, line count and text are stored by setters and applied only in onCreate, so they must be
 * set before the first show. The confirm handler passes the current EditText content to the
 * listener and does not call dismiss itself.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import d.b.c.f.dialog.BaseDialog;

/**
 * desc:输入对话框
 */

public class InputDialog extends BaseDialog {
    @BindView(R.id.tv_tip)
    public TextView mTvTip;
    @BindView(R.id.et)
    public EditText mEt;
    public OnInputListener listener;
    public String hint;
    public String initialText;
    public String tip;

    /**
     * -1 means unset: a value of 0 or less makes onCreate force a single line.
     */
    public int minLines = -1;
    public int gravity = Gravity.LEFT;
    /**
     * -1 means unset: only a positive value is applied, so the EditText keeps its layout input
     * type otherwise.
     */
    public int inputType = -1;

    /**
     * Overrides initialText when non-empty; for example, with initialText "a" and text "bc", the
     * field shows "bc" with the cursor at 2.
     */
    public String text;

    public InputDialog(Activity activity) {
        super(activity);
        setPrimaryText("取消");
        setSecondaryDismiss(false);
        setSecondaryButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field at click time, so the listener receives whatever the user typed,
                // which may be empty.
                String content = mEt.getText().toString();
                if (listener != null) {
                    listener.onInput(content);
                }

            }
        });
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setMinLines(int minLines) {
        this.minLines = minLines;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_input, null);
    }

    public String getHint() {

        return hint;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // An empty or null hint falls back to "请输入".
        mEt.setHint(TextUtils.isEmpty(hint) ? "请输入" : hint);
        mEt.setGravity(gravity);
        mEt.setText(TextUtils.isEmpty(initialText) ? "" : initialText);
        if (!TextUtils.isEmpty(tip)) {
            mTvTip.setVisibility(View.VISIBLE);
            mTvTip.setText(tip);
        } else {
            mTvTip.setVisibility(View.GONE);
        }
        if (inputType > 0) {
            mEt.setInputType(inputType);
        }
        // Applied after initialText, so it wins; the selection moves the cursor to the end of the
        // text.
        if (!TextUtils.isEmpty(text)) {
            mEt.setText(text);
            mEt.setSelection(text.length());
        }
        // A positive value sets a minimum and lets the field grow; otherwise the field is fixed to
        // one line.
        if (minLines > 0) {
            mEt.setMinLines(minLines);
        } else {
            mEt.setLines(1);
        }
    }

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInitialText(String initialText) {
        this.initialText = initialText;
    }

    public interface OnInputListener {
        void onInput(String text);
    }
}
