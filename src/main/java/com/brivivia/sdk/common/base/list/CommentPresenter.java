/*
 * Lists a game's comments through command 10906, with the game given as the "id" parameter. Each
 * time a page is fetched, it reads the "total" field from that page's raw JSON and reports the
 * total to the Callback view.
 */
package com.brivivia.sdk.common.base.list;

import com.google.gson.JsonParser;

import app.data.entity.CommentItem;

/**
 * 评论列表：命令 10906 按游戏 id 分页返回游戏评价；评价总数报给界面
 */
public class CommentPresenter extends CommonListPresenter<CommentItem> {

    public CommentPresenter(Callback view, String targetId) {
        super(view, CommentItem.class, 10906, false);
        setTargetId(targetId);
    }

    /**
     * The game whose comments are listed; reload to show them.
     */
    public void setTargetId(String targetId) {
        // Because params is a map keyed by name, a later call replaces the earlier "id".
        addParam("id", targetId);
    }

    public void reload() {
        refresh();
    }

    @Override
    public PageData<CommentItem> requestPage(int page) {
        PageData<CommentItem> data = super.requestPage(page);
        if (data != null) {
            // Only a non-null page is read. The count is posted, and the view is checked when the
            // task runs rather than now.
            final int total = JsonParser.parseString(data.getRawData()).getAsJsonObject().get("total").getAsInt();
            post(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        ((Callback) view).onCountChanged(total);
                    }
                }
            });
        }
        return data;
    }

    public interface Callback extends ListPresenter.ListPageView<CommentItem> {
        void onCountChanged(int count);
    }
}
