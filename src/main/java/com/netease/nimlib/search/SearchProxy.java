/*
 * Gives the process one shared entry point to a SearchService that is assigned to the public
 * service field from outside. Every session and search call is forwarded only when that field is
 * non-null and otherwise does nothing, so callers can invoke these methods before a service exists
 * without checking first.
 */
package com.netease.nimlib.search;

import com.netease.nimlib.searchindex.SearchService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 检索服务
 */
public class SearchProxy {

    /**
     * The JVM initializes this nested class on the first getInstance call, so the single
     * SearchProxy is created lazily.
     */
    public static class SearchProxyHolder {
        public final static SearchProxy instance = new SearchProxy();
    }

    public static SearchProxy getInstance() {
        return SearchProxyHolder.instance;
    }

    public SearchService service;

    /**
     * Readiness means nothing more than a service having been assigned.
     */
    public boolean isReady() {
        return hasService();
    }

    public void startSession() {
        if (hasService()) {
            getService().startSession();
        }
    }

    public void endSession() {
        if (hasService()) {
            getService().endSession();
        }
    }

    public void resetSession() {
        if (hasService()) {
            getService().resetSession();
        }
    }

    public SearchService getService() {
        return service;
    }

    public boolean hasService() {
        return service != null;
    }

    public void removeSession(long msgId) {
        if (hasService()) {
            getService().removeSession(msgId);
        }
    }

    public void clearSession(SessionTypeEnum sessionType, String sessionId) {
        if (hasService()) {
            getService().clearSession(sessionType, sessionId);
        }
    }

    public void searchMessages(SessionTypeEnum sessionType, String sessionId, long time, long endTime) {
        if (hasService()) {
            getService().searchMessages(sessionType, sessionId, time, endTime);
        }
    }
}
