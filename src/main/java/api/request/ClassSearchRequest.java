/*
 * Requests a page of AppInfo by class id and keyword through command 10206 and, on demand, two
 * extra commands in the same call: 10207, parsed into relatedItems, and 10214, parsed into
 * classTags. The extra replies reach onOtherResponse, which dispatches them by task code, while
 * ListRequest handles the page itself.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.ClassInfo;
import app.model.AppInfo;

import java.util.HashMap;
import java.util.List;

public class ClassSearchRequest extends ListRequest<AppInfo> {

    public List<AppInfo> relatedItems;
    public List<ClassInfo> classTags;

    /**
     *
     * @param currentPage 当前页数
     * @param lastId 最后一个游戏id
     * @param pageSize 页数大小
     * @param classId 分类id
     * @return ListRequest
     */
    public ClassSearchRequest requestWithTags(int currentPage,
                                              String lastId,
                                              int pageSize,
                                              String classId,
                                              String keyWord,
                                              boolean isRequestForeverHot) {
        // Both extra commands are added only when isRequestForeverHot is true, 10207 before 10214;
        // otherwise relatedItems and classTags keep their earlier values.
        if (isRequestForeverHot) {

            HashMap<String, Object> param2 = new HashMap<>();
            param2.put("cmd", 10207);
            addParamMap(param2);

            HashMap<String, Object> param3 = new HashMap<>();
            param3.put("cmd", 10214);
            addParamMap(param3);
        }
        putParam("classid", classId);
        putParam("keyword", keyWord);
        // Unlike ClassFilterRequest, the page itself uses command 10206.
        request(10206, currentPage,lastId,pageSize, AppInfo.class);
        return this;
    }

    @Override
    public void onOtherResponse(int taskCode, String data, String code) {
        // An empty reply for any code is ignored, which leaves the matching field unchanged.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        if (taskCode == 10214) {
            setClassTags(ClassInfo.parseList(data));
        } else if (taskCode == 10207) {
            setRelatedItems(AppInfo.parseList(data));
        }
    }

    public List<ClassInfo> getClassTags() {
        return classTags;
    }

    public List<AppInfo> getRelatedItems() {
        return relatedItems;
    }

    public void setRelatedItems(List<AppInfo> relatedItems) {
        this.relatedItems = relatedItems;
    }

    public void setClassTags(List<ClassInfo> classTags) {
        this.classTags = classTags;
    }
}
