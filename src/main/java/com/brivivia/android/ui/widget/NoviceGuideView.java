/*
 * Shows an onboarding overlay that highlights one rectangle, draws a dashed frame around it and
 * places a guide image. setGuide (and setIfHideQuitGuide) only store values; the highlight, frame
 * and image are laid out when setVisibility is called with VISIBLE and a positive image id, so
 * those setters must run first. Every visibility change also writes a status for popup entry 1 to
 * PopupManager and may update BtgoPreferences. Taps on the highlight or the four surrounding views
 * go to the guide click listener, and the quit text ends the guide.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.MakeMoneyActivity;

import app.home.BtgoPreferences;
import app.home.PopupManager;
import app.util.AppUtils;

public class NoviceGuideView extends RelativeLayout implements View.OnClickListener {
    /**
     * Passed back to OnQuitListener so the listener can tell which guide was quit.
     */
    public int guideId;
    public View guideView;
    public View leftView;
    public View topView;
    public View rightView;
    public View bottomView;
    public View guideDashedFrame;
    public TextView quitTextView;
    public ImageView guideImageView;
    /**
     * Size and top/left margins of the highlight view, in pixels, applied as its layout params
     * when shown.
     */
    public int guideWidth;
    public int guideHeight;
    public int guideTopMargin;
    public int guideLeftMargin;
    public int imageResId;
    public int imageWidth;
    public int imageHeight;
    public int imageTopMargin;
    public int imageLeftMargin;
    public boolean hideQuitGuide;
    /**
     * When true, only taps on the highlight itself reach onGuideClickListener.
     */
    public boolean clickGuideOnly;
    public OnQuitListener quitListener;
    public OnClickListener onGuideClickListener;

    public interface OnQuitListener {
        void onQuit(int guideId);
    }

    public NoviceGuideView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        // Inflating with a null parent means layout attributes on the XML root are not applied;
        // addView then gives the root default params.
        View inflatedView = LayoutInflater.from(getContext()).inflate(R.layout.app_view_novice_guide, null);
        addView(inflatedView);
        inflatedView.findViewById(R.id.layout_root_view);
        this.guideView = inflatedView.findViewById(R.id.view_guide);
        inflatedView.findViewById(R.id.view_center);
        this.leftView = inflatedView.findViewById(R.id.view_left);
        this.topView = inflatedView.findViewById(R.id.view_top);
        this.rightView = inflatedView.findViewById(R.id.view_right);
        this.bottomView = inflatedView.findViewById(R.id.view_bottom);
        this.guideDashedFrame = inflatedView.findViewById(R.id.view_guide_dashed_frame);
        this.quitTextView = inflatedView.findViewById(R.id.tv_quit);
        this.guideImageView = inflatedView.findViewById(R.id.iv_guide);
        // All six views share this class as their listener, and onClick tells them apart by id.
        this.leftView.setOnClickListener(this);
        this.topView.setOnClickListener(this);
        this.rightView.setOnClickListener(this);
        this.bottomView.setOnClickListener(this);
        this.guideView.setOnClickListener(this);
        this.quitTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_quit:
                if (this.quitListener != null) {
                    this.quitListener.onQuit(this.guideId);
                }
                // This goes through the setVisibility override, which writes its own popup status;
                // the two calls after it then turn the guide off and set status 4 no matter which
                // branch the override took.
                setVisibility(View.GONE);
                BtgoPreferences.getInstance().setNoviceGuideNeeded(false);
                PopupManager.getInstance().updatePopupStatus(1, 4);
                return;
            case R.id.view_bottom:
            case R.id.view_guide:
            case R.id.view_left:
            case R.id.view_right:
            case R.id.view_top:
                // When only the highlighted area is clickable, taps on the surrounding views are ignored
                if (!this.clickGuideOnly || view.getId() == R.id.view_guide) {
                    if (this.onGuideClickListener != null) {
                        this.onGuideClickListener.onClick(view);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Only stores values; nothing on screen changes until setVisibility(VISIBLE) runs.
     */
    public void setGuide(int guideId, int guideWidth, int guideHeight, int guideTopMargin, int guideLeftMargin, int imageResId, int imageWidth, int imageHeight, int imageTopMargin, int imageLeftMargin, boolean clickGuideOnly, OnClickListener onClickListener) {
        this.guideId = guideId;
        this.guideWidth = guideWidth;
        this.guideHeight = guideHeight;
        this.guideTopMargin = guideTopMargin;
        this.guideLeftMargin = guideLeftMargin;
        this.imageResId = imageResId;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageTopMargin = imageTopMargin;
        this.imageLeftMargin = imageLeftMargin;
        this.clickGuideOnly = clickGuideOnly;
        this.onGuideClickListener = onClickListener;
    }

    public void setIfHideQuitGuide(boolean hide) {
        this.hideQuitGuide = hide;
    }

    @Override
    public void setVisibility(int visibility) {
        // 0 is View.VISIBLE, so any hiding value, or showing before an image id was set, takes
        // this branch. Example: setVisibility(VISIBLE) before setGuide still makes the view
        // visible through super, but only writes a status and lays nothing out.
        if (visibility != 0 || this.imageResId <= 0) {
            // If the make-money guide was shown and the home guide step equals 7, the guide is
            // marked not needed with status 4; otherwise status 0 is written.
            if (BtgoPreferences.getInstance().hasShowedMakeMoneyGuide() && BtgoPreferences.getInstance().getHomeNoviceGuideStep() == 7) {
                BtgoPreferences.getInstance().setNoviceGuideNeeded(false);
                PopupManager.getInstance().updatePopupStatus(1, 4);
            } else {
                PopupManager.getInstance().updatePopupStatus(1, 0);
            }
        } else {
            LayoutParams layoutParams = new LayoutParams(this.guideWidth, this.guideHeight);
            layoutParams.topMargin = this.guideTopMargin;
            layoutParams.leftMargin = this.guideLeftMargin;
            this.guideView.setLayoutParams(layoutParams);
            // The frame is 10dp larger in both dimensions and shifted 5dp up and left, giving a
            // 5dp border on every side. Example: at density 2, a 100x40 px highlight at left 50,
            // top 200 gets a 120x60 frame at left 40, top 190.
            LayoutParams layoutParams2 = new LayoutParams(this.guideWidth + AppUtils.dpToPx(10.0f), this.guideHeight + AppUtils.dpToPx(10.0f));
            layoutParams2.topMargin = this.guideTopMargin - AppUtils.dpToPx(5.0f);
            layoutParams2.leftMargin = this.guideLeftMargin - AppUtils.dpToPx(5.0f);
            this.guideDashedFrame.setLayoutParams(layoutParams2);
            LayoutParams layoutParams3 = new LayoutParams(this.imageWidth, this.imageHeight);
            layoutParams3.topMargin = this.imageTopMargin;
            layoutParams3.leftMargin = this.imageLeftMargin;
            this.guideImageView.setLayoutParams(layoutParams3);
            this.guideImageView.setImageResource(this.imageResId);
            // The quit text's visibility is decided each time the overlay is shown, from the last
            // setIfHideQuitGuide value.
            this.quitTextView.setVisibility(this.hideQuitGuide ? View.GONE : View.VISIBLE);
            PopupManager.getInstance().updatePopupStatus(1, 3);
            // Stores the hosting activity's class name as popup entry 1's title.
            if (getContext() instanceof MakeMoneyActivity) {
                PopupManager.getInstance().getPopupInfo(1).setTitle(MakeMoneyActivity.class.getName());
            } else {
                PopupManager.getInstance().getPopupInfo(1).setTitle(MainActivity.class.getName());
            }
        }
        // Runs in both branches, so the view's own visibility always follows the argument.
        super.setVisibility(visibility);
    }

    public NoviceGuideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }
}
