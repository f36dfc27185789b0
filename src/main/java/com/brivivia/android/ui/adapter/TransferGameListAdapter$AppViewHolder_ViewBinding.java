/*
 * Binds the eight views of a TransferGameListAdapter.AppViewHolder from its row view and clears
 * them again. ButterKnife.bind in the holder's constructor finds this class by its name and runs
 * the constructor. The constructor looks up each id under the source view and stores the view in
 * the matching holder field. unbind drops those references and may run only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;

import butterknife.internal.Utils;

public class TransferGameListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. It is null afterwards, which is how a second unbind
   * is detected.
   */
  public TransferGameListAdapter.AppViewHolder holder;

  public TransferGameListAdapter$AppViewHolder_ViewBinding(TransferGameListAdapter.AppViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is of another type, and the quoted field name goes into that message. The lookups
    // below behave the same.
    holder.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    holder.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    holder.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    holder.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
    holder.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
    holder.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    holder.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    holder.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferGameListAdapter.AppViewHolder holder = this.holder;
    // The field is read into a local before it is nulled, so the rest of the method can still
    // clear the holder while the binding already counts as cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvAppIcon = null;
    holder.mLayoutScore = null;
    holder.mTvScore = null;
    holder.mTagInfosLayout = null;
    holder.mTagsLayout = null;
    holder.mTvClass = null;
    holder.mTvFileSize = null;
    holder.mTvGameName = null;
  }
}
