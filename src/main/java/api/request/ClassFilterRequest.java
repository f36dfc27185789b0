/*
 * Requests a page of AppInfo filtered by class id and keyword through command 10225 of
 * ListRequest, and can add a second command, 10214, to the same call, whose reply fills classTags.
 * Replies for codes other than the page arrive in onOtherResponse, which acts only on 10214.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.ClassInfo;
import app.model.AppInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 分类筛选
 */

public class ClassFilterRequest extends ListRequest<AppInfo> {


    public List<ClassInfo> classTags;

    /**
     *
     * @param currentPage 当前页数
     * @param lastId 最后一个游戏id
     * @param pageSize 页数大小
     * @param classId 分类id
     * @return ListRequest
     */

    public ClassFilterRequest requestByClassAndKeyword(int currentPage,
                                                       String lastId,
                                                       int pageSize,
                                                       String classId,
                                                       String keyWord,
                                                       boolean isRequestForeverHot) {
        // The 10214 command is queued only when isRequestForeverHot is true; otherwise classTags
        // keeps its earlier value.
        if (isRequestForeverHot) {
            HashMap<String, Object> param3 = new HashMap<>();
            param3.put("cmd", 10214);
            addParamMap(param3);
        }
        // classid and keyword are passed even when null or empty.
        putParam("classid", classId);
        putParam("keyword", keyWord);
        request(10225, currentPage,lastId,pageSize, AppInfo.class);
        return this;
    }

    @Override
    public void onOtherResponse(int taskCode, String data, String code) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        if (taskCode == 10214) {
            setClassTags(ClassInfo.parseList(data));
        }
    }

    public List<ClassInfo> getClassTags() {
        return classTags;
    }

    public void setClassTags(List<ClassInfo> classTags) {
        this.classTags = classTags;
    }
}
