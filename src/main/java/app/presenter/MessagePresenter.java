/*
 * Builds a MessageInfo list presenter on command 501, passing true as the base presenter's fourth
 * argument and adding the optype parameter from PagedUnitRequest.initialPage.
 */
package app.presenter;

import com.brivivia.sdk.common.base.list.CommonListPresenter;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.MessageInfo;

import app.api.request.PagedUnitRequest;

/**
 * 服务消息：按页请求服务消息（命令 501，与应用内的消息列表同一类型），最新的在前。
 */
public class MessagePresenter extends CommonListPresenter<MessageInfo> {

    public MessagePresenter(MessageView view) {
        super(view, MessageInfo.class, 501, true);
        addParam("optype", PagedUnitRequest.initialPage);
    }

    public interface MessageView extends ListPresenter.ListPageView<MessageInfo> {
    }
}
