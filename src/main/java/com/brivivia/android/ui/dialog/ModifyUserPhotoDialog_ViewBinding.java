/*
 * Connects the three option views of ModifyUserPhotoDialog to its onClick through debouncing
 * listeners. No dialog fields are assigned, because the dialog only needs its clicks routed. Each
 * view reference is kept so that unbind can remove its listener.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class ModifyUserPhotoDialog_ViewBinding implements Unbinder {
    public ModifyUserPhotoDialog target;

    public View takePhotoView;
    public View albumView;
    public View cancelView;

    public ModifyUserPhotoDialog_ViewBinding(final ModifyUserPhotoDialog target, View source) {
        this.target = target;

        takePhotoView = Utils.findRequiredView(source, R.id.app_tv_take_photo, "method 'onClick'");
        takePhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        albumView = Utils.findRequiredView(source, R.id.app_tv_album, "method 'onClick'");
        albumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        cancelView = Utils.findRequiredView(source, R.id.app_tv_cancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // There are no dialog fields to null, so the target field itself is checked and cleared. A
        // second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        albumView.setOnClickListener(null);
        albumView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
