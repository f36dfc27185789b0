package app.sdk.utils;

import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;

/**
 * The configuration records the newer SDK screens read (the counterpart of SdkManager for the
 * com.brivivia.sdk entities). Each stays null until it is set from the server's reply.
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

    public void setOtherConfig(OtherConfigInfo otherConfig) {
        this.otherConfig = otherConfig;
    }

    public ControlInfo getControlInfo() {
        return controlInfo;
    }

    public void setControlInfo(ControlInfo controlInfo) {
        this.controlInfo = controlInfo;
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

    public void setRebateIntroInfo(RebateIntroInfo rebateIntroInfo) {
        this.rebateIntroInfo = rebateIntroInfo;
    }

    public ChlConfInfo getChlConfInfo() {
        return chlConfInfo;
    }

    public void setChlConfInfo(ChlConfInfo chlConfInfo) {
        this.chlConfInfo = chlConfInfo;
    }

    public BtgoAppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(BtgoAppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
