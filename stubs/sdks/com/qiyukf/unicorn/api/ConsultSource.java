// Stand-in for the NetEase Qiyu customer-service SDK (not available here): where a consult was
// opened from, and the service group it goes to.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public String uri;
    public String title;
    public String custom;
    public long groupId;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
