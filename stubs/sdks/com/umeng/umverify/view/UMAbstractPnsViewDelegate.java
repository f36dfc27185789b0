// Stand-in for the Umeng one-tap phone sign-in SDK (not available here): told when a custom
// layout of the authorization page has been inflated.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
