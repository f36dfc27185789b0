/*
 * Pages AppInfo rank lists with command 10115, filtered by rankclass and classid, and can also ask
 * for hot classes with command 10214.
 */
package api.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import app.data.entity.ClassInfo;
import app.model.AppInfo;

public class RankClassRequest extends ListRequest<AppInfo> {
    public List<ClassInfo> hotClasses;//热门分类

    public RankClassRequest requestRankClass(int type, String keyword, int pageType, int rankclass, String classid, boolean shouldSet) {
        // With shouldSet, a separate 10214 map with ptype 1 is added before the list request, and
        // its reply arrives through onOtherResponse.
        if (shouldSet) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cmd", 10214);
            params.put("ptype", 1);
            addParamMap(params);
        }
        putParam("rankclass", rankclass);
        putParam("classid", classid);
        request(10115, type, keyword, pageType, AppInfo.class);
        return this;
    }

    @Override
    public void onOtherResponse(int cmd, String json, String msg) {
        // Only a non-empty 10214 reply updates hotClasses; any other reply leaves it as it was.
        if (!TextUtils.isEmpty(json) && cmd == 10214) {
            setHotClasses(ClassInfo.parseList(json));
        }
    }

    public List<ClassInfo> getHotClasses() {
        return hotClasses;
    }

    public void setHotClasses(List<ClassInfo> hotClasses) {
        this.hotClasses = hotClasses;
    }
}
