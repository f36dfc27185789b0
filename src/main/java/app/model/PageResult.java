/*
 * Wraps one page of a server list: the items, a total, a next-page flag, a last id, an ext string
 * and the server time. fromJson parses any element type by building PageResult<clazz> at runtime
 * with parameterizedTypeOf, so Gson converts each list entry into clazz rather than a generic map.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class PageResult<M> {

    @SerializedName("total")
    public int total;

    @SerializedName("hasnext")
    public int hasNext;

    @SerializedName("list")
    public List<M> list;

    @SerializedName("servertime")
    public long serverTime;

    @SerializedName("ext")
    public String ext;

    @SerializedName("lastid")
    public String lastId;


    public String getLastId() {
        return lastId;
    }

    public int getHasNext() {
        return hasNext;
    }

    public List<M> getList() {
        return list;
    }

    public String getExt() {
        return ext;
    }

    public long getServerTimeMillis() {
        // serverTime is in seconds, and multiplying the long by 1000 gives milliseconds; for
        // example, 90 becomes 90000.
        return serverTime * 1000;
    }

    public int getTotal() {
        return total;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public void setList(List<M> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageIndex(int index) {

    }

    public void setPageSize(int size) {

    }

    public static PageResult fromJson(String jsonData, Class clazz) {
        ParameterizedType type = parameterizedTypeOf(PageResult.class, clazz);
        return (PageResult) new Gson().fromJson(jsonData, type);
    }

    public static ParameterizedType parameterizedTypeOf(final Class rawType, final Type... typeArguments) {
        // A minimal ParameterizedType for Gson. The null owner suits a top-level class, and
        // typeArguments are handed back as given, so fromJson(json, Coupon.class) describes
        // PageResult<Coupon>.
        return new ParameterizedType() {
            @Override
            public Type getRawType() {
                return rawType;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return typeArguments;
            }
        };
    }

}
