package com.brivivia.sdk.common.entity;

/**
 * One tab of the side panel's tab indicator: its title, whether it is the selected one, the
 * marker icon shown under the selected tab and the text colours of both states.
 */
public class SdkIndicatorInfo {

    private String title;
    private boolean selected;
    private int iconResId;
    private String selectedTextColor = "#1E90FF";
    private String normalTextColor = "#666666";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getSelectedTextColor() {
        return selectedTextColor;
    }

    public String getNormalTextColor() {
        return normalTextColor;
    }
}
