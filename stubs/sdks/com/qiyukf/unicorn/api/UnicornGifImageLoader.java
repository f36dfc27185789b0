// Stand-in for the NetEase Qiyu customer-service SDK (not available here): the GIF loader the app
// sets in YSFOptions.
package com.qiyukf.unicorn.api;

import android.widget.ImageView;

public interface UnicornGifImageLoader {
    void loadGifImage(String uri, ImageView target, String option);
}
