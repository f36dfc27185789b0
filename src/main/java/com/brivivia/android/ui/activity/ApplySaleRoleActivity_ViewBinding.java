/*
 * Connects an ApplySaleRoleActivity to its inflated layout. The constructor looks up each required
 * view by id and casts it into the matching activity field. It also gives six of those views a
 * debounced click listener that forwards to the activity's onViewClicked. The clickable views are
 * also held in this object's own fields, so that unbind can null the activity fields and detach
 * every listener it set. After unbinding the activity keeps no view references, and a second
 * unbind call fails fast.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class ApplySaleRoleActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public ApplySaleRoleActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the game selector; the other View
   * fields serve the same purpose for their views.
   */
  public View viewSelectGame;

  public View viewTitle;

  public View viewRoleInfo;

  public View viewSelectRole;

  public View viewPwd;

  public View viewSubmit;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * with the quoted field description in the message. A layout lacking any of these sixteen ids
   * therefore fails at bind time rather than later with a null field.
   */
  public ApplySaleRoleActivity_ViewBinding(final ApplySaleRoleActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, because the same reference is both cast
    // into the typed field and stored here for listener removal.
    view = Utils.findRequiredView(source, R.id.layout_select_game, "field 'mLayoutSelectGame' and method 'onViewClicked'");
    target.mLayoutSelectGame = Utils.castView(view, R.id.layout_select_game, "field 'mLayoutSelectGame'", LinearLayout.class);
    viewSelectGame = view;
    // The debouncing listener drops rapid repeat clicks, so one tap gives one onViewClicked call.
    // All six listeners share that single handler, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_role, "field 'mLayoutSelectRole' and method 'onViewClicked'");
    target.mLayoutSelectRole = Utils.castView(view, R.id.layout_select_role, "field 'mLayoutSelectRole'", LinearLayout.class);
    viewSelectRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are fetched and cast in one step and need no field of their
    // own here.
    target.mEtServerName = Utils.findRequiredViewAsType(source, R.id.et_serverName, "field 'mEtServerName'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle' and method 'onViewClicked'");
    target.mLayoutTitle = Utils.castView(view, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRoleInfo = Utils.findRequiredViewAsType(source, R.id.tv_roleInfo, "field 'mTvRoleInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_role_info, "field 'mLayoutRoleInfo' and method 'onViewClicked'");
    target.mLayoutRoleInfo = Utils.castView(view, R.id.layout_role_info, "field 'mLayoutRoleInfo'", LinearLayout.class);
    viewRoleInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_pwd, "field 'mLayoutPwd' and method 'onViewClicked'");
    target.mLayoutPwd = Utils.castView(view, R.id.layout_pwd, "field 'mLayoutPwd'", LinearLayout.class);
    viewPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    // The submit view is bound as a TextView, so any widget extending TextView in the layout
    // satisfies the cast.
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplySaleRoleActivity target = this.target;
    // Throws on a second call, since target is cleared right after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity does not hold views after its layout is torn down.
    target.mLayoutSelectGame = null;
    target.mLayoutSelectRole = null;
    target.mEtServerName = null;
    target.mEtPrice = null;
    target.mTvPoint = null;
    target.mLayoutTitle = null;
    target.mTvRoleInfo = null;
    target.mLayoutRoleInfo = null;
    target.mTvPwd = null;
    target.mLayoutPwd = null;
    target.mRecyclerView = null;
    target.mBtnSubmit = null;
    target.mLayoutContent = null;
    target.mTvGameName = null;
    target.mTvRoleName = null;
    target.mTvTitle = null;

    // Removing listeners drops the anonymous classes that capture target, so the views no longer
    // reference the activity.
    viewSelectGame.setOnClickListener(null);
    viewSelectGame = null;
    viewSelectRole.setOnClickListener(null);
    viewSelectRole = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRoleInfo.setOnClickListener(null);
    viewRoleInfo = null;
    viewPwd.setOnClickListener(null);
    viewPwd = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
