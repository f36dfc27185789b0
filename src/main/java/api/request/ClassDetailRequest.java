/*
 * Requests a paged AppInfo list filtered by class as command 10215. When asked, it also requests
 * the class list as command 10214, and onOtherResponse puts that reply in classList.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.ClassInfo;
import app.model.AppInfo;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 分类详情列表
 */
public class ClassDetailRequest extends ListRequest<AppInfo> {
    public List<ClassInfo> classList;

    public ClassDetailRequest requestClassDetail(int page, String order, int limit, String classId, boolean getDetail) {
        // With getDetail set, the 10214 map with ptype 1 is added before request runs; without it
        // classList keeps its previous value.
        if (getDetail) {
            HashMap<String, Object> iMap = new HashMap<>();
            iMap.put("cmd", 10214);
            iMap.put("ptype", 1);
            addParamMap(iMap);
        }
        putParam("classid", classId);
        request(10215,page,order,limit, AppInfo.class);
        return this;
    }

    @Override
    public void onOtherResponse(int cmd, String result, String message) {
        // An empty result or any cmd other than 10214 leaves classList unchanged.
        if (!TextUtils.isEmpty(result)) {
            if (cmd == 10214) {
                setClassList(ClassInfo.parseList(result));
            }
        }
    }

    public List<ClassInfo> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassInfo> classList) {
        this.classList = classList;
    }
}
