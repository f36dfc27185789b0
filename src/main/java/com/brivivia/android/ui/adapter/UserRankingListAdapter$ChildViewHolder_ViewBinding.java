/*
 * Connects the nine views of a ranking row to the public fields of
 * UserRankingListAdapter.ChildViewHolder and later releases them. ButterKnife.bind in the holder's
 * constructor finds this class from the holder's binary name and runs the constructor, and each id
 * is resolved within the row view. unbind() nulls the same fields and is allowed only once,
 * because target marks a live binding.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class UserRankingListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
   public UserRankingListAdapter.ChildViewHolder target;

   public UserRankingListAdapter$ChildViewHolder_ViewBinding(UserRankingListAdapter.ChildViewHolder target, View source) {
      this.target = target;
      target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
      // The avatar must be a RoundedImageView, not just any ImageView, or the typed lookup throws.
      // Every one of these ids must be present in the row layout.
      target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", RoundedImageView.class);
      target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mIvVipGrade = Utils.findRequiredViewAsType(source, R.id.iv_vip_grade, "field 'mIvVipGrade'", ImageView.class);
      target.mIvMedal1 = Utils.findRequiredViewAsType(source, R.id.iv_medal1, "field 'mIvMedal1'", ImageView.class);
      target.mIvMedal2 = Utils.findRequiredViewAsType(source, R.id.iv_medal2, "field 'mIvMedal2'", ImageView.class);
      target.mIvMedal3 = Utils.findRequiredViewAsType(source, R.id.iv_medal3, "field 'mIvMedal3'", ImageView.class);
      target.mIvMedal4 = Utils.findRequiredViewAsType(source, R.id.iv_medal4, "field 'mIvMedal4'", ImageView.class);
      target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
   }

   @Override
   public void unbind() {
      UserRankingListAdapter.ChildViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // target is nulled before the fields so that a second unbind() fails at the check above.
         this.target = null;
         target.mTvSort = null;
         target.mIvIcon = null;
         target.mTvName = null;
         target.mIvVipGrade = null;
         target.mIvMedal1 = null;
         target.mIvMedal2 = null;
         target.mIvMedal3 = null;
         target.mIvMedal4 = null;
         target.mTvOther = null;
      }
   }
}
