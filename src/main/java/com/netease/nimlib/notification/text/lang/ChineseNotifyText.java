/*
 * Supplies the Simplified Chinese notification strings: a title and a subtitle for the normal,
 * do-not-disturb, ring-only and vibrate-only notification modes, plus two fixed labels.
 */
package com.netease.nimlib.notification.text.lang;

import com.netease.nimlib.notification.text.NotifyText;

public class ChineseNotifyText implements NotifyText {

    /**
     * Public, non-final statics are read on every getter call, so reassigning one changes what
     * every instance returns from then on; each mode starts with identical title and subtitle
     * text.
     */
    public static String messageTitle = "消息通知";
    public static String messageSubtitle = "消息通知";

    public static String dndTitle = "免打扰消息通知";
    public static String dndSubtitle = "免打扰消息通知";

    public static String ringOnlyTitle = "仅响铃消息通知";
    public static String ringOnlySubtitle = "仅响铃消息通知";

    public static String vibrateOnlyTitle = "仅震动消息通知";
    public static String vibrateOnlySubtitle = "仅震动消息通知";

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

    /**
     * Returned as a literal rather than a static field, so unlike the titles this label cannot be
     * replaced at runtime.
     */
    @Override
    public String getNewMessageLabel() {
        return "新消息";
    }

    @Override
    public String getServiceMessageLabel() {
        return "客服消息";
    }
}
