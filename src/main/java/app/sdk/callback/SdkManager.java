/*
 * Holds one process-wide set of server-supplied records, created lazily through getInstance and
 * filled by setters. Most accessors either return a stored record or read one property of
 * accountInfo. While accountInfo is null those reads return 0 or an empty string, and 5 for the
 * interval. Many other methods just forward to these, so one value is reachable under several
 * names. A later set replaces the earlier record, and getters return whatever was set last,
 * possibly null.
 */
package app.sdk.callback;

import app.cache.user.UserManager;
import app.model.ActionInfo;
import app.model.AltIntro;
import app.model.ApkInfo;
import app.model.ApplyRecord;
import app.model.CoinPayInfo;
import app.model.CouponInfo;
import app.model.CustomerService;
import app.model.HomeTipPair;
import app.model.RealNameAuthConfig;
import app.model.VipInfo2;

public class SdkManager {

    /**
     * Public and static, so it can be read or replaced directly; getInstance creates it only while
     * it is null.
     */
    public static SdkManager instance;

    public ApkInfo userConfig;
    public CoinPayInfo orderInfo;
    public RealNameAuthConfig accountInfo;
    public ApplyRecord payInfo;
    /**
     * payConfig and channelConfig are separate CouponInfo records: getCouponInfo returns
     * payConfig, and only getChannelConfig reads channelConfig.
     */
    public CouponInfo payConfig;

    public AltIntro gameConfig;
    public CouponInfo channelConfig;
    public CustomerService loginInfo;
    public HomeTipPair bindInfo;
    public VipInfo2 statusInfo;
    public ActionInfo imageJumpInfo;

    /**
     * Synchronized so that two threads arriving first do not create two instances. The fields and
     * setters are not synchronized.
     */
    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    /**
     * Returns the fcm state from accountInfo, which is 0 before accountInfo is set.
     * MainThreadPoster schedules the control check only when this is 1.
     */
    public int getCurrentPage() {
        if (accountInfo != null) {
            return accountInfo.getFcmState();
        }
        return 0;
    }

    public void setChannelConfig(CouponInfo channelConfig) {
        this.channelConfig = channelConfig;
    }

    public void setStatusInfo(VipInfo2 statusInfo) {
        this.statusInfo = statusInfo;
    }

    public CouponInfo getPayConfig() {
        return payConfig;
    }

    public RealNameAuthConfig getRealNameAuthConfig() {
        return accountInfo;
    }

    public void setAccountInfo(RealNameAuthConfig accountInfo) {
        this.accountInfo = accountInfo;
    }

    public AltIntro getGameConfig() {
        return gameConfig;
    }

    public void setUserConfig(ApkInfo userConfig) {
        this.userConfig = userConfig;
    }

    public CoinPayInfo getOrderInfo() {
        return orderInfo;
    }

    public ApplyRecord getPayInfo() {
        return payInfo;
    }

    public ApkInfo getUserConfig() {
        return userConfig;
    }

    public void setPayConfig(CouponInfo payConfig) {
        this.payConfig = payConfig;
    }

    public void setOrderInfo(CoinPayInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setGameConfig(AltIntro gameConfig) {
        this.gameConfig = gameConfig;
    }

    public void setBindInfo(HomeTipPair bindInfo) {
        this.bindInfo = bindInfo;
    }

    public void setPayInfo(ApplyRecord payInfo) {
        this.payInfo = payInfo;
    }

    public void setDebugMode(boolean mode) {
    }

    /**
     * The getters from here on each read one accountInfo property under a different name; for
     * example, getCoinBalance returns the phone-register state. Check the property that is read,
     * not the method name, before relying on a value.
     */
    public int getCoinBalance() {
        if (accountInfo != null) {
            return accountInfo.getPhoneRegState();
        }
        return 0;
    }

    public int getRank() {
        if (accountInfo != null) {
            return accountInfo.getRealNameReg();
        }
        return 0;
    }

    public String getUserName() {
        if (accountInfo != null) {
            return accountInfo.getPhoneBindTip();
        }
        return "";
    }

    public String getAvatarUrl() {
        if (accountInfo != null) {
            return accountInfo.getRealNameGuide();
        }
        return "";
    }

    public int getLevel() {
        if (accountInfo != null) {
            return accountInfo.getBindPhoneStatePay();
        }
        return 0;
    }

    /**
     * Unlike the other getters, this defaults to 5 rather than 0 when accountInfo is null. With
     * accountInfo present, a value of 0 or less stops MainThreadPoster from scheduling the control
     * check.
     */
    public int getFcmInterval() {
        if (accountInfo != null) {
            return accountInfo.getFcmInterval();
        }
        return 5;
    }

    public int getAge() {
        if (accountInfo != null) {
            return accountInfo.getRealNameLoginAfter();
        }
        return 0;
    }

    public String getEmail() {
        if (accountInfo != null) {
            return accountInfo.getRealNameContent();
        }
        return "";
    }

    public String getRealName() {
        if (accountInfo != null) {
            return accountInfo.getRealNameIntroduce();
        }
        return "";
    }

    public String getAddress() {
        if (accountInfo != null) {
            return accountInfo.getRealNameLoginAfterTip();
        }
        return "";
    }

    public int getGender() {
        if (accountInfo != null) {
            return accountInfo.getRealNamePay();
        }
        return 0;
    }

    public String getNote() {
        if (accountInfo != null) {
            return accountInfo.getRealNamePayBeforeTip();
        }
        return "";
    }

    public HomeTipPair getBindInfo() {
        return bindInfo;
    }

    public CustomerService getLoginInfo() {
        return loginInfo;
    }

    public CouponInfo getChannelConfig() {
        return channelConfig;
    }

    public VipInfo2 getStatusInfo() {
        return statusInfo;
    }

    public void setLoginInfo(CustomerService loginInfo) {
        this.loginInfo = loginInfo;
    }

    // The names the other callers use for the same records.
    public static SdkManager get() {
        // Same singleton as getInstance, so get and getSdkConfig return the one shared object.
        return getInstance();
    }

    public static SdkManager getSdkConfig() {
        return getInstance();
    }

    public CustomerService getCustomerService() {
        return loginInfo;
    }

    public VipInfo2 getVipInfo() {
        return statusInfo;
    }

    public ApkInfo getApkInfo() {
        return userConfig;
    }

    public ApplyRecord getApplyRecord() {
        return payInfo;
    }

    /**
     * getApplyRecord and getRebateTipInfo both return payInfo, which setPayInfo and setApplyRecord
     * both write.
     */
    public ApplyRecord getRebateTipInfo() {
        return payInfo;
    }

    public void setApplyRecord(ApplyRecord applyRecord) {
        setPayInfo(applyRecord);
    }

    public HomeTipPair getHomeTipPair() {
        return bindInfo;
    }

    public CouponInfo getCouponInfo() {
        return payConfig;
    }

    public RealNameAuthConfig getRealNameConfig() {
        return accountInfo;
    }

    /**
     * The phone-register state; 2 hides registering on the login screens.
     */
    public int getRegisterType() {
        // Resolves through getCoinBalance to accountInfo.getPhoneRegState(), so it is 0 before
        // accountInfo is set. getLoginMode and getQuickLoginMode return the same value.
        return getCoinBalance();
    }

    public int getLoginMode() {
        return getCoinBalance();
    }

    public int getQuickLoginMode() {
        return getCoinBalance();
    }

    public int getRealNameStatus() {
        // getRealNameStatus and getRealNameState both return accountInfo.getRealNameReg() through
        // getRank.
        return getRank();
    }

    public int getRealNameState() {
        return getRank();
    }

    public int getRealNameLevel() {
        // getRealNameLevel and getNameCheckState both resolve to
        // accountInfo.getRealNameLoginAfter() through getAge.
        return getAge();
    }

    public int getNameCheckState() {
        return getAge();
    }

    public String getRealNameTip() {
        // Through getAddress the tips here read getRealNameLoginAfterTip, and through getNote the
        // required tips read getRealNamePayBeforeTip.
        return getAddress();
    }

    public String getRealNameTipOne() {
        return getAddress();
    }

    public String getRealNameRequiredTip() {
        return getNote();
    }

    public String getRealNameTipTwo() {
        return getNote();
    }

    public String getNoticeHtml() {
        return getEmail();
    }

    /**
     * The real-name guide popup: shown while real-name registration is on and the guide has an
     * image.
     */
    public int getWelfareTipType() {
        // Reads getRealNameReg through getRank. The paired getWelfareTipImageUrl reads
        // getRealNameGuide, and its empty-string default means there is no image before
        // accountInfo is set.
        return getRank();
    }

    public String getWelfareTipImageUrl() {
        return getAvatarUrl();
    }

    /**
     * The real-name guide image dialog: at 2 (real name required) it can't be closed.
     */
    public int getImageDialogType() {
        // Same value as getWelfareTipType, since both go through getRank.
        return getRealNameStatus();
    }

    public ActionInfo getImageJumpInfo() {
        // No setter here writes imageJumpInfo, so it holds only what is assigned to the public
        // field.
        return imageJumpInfo;
    }

    /**
     * The phone-bind state at login; 2 lets the bind dialog be left without binding.
     */
    public int getState() {
        // Reads accountInfo.getBindPhoneStatePay() through getLevel, and is 0 before accountInfo
        // is set.
        return getLevel();
    }

    public String getCurrentAccount() {
        // Read from UserManager on each call, not from any record held in this object.
        return UserManager.getUserName();
    }
}
