/*
 * Pages ActionCard entries with command 16101, sending typeId under the typeid key ahead of the
 * inherited request call.
 */
package api.request;

import app.data.entity.ActionCard;

public class TypeIdRequest extends ListRequest<ActionCard> {
    public TypeIdRequest requestTypeId(int type, String keyword, int pageType, int typeId) {
        putParam("typeid", typeId);
        request(16101, type, keyword, pageType, ActionCard.class);
        return this;
    }
}
