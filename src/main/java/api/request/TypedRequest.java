/*
 * Pages TypedItem entries with command 11104. pageId is sent under the type key, separate from the
 * type argument given to request.
 */
package api.request;

import app.data.entity.TypedItem;

public class TypedRequest extends ListRequest<TypedItem> {
    public TypedRequest requestTyped(int type, String keyword, int pageType, int pageId) {
        putParam("type", pageId);
        request(11104, type, keyword, pageType, TypedItem.class);
        return this;
    }
}
