/*
 * Binds GifPlayActivity's GIF ImageView and LoadingView from a root view, and nulls both fields on
 * unbind.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.LoadingView;

public class GifPlayActivity_ViewBinding implements Unbinder {
  public GifPlayActivity target;

  public GifPlayActivity_ViewBinding(GifPlayActivity target, View source) {
    this.target = target;

    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    GifPlayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a second unbind hits the null check above and throws
    // instead of clearing twice.
    this.target = null;

    target.mIvGif = null;
    target.mLoadingView = null;
  }
}
