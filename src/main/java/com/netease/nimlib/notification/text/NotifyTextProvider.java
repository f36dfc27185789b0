/*
 * Picks one NotifyText implementation from the device locale on the first call and caches it, so
 * every later getInstance call returns that same object without rereading the configuration.
 */
package com.netease.nimlib.notification.text;

import com.netease.nimlib.NimContext;
import com.netease.nimlib.notification.text.lang.ChineseNotifyText;
import com.netease.nimlib.notification.text.lang.EnglishNotifyText;
import com.netease.nimlib.notification.text.lang.TraditionalChineseNotifyText;

import java.util.Locale;

/**
 * 显示通知的文本内容provider，根据当前的语言环境，输出相应的内容
 */
public class NotifyTextProvider {

    /**
     * Public, so assigning it before the first getInstance call bypasses the locale check
     * entirely.
     */
    public static NotifyText instance;

    public static NotifyText getInstance() {
        if (instance != null) {
            return instance;
        }
        // Without a context the Simplified Chinese text is cached as well, so a locale that
        // becomes available later is never consulted.
        if (NimContext.getContext() != null) {
            Locale locale = NimContext.getContext().getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            String country = locale.getCountry();
            if (language == null) {
                instance = new ChineseNotifyText();
            } else if (language.endsWith("zh")) {
                // Only country TW gets Traditional Chinese; any other zh locale, for example
                // country HK, falls back to the Simplified texts.
                if ("TW".equals(country)) {
                    instance = new TraditionalChineseNotifyText();
                } else {
                    instance = new ChineseNotifyText();
                }
            } else if (language.endsWith("en")) {
                instance = new EnglishNotifyText();
            } else {
                instance = new ChineseNotifyText();
            }
        } else {
            instance = new ChineseNotifyText();
        }
        return instance;
    }
}
