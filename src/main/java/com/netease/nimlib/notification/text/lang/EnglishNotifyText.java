/*
 * Holds the English notification strings behind the NotifyText getters; NotifyTextProvider selects
 * it when the locale language ends with "en".
 */
package com.netease.nimlib.notification.text.lang;

import com.netease.nimlib.notification.text.NotifyText;

public class EnglishNotifyText implements NotifyText {

    /**
     * Title and subtitle start out equal for every mode; being public and non-final, any of them
     * can be reassigned to change the text that all instances return afterwards.
     */
    public static String messageTitle = "Message Notification";
    public static String messageSubtitle = "Message Notification";

    public static String dndTitle = "Do Not Disturb Message Notification";
    public static String dndSubtitle = "Do Not Disturb Message Notification";

    public static String ringOnlyTitle = "Only ring message notification";
    public static String ringOnlySubtitle = "Only ring message notification";

    public static String vibrateOnlyTitle = "Vibration message notification only";
    public static String vibrateOnlySubtitle = "Vibration message notification only";

    /**
     * Reads the static field at call time instead of copying it at construction, which is what
     * makes such reassignment visible to existing instances.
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

    /**
     * Both labels are fixed literals, so only the mode titles and subtitles can be overridden at
     * runtime.
     */
    @Override
    public String getNewMessageLabel() {
        return "New news";
    }

    @Override
    public String getServiceMessageLabel() {
        return "Qiyu Service Message";
    }
}
