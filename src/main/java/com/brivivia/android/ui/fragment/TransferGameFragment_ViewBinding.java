/*
 * Attaches a debouncing click listener to the search layout of a TransferGameFragment, forwarding
 * taps to the fragment's onClick(View), and removes that listener on unbind.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferGameFragment_ViewBinding implements Unbinder {
    public TransferGameFragment target;
    public View searchLayout;

    public TransferGameFragment_ViewBinding(final TransferGameFragment transferGameFragment, View view) {
        this.target = transferGameFragment;
        // Fails if the layout has no layout_search view.
        View search = Utils.findRequiredView(view, R.id.layout_search, "method 'onClick'");
        this.searchLayout = search;
        search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                transferGameFragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Works once: target is set to null here, so a second call throws below. The listener,
        // which holds the fragment, is detached.
        if (this.target != null) {
            this.target = null;
            this.searchLayout.setOnClickListener(null);
            this.searchLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
