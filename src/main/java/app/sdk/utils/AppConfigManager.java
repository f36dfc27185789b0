package app.sdk.utils;

import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;

/**
 * The configuration records the newer SDK screens read (the counterpart of SdkManager for the
 * com.brivivia.sdk entities). The service info is set from its reply (10916); no reply the code
 * shows carries the other records, so they stay null and their readers take their defaults.
 */
public class AppConfigManager {

    public static AppConfigManager instance;

    public OtherConfigInfo otherConfig;
    public ControlInfo controlInfo;
    public RebateIntroInfo rebateIntroInfo;
    public ChlConfInfo chlConfInfo;
    public BtgoAppInfo appInfo;
    public ServiceInfo serviceInfo;

    public static synchronized AppConfigManager getInstance() {
        if (instance == null) {
            instance = new AppConfigManager();
        }
        return instance;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public OtherConfigInfo getOtherConfig() {
        return otherConfig;
    }

    public OtherConfigInfo getOtherConfigInfo() {
        return otherConfig;
    }

    public OtherConfigInfo getPayConfig() {
        return otherConfig;
    }

    public ControlInfo getControlInfo() {
        return controlInfo;
    }

    /**
     * Whether real-name registration is asked for; 0 without the control config.
     */
    public int getIdentityStatus() {
        return controlInfo != null ? controlInfo.getRealNameAuthReg() : 0;
    }

    public String getIdentityContent() {
        return controlInfo != null && controlInfo.getRealNameAuthContent() != null ? controlInfo.getRealNameAuthContent() : "";
    }

    public RebateIntroInfo getRebateIntroInfo() {
        return rebateIntroInfo;
    }

    public ChlConfInfo getChlConfInfo() {
        return chlConfInfo;
    }

    public BtgoAppInfo getAppInfo() {
        return appInfo;
    }

}
