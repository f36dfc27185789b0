/*
 * Connects an IssueConfigListAdapter.AppViewHolder to the twelve views of its form-field layout.
 * The constructor finds each view by id in the source view and writes it into the holder's
 * matching public field, including the custom button and layout widgets and the nested image
 * RecyclerView. Unbind releases them all.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public class IssueConfigListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is null after unbind, which is how a repeated unbind is caught.
   */
  public IssueConfigListAdapter.AppViewHolder target;

  public IssueConfigListAdapter$AppViewHolder_ViewBinding(IssueConfigListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view is not of the given class, naming
    // the field so the failing binding is easy to find.
    target.mTvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'mTvDescTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLayoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'mLayoutDesc'", LinearLayout.class);
    target.mTvRequired = Utils.findRequiredViewAsType(source, R.id.tv_required, "field 'mTvRequired'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'mIvQuestion'", ImageView.class);
    target.mLayoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'mLayoutEdit'", AlphaLinearLaoyut.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
    target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mBtnGetCode'", AlphaButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The bottom line needs no particular type, so only its presence is checked.
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
  }

  @Override
  public void unbind() {
    IssueConfigListAdapter.AppViewHolder target = this.target;
    // Reading target into a local before nulling the field lets the clearing below still reach the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDescTitle = null;
    target.mTvDesc = null;
    target.mLayoutDesc = null;
    target.mTvRequired = null;
    target.mTvTitle = null;
    target.mIvQuestion = null;
    target.mLayoutEdit = null;
    target.mEtContent = null;
    target.mIvArrowRight = null;
    target.mBtnGetCode = null;
    target.mRecyclerView = null;
    target.mViewBottomLine = null;
  }
}
