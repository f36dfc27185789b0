/*
 * Loads a paged GoodsComment list (command 15101) for an id and, on page 1, sends command 15106
 * for the same id. Side replies arrive in onOtherResponse, which fills the commented app, the
 * regarding text, the ask count and the reply count held in the public fields at the end of the
 * class.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.GoodsComment;
import app.model.AppInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 获取评论详情
 */
public class CommentInfoRequest extends ListRequest<GoodsComment>{

    public CommentInfoRequest requestCommentInfo(String id, int page,String order,int limit) {
        // Only page 1 asks for the header data.
        if(page==1){
            HashMap<String, Object> iMap2 = new HashMap<>();//获取评论内容
            iMap2.put("id", id);
            iMap2.put("cmd", 15106);
            addParamMap(iMap2);
        }
        putParam("id",id);
        super.request(15101,page,order,limit, GoodsComment.class);
        return this;
    }

    @Override
    public void onOtherResponse(int cmd,String result,String message){
        // cmd is not checked, so every non-empty result arriving here is read as the 15106 JSON;
        // optInt gives 0 and optString gives an empty string for missing keys.
        if(!TextUtils.isEmpty(result)){
            try {
                JSONObject iObject = new JSONObject(result);
                setCommentClass(AppInfo.parse(iObject.optString("appinfo")));
                setCommentText( iObject.optString("regardingask"));
                setCommentCount(iObject.optInt("askcount"));
                setCommentReplyCount(iObject.optInt("askreplycount"));//评论回复数
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentReplyCount(int commentReplyCount) {
        this.commentReplyCount = commentReplyCount;
    }

    public int getCommentReplyCount(){
        return commentReplyCount;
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

    public AppInfo commentClass;//评论的app
    public int commentCount; //评论总数
    /**
     * Filled from askreplycount; it stays 0 until a reply arrives.
     */
    public int commentReplyCount;//评论回复数
    public String commentText;//回复中的关键信息，如问评论的app名称

    public void setCommentClass(AppInfo commentClass) {
        this.commentClass = commentClass;
    }
}
