package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.android.ui.adapter.AppGiftListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.base.ui.BaseListAdapter;
import app.model.AppInfo;
import app.model.GiftItem;
import app.presenter.CommentListPresenter;
import d.b.c.f.dialog.CopyTextDialog;

import java.util.List;

/**
 * 礼包中心: the games with their gifts, recently played games first. Claiming a gift puts its code
 * in the row and shows it to copy.
 */
public class AppAllGiftListActivity extends BaseListActivity<CommentListPresenter, AppInfo>
        implements CommentListPresenter.CommentListView {

    @Override
    public CommentListPresenter createPresenter() {
        return new CommentListPresenter(this);
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new AppGiftListAdapter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("礼包中心");
    }

    @Override
    public void showComments(GiftItem item) {
        if (item == null) {
            return;
        }
        // The claimed gift replaces its row in whichever game lists it.
        for (AppInfo app : ((AppGiftListAdapter) listConfig).getData()) {
            List<GiftItem> gifts = app.getGiftList();
            for (int i = 0; gifts != null && i < gifts.size(); i++) {
                if (gifts.get(i).getId().equals(item.getId())) {
                    gifts.set(i, item);
                }
            }
        }
        listConfig.notifyDataSetChanged();
        new CopyTextDialog(this, item.getCard(), item.getMethod()).show();
    }
}
