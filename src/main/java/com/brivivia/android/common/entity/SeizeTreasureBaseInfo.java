/*
 * Carries one draw item. It holds identity and issue number, score and participation counts, the
 * user's purchase limit, count and codes, the draw rule and time, and the winning number, code and
 * user. Gson fills it from JSON, and Android moves it between components as a Parcelable. The
 * Parcel constructor reads the eighteen values in exactly the order writeToParcel writes them.
 * Adding or moving a field therefore means changing both methods together.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.brivivia.sdk.common.user.UserInfo;

public class SeizeTreasureBaseInfo implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through CREATOR; newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<SeizeTreasureBaseInfo> CREATOR = new Creator<SeizeTreasureBaseInfo>() {
        @Override
        public SeizeTreasureBaseInfo createFromParcel(Parcel in) {
            return new SeizeTreasureBaseInfo(in);
        }

        @Override
        public SeizeTreasureBaseInfo[] newArray(int size) {
            return new SeizeTreasureBaseInfo[size];
        }
    };

    /**
     * 一元夺宝id
     */
    @SerializedName("id")
    private int id;

    /**
     * 一元夺宝名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 第N期
     */
    @SerializedName("open_issue")
    private int openIssue;

    /**
     * 一元夺宝图标
     */
    @SerializedName("icon")
    private String icon;

    /**
     * 积分
     */
    @SerializedName("score")
    private int score;

    /**
     * 参与人次
     */
    @SerializedName("total")
    private int total;

    /**
     * 参与比例
     */
    @SerializedName("soldnum")
    private int soldNum;

    /**
     * 一元夺宝广告图
     */
    @SerializedName("banner")
    private String banner;

    /**
     * 用户购买限制
     */
    @SerializedName("purchase_limit")
    private int purchaseLimit;

    /**
     * 用户购买数目
     */
    @SerializedName("buy_count")
    private int buyCount;

    /**
     * 购买号码数组
     */
    @SerializedName("buy_code")
    private int[] buyCode;

    /**
     * 开奖规则
     */
    @SerializedName("open_rule")
    private String openRule;

    /**
     * 参与状态
     */
    @SerializedName("status")
    private int status;

    /**
     * 开奖时间
     */
    @SerializedName("open_time")
    private String openTime;

    /**
     * 中奖号码
     */
    @SerializedName("winning_num")
    private String winningNum;

    /**
     * 中奖码
     */
    @SerializedName("winning_code")
    private String winningCode;

    /**
     * 中奖人信息
     */
    @SerializedName("user")
    private UserInfo user;

    /**
     * 购买时间
     */
    @SerializedName("buy_time")
    private String buyTime;

    /**
     * Gson builds through this constructor, so absent keys leave the int fields at 0 and the
     * object and array fields null.
     */
    public SeizeTreasureBaseInfo() {
    }

    public SeizeTreasureBaseInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        openIssue = in.readInt();
        icon = in.readString();
        score = in.readInt();
        total = in.readInt();
        soldNum = in.readInt();
        banner = in.readString();
        purchaseLimit = in.readInt();
        buyCount = in.readInt();
        // createIntArray reads back the length that writeIntArray stored. It returns null when a
        // null array was written, so buyCode can be null after unparcelling.
        buyCode = in.createIntArray();
        openRule = in.readString();
        status = in.readInt();
        openTime = in.readString();
        winningNum = in.readString();
        winningCode = in.readString();
        // readParcelable needs the class loader of UserInfo to rebuild the winner object, and it
        // returns null if null was written.
        user = in.readParcelable(UserInfo.class.getClassLoader());
        buyTime = in.readString();
    }

    public String getBanner() {
        return banner;
    }

    /**
     * Returns the stored array itself, so any change a caller makes to it also changes this
     * object.
     */
    public int[] getBuyCode() {
        return buyCode;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public String getBuyTime() {
        return buyTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here has a matching read at the same position in the Parcel constructor.
     * Inserting a value in only one place would shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.openIssue);
        dest.writeString(this.icon);
        dest.writeInt(this.score);
        dest.writeInt(this.total);
        dest.writeInt(this.soldNum);
        dest.writeString(this.banner);
        dest.writeInt(this.purchaseLimit);
        dest.writeInt(this.buyCount);
        // A null buyCode is written as a negative length, which the constructor turns back into
        // null.
        dest.writeIntArray(this.buyCode);
        dest.writeString(this.openRule);
        dest.writeInt(this.status);
        dest.writeString(this.openTime);
        dest.writeString(this.winningNum);
        dest.writeString(this.winningCode);
        // The user object is written with its class name, so null works here and a UserInfo comes
        // back as a UserInfo.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.buyTime);
    }

    public int getOpenIssue() {
        return openIssue;
    }

    public String getOpenRule() {
        return openRule;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPurchaseLimit() {
        return purchaseLimit;
    }

    public int getScore() {
        return score;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public UserInfo getUser() {
        return user;
    }

    public String getWinningCode() {
        return winningCode;
    }

    public String getWinningNum() {
        return winningNum;
    }
}
