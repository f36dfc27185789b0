// Stand-in for the NetEase NIM SDK (not available here): the notification texts of one language,
// implemented by the tree's ChineseNotifyText, EnglishNotifyText and TraditionalChineseNotifyText.
package com.netease.nimlib.notification.text;

public interface NotifyText {
    String getMessageTitle();

    String getMessageSubtitle();

    String getDndTitle();

    String getDndSubtitle();

    String getRingOnlyTitle();

    String getRingOnlySubtitle();

    String getVibrateOnlyTitle();

    String getVibrateOnlySubtitle();

    String getNewMessageLabel();

    String getServiceMessageLabel();
}
