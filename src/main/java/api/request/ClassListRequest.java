/*
 * Requests a paged AppInfo list as command 10205, filtered by classid and keyword. It can also
 * send command 10214, whose reply fills classList through onOtherResponse.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.ClassInfo;
import app.model.AppInfo;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 分类获取列表
 */
public class ClassListRequest extends ListRequest<AppInfo> {
    public List<ClassInfo> classList;

    public ClassListRequest requestClassList(int page, String order, int limit, String classId, String keyWord, boolean getDetail) {
        // The 10214 map here carries only cmd, with no ptype.
        if (getDetail) {
            HashMap<String, Object> iMap = new HashMap<>();
            iMap.put("cmd", 10214);
            addParamMap(iMap);
        }
        putParam("classid", classId);
        // keyword is put as given, with no empty check.
        putParam("keyword", keyWord);
        request(10205, page, order, limit, AppInfo.class);
        return this;
    }

    @Override
    public void onOtherResponse(int cmd, String result, String message) {
        // classList changes only for a non-empty 10214 result.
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
