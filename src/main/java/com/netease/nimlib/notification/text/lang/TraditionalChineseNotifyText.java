/*
 * Provides the Traditional Chinese notification strings behind NotifyText; NotifyTextProvider
 * returns it only for a zh language with country TW.
 */
package com.netease.nimlib.notification.text.lang;

import com.netease.nimlib.notification.text.NotifyText;

public class TraditionalChineseNotifyText implements NotifyText {
    /**
     * The plain message title uses the same characters as ChineseNotifyText, while the
     * do-not-disturb, ring-only and vibrate-only texts use traditional forms.
     */
    public static String messageTitle = "消息通知";
    public static String messageSubtitle = "消息通知";

    public static String dndTitle = "免打擾消息通知";
    public static String dndSubtitle = "免打擾消息通知";

    public static String ringOnlyTitle = "僅響鈴消息通知";
    public static String ringOnlySubtitle = "僅響鈴消息通知";

    public static String vibrateOnlyTitle = "僅震動消息通知";
    public static String vibrateOnlySubtitle = "僅震動消息通知";

    /**
     * Each getter returns the current value of its public static field, so assigning a field
     * changes the text for every caller; the two labels at the end are literals and cannot be
     * changed that way.
     */
    @Override
    public String getMessageTitle() {
        return messageTitle;
    }

    @Override
    public String getMessageSubtitle() {
        return messageSubtitle;
    }

    @Override
    public String getDndTitle() {
        return dndTitle;
    }

    @Override
    public String getDndSubtitle() {
        return dndSubtitle;
    }

    @Override
    public String getRingOnlyTitle() {
        return ringOnlyTitle;
    }

    @Override
    public String getRingOnlySubtitle() {
        return ringOnlySubtitle;
    }

    @Override
    public String getVibrateOnlyTitle() {
        return vibrateOnlyTitle;
    }

    @Override
    public String getVibrateOnlySubtitle() {
        return vibrateOnlySubtitle;
    }

    @Override
    public String getNewMessageLabel() {
        return "新消息";
    }

    @Override
    public String getServiceMessageLabel() {
        return "客服消息";
    }
}
