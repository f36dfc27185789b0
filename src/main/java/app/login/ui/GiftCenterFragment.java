package app.login.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.api.request.PageListRequest;

/**
 * The main panel's gift center: all the game's gifts, claimed or copied from the list.
 */
public class GiftCenterFragment extends GiftListFragment {

    public static Fragment newInstance() {
        Fragment fragment = new GiftCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classId", PageListRequest.typeNew);
        fragment.setArguments(bundle);
        return fragment;
    }
}
