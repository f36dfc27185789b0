/*
 * Holds a user's profile and account data and converts it between four forms. parseGson reads the
 * server's lowercase and snake_case keys through the SerializedName annotations. toString writes a
 * camelCase JSON string that fromJson and parse read back. toSdkJson writes a smaller camelCase
 * JSON, and the Parcel methods copy every field. Each form carries a different set of fields, so
 * passing an object through one form and back can reset the fields it omits to their defaults.
 * Many getters and setters read or write the same field under different names used by different
 * callers.
 */
package com.brivivia.sdk.common.user;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.BadgeInfo;
import app.model.SettleAccount;
import app.model.UserAccount;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.sdk.utils.DisplayUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 描述：用户信息实体
 */
public class UserInfo implements Parcelable {

    /**
     * 用户ID
     */
    @SerializedName("userid")
    private String userId = "0";

    /**
     * 显示名称
     */
    @SerializedName(value = "username", alternate = {"showname"})
    private String userName = "";

    /**
     * 昵称
     */
    @SerializedName("nickname")
    private String nickName = "";

    /**
     * 用户Token
     */
    @SerializedName("token")
    private String token = "";

    /**
     * 性别
     */
    @SerializedName("sex")
    private int sex = 2;

    /**
     * 绑定的手机号
     */
    @SerializedName("phone")
    private String bindPhoneNum = "";

    /**
     * 用户头像
     */
    @SerializedName("headurl")
    private String headUrl = "";

    /**
     * 金币余额
     */
    @SerializedName("coin")
    private float coin;

    /**
     * blackCoin is filled only by Gson, setBlackCoin or a Parcel, and it survives a Parcel round
     * trip. Neither toString nor fromJson carries it, so it is lost when the profile passes
     * through that JSON form.
     */
    @SerializedName("blackcoin")
    private float blackCoin;

    /**
     * 是否是VIP
     */
    @SerializedName("vip")
    private int vip;

    /**
     * VIP描述
     */
    @SerializedName("vipname")
    private String vipName;

    /**
     * 实名认证
     */
    @SerializedName("isreg")
    private int isReg;

    /**
     * 实名姓名
     */
    @SerializedName("name")
    private String cardName;

    /**
     * 实名身份证号码
     */
    @SerializedName("idcard")
    private String cardNumber;

    /**
     * 用户生日
     */
    @SerializedName("birth")
    private String birthdate;

    /**
     * appToken is stored apart from token. toString and fromJson carry both, while toSdkJson
     * leaves both out.
     */
    @SerializedName("apptoken")
    private String appToken;

    /**
     * 登录类型
     */
    @SerializedName("type")
    private int loginType;

    /**
     * 省份
     */
    @SerializedName("province")
    private String province;

    /**
     * 城市
     */
    @SerializedName("city")
    private String city;

    /**
     *现金余额
     */
    @SerializedName("money")
    private String money;

    /**
     * 平台币余额
     */
    @SerializedName("coinshare")
    private float coinShare;

    /**
     * 是否正式号
     */
    @SerializedName("official")
    private int official;

    /**
     * 是否代理
     */
    @SerializedName("agents")
    private int isAgents;

    /**
     * 用户渠道号
     */
    @SerializedName("userchannelid")
    private String userChannelId;

    /**
     * 是否赠送优惠券
     */
    @SerializedName("isgivingcoupon")
    private int isGivingCoupon;

    /**
     * 是否赠送积分
     */
    @SerializedName("isgivingscore")
    private int isGivingScore;

    /**
     * 用户积分
     */
    @SerializedName("score")
    private int score;

    /**
     * 子账号列表
     */
    @SerializedName("altlist")
    private List<UserAccount> subAccounts;

    /**
     * 结算银行账户
     */
    @SerializedName("settleaccount")
    private List<SettleAccount> bankAccounts;

    /**
     * 用户勋章
     */
    @SerializedName("medallist")
    private List<BadgeInfo> medals;

    /**
     * 是否为新用户
     */
    @SerializedName("isnewuser")
    private int isNewUser;

    /**
     * 是否显示VIP图标
     */
    @SerializedName("showvipicon")
    private int showVipIcon;

    /**
     * 是否开启未成年模式
     */
    @SerializedName("young_mod")
    private int youngMod;

    /**
     * 广告渠道号
     */
    @SerializedName("adchannelid")
    private String adChannelId;

    /**
     * 头条用户ID
     */
    @SerializedName("uid_toutiao")
    private String uidToutiao;

    /**
     * 福利币数量
     */
    @SerializedName("welfare_coin")
    private float welfareCoin;

    /**
     * 正在审核的昵称
     */
    @SerializedName("audit_nickname")
    private String auditNickname;

    /**
     * 正在审核的头像
     */
    @SerializedName("audit_headurl")
    private String auditHeadUrl;

    /**
     * 是否允许修改昵称
     */
    @SerializedName("allow_update_nickname")
    private int allowUpdateNickname;

    /**
     * 是否允许修改头像
     */
    @SerializedName("allow_update_head")
    private int allowUpdateHead;

    /**
     * 是否弹出偏好弹窗
     */
    @SerializedName("is_popup_preferences")
    private int isPopupPreferences;

    /**
     * 首页引导类型（0 为无引导）
     */
    @SerializedName("guidetype")
    private int guideType;

    /**
     * Reads the camelCase keys that toString writes, not the annotated server keys, so it is the
     * inverse of toString and does not read a raw server response. Fields that toString leaves out
     * (blackCoin, money, coinShare, isGivingCoupon, isGivingScore, score, the three lists,
     * showVipIcon, youngMod, guideType) keep their Java defaults. Null or malformed text, or any
     * other exception, yields null, so callers must check the result.
     */
    public static UserInfo fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            UserInfo userInfo = new UserInfo();
            // optString returns an empty string for a missing key. A record without userId
            // therefore ends up with "" rather than the field's initial "0", and the other string
            // fields likewise lose their initial values.
            userInfo.setUserId(jsonObject.optString("userId"));
            userInfo.setUserName(jsonObject.optString("userName"));
            userInfo.setNickName(jsonObject.optString("nickName"));
            userInfo.setToken(jsonObject.optString("token"));
            // optInt gives 0 for a missing or non-numeric key, which replaces the field's initial
            // 2. Every optInt call below behaves the same way.
            userInfo.setSex(jsonObject.optInt("sex"));
            userInfo.setBindPhoneNum(jsonObject.optString("bindPhoneNum"));
            // The key here is userHeadUrl, which is the name toString writes for headUrl, not the
            // field's own name.
            userInfo.setHeadUrl(jsonObject.optString("userHeadUrl"));
            // optDouble is given a default of 0, so a missing or non-numeric key leaves coin at 0.
            // welfareCoin below behaves the same way.
            userInfo.setCoin((float) jsonObject.optDouble("coin", 0));
            // The keys isVip and isIdentityReg fill the vip and isReg fields. toString writes them
            // under the same names, so each pair of names must change on both sides together.
            userInfo.setVip(jsonObject.optInt("isVip"));
            userInfo.setVipName(jsonObject.optString("vipName"));
            userInfo.setIsReg(jsonObject.optInt("isIdentityReg"));
            userInfo.setCardName(jsonObject.optString("cardName"));
            userInfo.setCardNumber(jsonObject.optString("cardNumber"));
            userInfo.setBirthdate(jsonObject.optString("birthdate"));
            userInfo.setAppToken(jsonObject.optString("appToken"));
            userInfo.setLoginType(jsonObject.optInt("loginType"));
            userInfo.setProvince(jsonObject.optString("province"));
            userInfo.setCity(jsonObject.optString("city"));
            userInfo.setOfficial(jsonObject.optInt("official"));
            userInfo.setIsAgents(jsonObject.optInt("isAgents"));
            userInfo.setUserChannelId(jsonObject.optString("userChannelId"));
            userInfo.setIsNewUser(jsonObject.optInt("isNewUser"));
            userInfo.setAdChannelId(jsonObject.optString("adChannelId"));
            userInfo.setUidToutiao(jsonObject.optString("uidToutiao"));
            userInfo.setWelfareCoin((float) jsonObject.optDouble("welfareCoin", 0));
            userInfo.setAuditNickname(jsonObject.optString("auditNickname"));
            // auditHeadurl, with a lowercase u, is exactly the key toString writes. A change to
            // the spelling on one side breaks the round trip silently.
            userInfo.setAuditHeadUrl(jsonObject.optString("auditHeadurl"));
            userInfo.setAllowUpdateNickname(jsonObject.optInt("allowUpdateNickname"));
            userInfo.setAllowUpdateHead(jsonObject.optInt("allowUpdateHead"));
            userInfo.setIsPopupPreferences(jsonObject.optInt("isPopupPreferences"));
            return userInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This is a reduced profile for the SDK side. It carries ids and channel data but no token,
     * card or balance fields, and it mixes in channel ids taken from DisplayUtils rather than from
     * this object.
     */
    public String toSdkJson() {
        // Each nullable string is replaced by an empty string, so every key appears in the output.
        // brandName is a fixed literal rather than a field value.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId == null ? "" : userId);
            jsonObject.put("uidToutiao", uidToutiao == null ? "" : uidToutiao);
            jsonObject.put("userName", userName == null ? "" : userName);
            jsonObject.put("nickName", nickName == null ? "" : nickName);
            jsonObject.put("brandName", "examplebrand");
            jsonObject.put("userChannelId", userChannelId == null ? "" : userChannelId);
            jsonObject.put("isNewUser", isNewUser);
            jsonObject.put("adChannelId", adChannelId == null ? "" : adChannelId);
            jsonObject.put("channelId", DisplayUtils.getChannelId());
            jsonObject.put("toutiaoChannelId", DisplayUtils.getToutiaoChannelId());
            return jsonObject.toString();
        } catch (Exception e) {
            // On any exception this falls back to Object's default class-and-hash string, which is
            // not JSON, so callers parsing the result must expect that.
            return super.toString();
        }
    }

    /**
     * Produces the camelCase JSON that fromJson reads back, including the token, card and balance
     * fields. vipName, cardName, cardNumber, birthdate, appToken, province and city have no null
     * guard. org.json drops a key whose value is null, and fromJson then reads that key back as an
     * empty string.
     */
    @Override
    public String toString() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId == null ? "" : userId);
            jsonObject.put("userName", userName == null ? "" : userName);
            jsonObject.put("nickName", nickName == null ? "" : nickName);
            jsonObject.put("token", token == null ? "" : token);
            jsonObject.put("sex", sex);
            jsonObject.put("bindPhoneNum", bindPhoneNum == null ? "" : bindPhoneNum);
            jsonObject.put("userHeadUrl", headUrl == null ? "" : headUrl);
            // coin and welfareCoin are floats widened to double. For example, 1.1f is written as
            // about 1.100000023841858, not 1.1. A NaN or infinite value makes put throw, and the
            // catch then returns Object's default string.
            jsonObject.put("coin", coin);
            jsonObject.put("isVip", vip);
            jsonObject.put("vipName", vipName);
            jsonObject.put("isIdentityReg", isReg);
            jsonObject.put("cardName", cardName);
            jsonObject.put("cardNumber", cardNumber);
            jsonObject.put("birthdate", birthdate);
            jsonObject.put("appToken", appToken);
            jsonObject.put("loginType", loginType);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("official", official);
            jsonObject.put("isAgents", isAgents);
            jsonObject.put("userChannelId", userChannelId == null ? "" : userChannelId);
            jsonObject.put("isNewUser", isNewUser);
            jsonObject.put("adChannelId", adChannelId == null ? "" : adChannelId);
            jsonObject.put("uidToutiao", uidToutiao == null ? "" : uidToutiao);
            jsonObject.put("welfareCoin", welfareCoin);
            jsonObject.put("auditNickname", auditNickname == null ? "" : auditNickname);
            jsonObject.put("auditHeadurl", auditHeadUrl == null ? "" : auditHeadUrl);
            jsonObject.put("allowUpdateNickname", allowUpdateNickname);
            jsonObject.put("allowUpdateHead", allowUpdateHead);
            jsonObject.put("isPopupPreferences", isPopupPreferences);
            return jsonObject.toString();
        } catch (Exception e) {
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or moving a field must change both places the same way, or each later value
     * is read into the wrong field. Unlike the JSON forms, this carries all fields, including the
     * lists and guideType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.nickName);
        dest.writeString(this.token);
        dest.writeInt(this.sex);
        dest.writeString(this.bindPhoneNum);
        dest.writeString(this.headUrl);
        dest.writeFloat(this.coin);
        dest.writeFloat(this.blackCoin);
        dest.writeInt(this.vip);
        dest.writeString(this.vipName);
        dest.writeInt(this.isReg);
        dest.writeString(this.cardName);
        dest.writeString(this.cardNumber);
        dest.writeString(this.birthdate);
        dest.writeString(this.appToken);
        dest.writeInt(this.loginType);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.money);
        dest.writeFloat(this.coinShare);
        dest.writeInt(this.official);
        dest.writeInt(this.isAgents);
        dest.writeString(this.userChannelId);
        dest.writeInt(this.isGivingCoupon);
        dest.writeInt(this.isGivingScore);
        dest.writeInt(this.score);
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null. A missing list therefore stays null after unparceling instead of becoming empty.
        dest.writeTypedList(this.subAccounts);
        dest.writeTypedList(this.bankAccounts);
        dest.writeTypedList(this.medals);
        dest.writeInt(this.isNewUser);
        dest.writeInt(this.showVipIcon);
        dest.writeInt(this.youngMod);
        dest.writeString(this.adChannelId);
        dest.writeString(this.uidToutiao);
        dest.writeFloat(welfareCoin);
        dest.writeString(auditNickname);
        dest.writeString(auditHeadUrl);
        dest.writeInt(allowUpdateNickname);
        dest.writeInt(allowUpdateHead);
        dest.writeInt(isPopupPreferences);
        dest.writeInt(guideType);
    }

    /**
     * Gson calls this no-arg constructor in parseGson, so the field initializers (userId "0",
     * empty strings, sex 2) remain for any key missing from the server JSON.
     */
    public UserInfo() {
    }

    /**
     * The field initializers run first, but every field is then overwritten from the Parcel in
     * exactly the order writeToParcel uses.
     */
    public UserInfo(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.nickName = in.readString();
        this.token = in.readString();
        this.sex = in.readInt();
        this.bindPhoneNum = in.readString();
        this.headUrl = in.readString();
        this.coin = in.readFloat();
        this.blackCoin = in.readFloat();
        this.vip = in.readInt();
        this.vipName = in.readString();
        this.isReg = in.readInt();
        this.cardName = in.readString();
        this.cardNumber = in.readString();
        this.birthdate = in.readString();
        this.appToken = in.readString();
        this.loginType = in.readInt();
        this.province = in.readString();
        this.city = in.readString();
        this.money = in.readString();
        this.coinShare = in.readFloat();
        this.official = in.readInt();
        this.isAgents = in.readInt();
        this.userChannelId = in.readString();
        this.isGivingCoupon = in.readInt();
        this.isGivingScore = in.readInt();
        this.score = in.readInt();
        // Each CREATOR must match the element type that writeTypedList wrote at the same position,
        // or the read goes out of step.
        this.subAccounts = in.createTypedArrayList(UserAccount.CREATOR);
        this.bankAccounts = in.createTypedArrayList(SettleAccount.CREATOR);
        this.medals = in.createTypedArrayList(BadgeInfo.CREATOR);
        this.isNewUser = in.readInt();
        this.showVipIcon = in.readInt();
        this.youngMod = in.readInt();
        this.adChannelId = in.readString();
        this.uidToutiao = in.readString();
        welfareCoin = in.readFloat();
        auditNickname = in.readString();
        auditHeadUrl = in.readString();
        allowUpdateNickname = in.readInt();
        allowUpdateHead = in.readInt();
        isPopupPreferences = in.readInt();
        guideType = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field by name when unparceling, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Uses the SerializedName keys, so it reads server names such as userid, headurl and
     * young_mod, and it also accepts showname for userName. A null or empty string gives null.
     * Malformed JSON throws JsonSyntaxException, whereas fromJson returns null.
     */
    public static UserInfo parseGson(String jsonStr) {
        return new Gson().fromJson(jsonStr, UserInfo.class);
    }

    // The names the saved-account store uses: records are read back with parse, filed under the
    // user id and looked up by user name.
    public static UserInfo parse(String json) {
        // Delegates to fromJson, so it expects toString's camelCase format and returns null on bad
        // input.
        return fromJson(json);
    }

    /**
     * getKey and getUserId return the same field, and getName and getUserName return the same
     * field.
     */
    public String getKey() {
        return userId;
    }

    public String getName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getUidToutiao() {
        return uidToutiao;
    }

    public String getUserChannelId() {
        return userChannelId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public float getWelfareCoin() {
        return welfareCoin;
    }

    public int getYoungMod() {
        return youngMod;
    }

    public void setAdChannelId(String adChannelId) {
        this.adChannelId = adChannelId;
    }

    public void setAllowUpdateHead(int allowUpdateHead) {
        this.allowUpdateHead = allowUpdateHead;
    }

    public void setAllowUpdateNickname(int allowUpdateNickname) {
        this.allowUpdateNickname = allowUpdateNickname;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setAuditHeadUrl(String auditHeadUrl) {
        this.auditHeadUrl = auditHeadUrl;
    }

    public void setAuditNickname(String auditNickname) {
        this.auditNickname = auditNickname;
    }

    public void setBindPhoneNum(String bindPhoneNum) {
        this.bindPhoneNum = bindPhoneNum;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBlackCoin(float blackCoin) {
        this.blackCoin = blackCoin;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Stores the value as given. fromJson narrows its parsed double to float before calling this,
     * so precision beyond float is already lost by then.
     */
    public void setCoin(float coin) {
        this.coin = coin;
    }

    public void setIsAgents(int isAgents) {
        this.isAgents = isAgents;
    }

    public void setIsReg(int isReg) {
        this.isReg = isReg;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getAdChannelId() {
        return adChannelId;
    }

    public void setIsPopupPreferences(int isPopupPreferences) {
        this.isPopupPreferences = isPopupPreferences;
    }

    public int getAllowUpdateHead() {
        return allowUpdateHead;
    }

    public void setIsGivingCoupon(int isGivingCoupon) {
        this.isGivingCoupon = isGivingCoupon;
    }

    public int getAllowUpdateNickname() {
        return allowUpdateNickname;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getAuditHeadUrl() {
        return auditHeadUrl;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getAuditNickname() {
        return auditNickname;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<SettleAccount> getBankAccounts() {
        return bankAccounts;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public String getBindPhoneNum() {
        return bindPhoneNum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public float getBlackCoin() {
        return blackCoin;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public float getCoin() {
        return coin;
    }

    public void setUidToutiao(String uidToutiao) {
        this.uidToutiao = uidToutiao;
    }

    public int getIsAgents() {
        return isAgents;
    }

    public void setUserChannelId(String userChannelId) {
        this.userChannelId = userChannelId;
    }

    public int getIsReg() {
        return isReg;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsPopupPreferences() {
        return isPopupPreferences;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getVip() {
        return vip;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setWelfareCoin(float welfareCoin) {
        this.welfareCoin = welfareCoin;
    }

    public List<BadgeInfo> getMedals() {
        return medals;
    }

    public void setYoungMod(int youngMod) {
        this.youngMod = youngMod;
    }

    public String getMoney() {
        return money;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOfficial() {
        return official;
    }

    public String getProvince() {
        return province;
    }

    public int getScore() {
        return score;
    }

    public int getSex() {
        return sex;
    }

    public int getShowVipIcon() {
        return showVipIcon;
    }

    public List<UserAccount> getSubAccounts() {
        return subAccounts;
    }

    /**
     * Keeps the caller's list object itself. Later changes to that list show up in this object and
     * in the next parcel written from it.
     */
    public void setSubAccounts(List<UserAccount> subAccounts) {
        this.subAccounts = subAccounts;
    }

    // The names the app's screens use for the same fields.
    public String getUsername() {
        return userName;
    }

    /**
     * Falls back to userName when nickName is null or has length 0. For example, nickName "" with
     * userName "abc" gives "abc". A nickName of a single space is returned as is, because only
     * length 0 is tested.
     */
    public String getDisplayName() {
        return nickName == null || nickName.length() == 0 ? userName : nickName;
    }

    public String getNickname() {
        return nickName;
    }

    public void setNickname(String nickname) {
        this.nickName = nickname;
    }

    /**
     * getPhone, getBindPhone, getMobile and getBindPhoneNum all return bindPhoneNum.
     */
    public String getPhone() {
        return bindPhoneNum;
    }

    public String getBindPhone() {
        return bindPhoneNum;
    }

    /**
     * The avatar accessors read and write headUrl, which toString writes under the key
     * userHeadUrl.
     */
    public String getAvatarUrl() {
        return headUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.headUrl = avatarUrl;
    }

    /**
     * The birthday accessors read and write birthdate as the raw string, with no date parsing.
     */
    public String getBirthday() {
        return birthdate;
    }

    public void setBirthday(String birthday) {
        this.birthdate = birthday;
    }

    /**
     * getVipLevel and getGrade both return the raw vip int; no level mapping happens here.
     */
    public int getVipLevel() {
        return vip;
    }

    public int getGrade() {
        return vip;
    }

    /**
     * getCrownType returns showVipIcon unchanged. That field is filled by Gson or a Parcel, never
     * by fromJson.
     */
    public int getCrownType() {
        return showVipIcon;
    }

    /**
     * getIntegral and getPoints both return score, which fromJson never sets, so both report 0
     * after a toString and fromJson round trip.
     */
    public int getIntegral() {
        return score;
    }

    public int getPoints() {
        return score;
    }

    /**
     * Returns money exactly as the string it arrived in, filled by Gson or a Parcel. fromJson
     * never sets it.
     */
    public String getRechargeAmount() {
        return money;
    }

    /**
     * 实名认证状态（1 为已实名）
     */
    public int getState() {
        return isReg;
    }

    /**
     * setState writes isReg, so getState, getRealNameState, getIdentityStatus, getRealNameStatus
     * and getIsReg all see the new value.
     */
    public void setState(int state) {
        this.isReg = state;
    }

    public int getRealNameState() {
        return isReg;
    }

    public int getIdentityStatus() {
        return isReg;
    }

    /**
     * setName and setIdcard fill the real-name fields cardName and cardNumber; they do not touch
     * userName.
     */
    public void setName(String name) {
        this.cardName = name;
    }

    public void setIdcard(String idcard) {
        this.cardNumber = idcard;
    }

    /**
     * 代理账号状态（非 0 为代理账号）
     */
    public int getStatus() {
        return isAgents;
    }

    public int getNewUserFlag() {
        return isNewUser;
    }

    public int getPopupMode() {
        return isPopupPreferences;
    }

    /**
     * getShowCouponTip returns isGivingCoupon, which neither JSON string form carries.
     */
    public int getShowCouponTip() {
        return isGivingCoupon;
    }

    /**
     * getTeenMode, getMinorMode, getYoungModeState and getYoungMod all read youngMod, and
     * setYoungModeState and setYoungMod both write it. fromJson does not set it, so these report 0
     * after a round trip through toString.
     */
    public int getTeenMode() {
        return youngMod;
    }

    public int getMinorMode() {
        return youngMod;
    }

    public int getYoungModeState() {
        return youngMod;
    }

    public void setYoungModeState(int state) {
        this.youngMod = state;
    }

    public List<BadgeInfo> getMedalList() {
        return medals;
    }

    /**
     * getSettleAccounts and getBankAccounts return the same list reference, so changes made
     * through one are visible through the other and in the next parcel.
     */
    public List<SettleAccount> getSettleAccounts() {
        return bankAccounts;
    }

    public int getGuideType() {
        return guideType;
    }

    /**
     * guideType is filled by Gson from guidetype, by a Parcel, or by this setter. Neither JSON
     * string form writes it.
     */
    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    public int getRealNameStatus() {
        return isReg;
    }

    /**
     * Returns the same bindPhoneNum value as the other phone getters.
     */
    public String getMobile() {
        return bindPhoneNum;
    }
}
