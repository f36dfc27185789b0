// Stand-in for the NetEase Qiyu customer-service SDK (not available here): the user the service
// is told about; data is a JSON array of key/value entries.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
