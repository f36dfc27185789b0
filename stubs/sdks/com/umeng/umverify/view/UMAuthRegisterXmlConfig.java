// Stand-in for the Umeng one-tap phone sign-in SDK (not available here): a custom layout for the
// authorization page. The stand-in never shows that page, so the builder keeps no settings.
package com.umeng.umverify.view;

public class UMAuthRegisterXmlConfig {

    public static class Builder {
        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig();
        }
    }
}
