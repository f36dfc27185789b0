// Stand-in for the NetEase Qiyu customer-service SDK (not available here): told when an image
// the UnicornImageLoader was asked for has loaded.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);
}
