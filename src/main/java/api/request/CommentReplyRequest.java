/*
 * Loads the replies to a comment as a paged CommentItem list (command 10908). On page 1 it also
 * sends command 10907, whose reply is parsed into commentReply.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.CommentItem;

import java.util.HashMap;

/**
 * @Description 评论评论列表
 */
public class CommentReplyRequest extends ListRequest<CommentItem> {

    public CommentItem commentReply;

    public CommentReplyRequest requestCommentReply(String commentId, int page, String order, int limit) {
        if (page == 1) {
            // The 10907 map carries only cmd; commentid is set separately through putParam.
            HashMap<String, Object> iMap2 = new HashMap<>();//获取评论内容
            iMap2.put("cmd", 10907);
            addParamMap(iMap2);
        }
        putParam("commentid", commentId);
        super.request(10908, page, order, limit, CommentItem.class);
        return this;
    }

    @Override
    public void onOtherResponse(int cmd, String result, String message) {
        // Any non-empty side result replaces commentReply, whatever its cmd.
        if (!TextUtils.isEmpty(result)) {
            setCommentReply(CommentItem.fromJson(result));
        }
    }

    public CommentItem getCommentReply() {
        return commentReply;
    }

    public void setCommentReply(CommentItem commentReply) {
        this.commentReply = commentReply;
    }
}
