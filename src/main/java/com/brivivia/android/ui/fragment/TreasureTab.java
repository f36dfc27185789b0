package com.brivivia.android.ui.fragment;

/**
 * The tabs of my treasure records; each value is the record type sent to the server.
 */
public class TreasureTab {
    public static final int ALL = 0;
    public static final int ONGOING = 1;
    public static final int WON = 2;
    public static final int NOT_WON = 3;
}
