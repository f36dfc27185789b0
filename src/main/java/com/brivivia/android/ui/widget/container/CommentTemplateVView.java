/*
 * Shows comment templates in a list whose rows come from CommentTemplateAdapter, and reports a
 * tapped template to a listener. The host registers a TemplateListener with setCallback. Until it
 * does, or after it passes null, taps are ignored.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.CommentTemplateInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.base.ui.BaseListAdapter;
import com.brivivia.android.ui.adapter.CommentTemplateAdapter;

public class CommentTemplateVView extends ItemCollectionView<CommentTemplateInfo, RecyclerView.ViewHolder> {

    /**
     * Receives the template of each tapped row. setCallback can replace the listener at any time.
     */
    public interface TemplateListener {

         void onTemplateSelected(CommentTemplateInfo templateInfo);
    }

    public CommentTemplateVView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CommentTemplateVView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onItemClick(int position, CommentTemplateInfo commentTemplateInfo) {
        if (callback != null) {
            callback.onTemplateSelected(commentTemplateInfo);
        }
    }

    public void setCallback(TemplateListener templateListener) {
        callback = templateListener;
    }

    @Override
    public BaseListAdapter<CommentTemplateInfo, RecyclerView.ViewHolder> createAdapter() {
        // The raw cast lets CommentTemplateAdapter be returned under the base class's generic type
        // without checking its holder type.
        return (BaseListAdapter<CommentTemplateInfo, RecyclerView.ViewHolder>) (BaseListAdapter) new CommentTemplateAdapter();
    }

    /**
     * Null until setCallback is called.
     */
    public TemplateListener callback;
}
