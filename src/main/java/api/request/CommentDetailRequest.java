/*
 * Loads the replies of one comment as a paged CommentDetail list (command 15103). On the first
 * page it also sends command 15106, whose JSON fills the commented app, the regarding text and the
 * ask count. It also sends command 15104, whose result is parsed into commentInfo. Both side
 * replies arrive through onOtherResponse and set the public fields that the getters return.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.CommentDetail;
import app.data.entity.GoodsComment;
import app.model.AppInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 评论详情请求
 */
public class CommentDetailRequest extends ListRequest<CommentDetail>{
    public AppInfo commentClass;//评论的app
    public int commentCount; //评论总数
    public String commentText;//回复中的关键信息，如问评论的app名称
    public GoodsComment commentInfo;

    public CommentDetailRequest requestCommentDetail(String userId, String commentId, int page, String order, int limit) {
        // Only page 1 adds the two side commands, so later pages keep the header fields from the
        // first load.
        if (page == 1) {
            HashMap<String, Object> iMap2 = new HashMap<>();//获取评论内容
            // A null userId or commentId is sent as an empty string.
            iMap2.put("id", userId==null?"":userId);
            iMap2.put("cmd", 15106);
            this.addParamMap(iMap2);
            iMap2 = new HashMap<>();//获取评论内容
            iMap2.put("commentid", commentId==null?"":commentId);
            iMap2.put("cmd", 15104);
            this.addParamMap(iMap2);
        }
        putParam("commentid", commentId==null?"":commentId);
        super.request(15103, page, order, limit, CommentDetail.class);
        return this;
    }

    @Override
    public void onOtherResponse(int cmd, String result, String message) {
        if (!TextUtils.isEmpty(result)) {
            // If the 15106 result is not valid JSON, the exception is printed and no field is set;
            // optInt gives 0 for missing counts.
            if (cmd == 15106) {
                try {
                    JSONObject iObject = new JSONObject(result);
                    setCommentClass(AppInfo.parse(iObject.optString("appinfo")));
                    setCommentText(iObject.optString("regardingask"));
                    setCommentCount(iObject.optInt("askcount"));
                    setAskReplyCount(iObject.optInt("askreplycount"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if(cmd == 15104){

                setCommentInfo(GoodsComment.parseJson(result));
            }
        }
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public AppInfo getCommentClass() {
        return commentClass;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCommentText() {
        return commentText;
    }

    public GoodsComment getCommentInfo(){return commentInfo;}

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setAskReplyCount(int count){
    }

    public void setCommentClass(AppInfo commentClass) {
        this.commentClass = commentClass;
    }

    public void setCommentInfo(GoodsComment commentInfo){
        this.commentInfo = commentInfo;
    }
}
