package com.brivivia.android.ui.widget.lottery;

/**
 * One prize cell of the lottery panel: it shows its prize image and lights up while the spin
 * passes over it.
 */
public interface PanelItem {

    void setFocus(boolean focus);

    void setImgUrl(String imgUrl);
}
