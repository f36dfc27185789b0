package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.net.URLDecoder;

import app.home.PageRouter;
import app.model.ActionInfo;

/**
 * TextView whose HTML links open inside the app. A link's href is a URL-encoded jump description
 * (the same form MainActivity takes in its "jump" extra); an href that is not one opens as a web
 * page.
 */
public class LinkTextView extends TextView {

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Call after setText: turns the links of the current text into in-app jumps.
     */
    public void refreshLinks() {
        CharSequence text = getText();
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        for (URLSpan urlSpan : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            final String href = urlSpan.getURL();
            int start = spannable.getSpanStart(urlSpan);
            int end = spannable.getSpanEnd(urlSpan);
            int flags = spannable.getSpanFlags(urlSpan);
            spannable.removeSpan(urlSpan);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openLink(href);
                }
            }, start, end, flags);
        }
        setText(spannable);
    }

    public final void openLink(String href) {
        ActionInfo actionInfo = null;
        try {
            actionInfo = ActionInfo.fromJson(URLDecoder.decode(href, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (actionInfo != null) {
            PageRouter.dispatch(actionInfo);
        } else {
            PageRouter.openWeb(href);
        }
    }
}
