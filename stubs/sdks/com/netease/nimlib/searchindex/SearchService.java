// Stand-in for the NetEase NIM SDK (not available here): the message search index that the
// tree's SearchProxy forwards to.
package com.netease.nimlib.searchindex;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface SearchService {
    void startSession();

    void endSession();

    void resetSession();

    void removeSession(long msgId);

    void clearSession(SessionTypeEnum sessionType, String sessionId);

    void searchMessages(SessionTypeEnum sessionType, String sessionId, long time, long endTime);
}
