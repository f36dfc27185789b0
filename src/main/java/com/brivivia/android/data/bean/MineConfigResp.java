/*
 * Holds the configuration for a personal page: the user, tip texts, an int read from
 * "show_welfare", four module lists and a Setting block. The outer class's public fields carry
 * SerializedName keys, so Gson can fill it straight from the response JSON. It has getters but no
 * setters. Only the nested Setting is Parcelable.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的 - 配置
 */
public class MineConfigResp {

    @SerializedName("userinfo")
    public UserInfo userInfo;

    @SerializedName("welfare_tips")
    public String welfareTips;

    @SerializedName("show_welfare")
    public int showWelfare;

    @SerializedName("avatartips")
    public String avatarTips;

    @SerializedName("viptips")
    public String vipTips;

    /**
     * The four module lists come from the separate keys module_1 to module_4 and are kept apart
     * rather than merged.
     */
    @SerializedName("module_1")
    public List<PersonalMouleInfo> moduleList1;

    @SerializedName("module_2")
    public List<PersonalMouleInfo> moduleList2;

    @SerializedName("module_3")
    public List<PersonalMouleInfo> moduleList3;

    @SerializedName("module_4")
    public List<PersonalMouleInfo> moduleList4;

    @SerializedName("setting")
    public Setting setting;


    public String getAvatarTips() {
        return avatarTips;
    }

    public List<PersonalMouleInfo> getModuleList1() {
        return moduleList1;
    }

    public List<PersonalMouleInfo> getModuleList2() {
        return moduleList2;
    }

    public List<PersonalMouleInfo> getModuleList3() {
        return moduleList3;
    }

    public List<PersonalMouleInfo> getModuleList4() {
        return moduleList4;
    }

    public Setting getSetting() {
        return setting;
    }

    public int getShowWelfare() {
        return showWelfare;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getVipTips() {
        return vipTips;
    }

    public String getWelfareTips() {
        return welfareTips;
    }

    /**
     * Four strings read from the keys disclaimer, introduce, rule and user_manual.
     */
    public static class Setting implements Parcelable {

        @SerializedName("disclaimer")
        public String disclaimer;

        @SerializedName("introduce")
        public String introduce;

        @SerializedName("rule")
        public String rule;

        @SerializedName("user_manual")
        public String userManual;

        @Override
        public int describeContents() {
            // Returns 0 because no parcelled field is a file descriptor.
            return 0;
        }

        public Setting() {

        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The Parcel order is userManual, disclaimer, introduce, rule, which differs from the
            // declaration order. The constructor follows this same order. That pairing, not the
            // declaration order, is what has to stay in step.
            parcel.writeString(this.userManual);
            parcel.writeString(this.disclaimer);
            parcel.writeString(this.introduce);
            parcel.writeString(this.rule);
        }

        public Setting(Parcel in) {
            this.userManual = in.readString();
            this.disclaimer = in.readString();
            this.introduce = in.readString();
            this.rule = in.readString();
        }

        public String getDisclaimer() {
            return disclaimer;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getRule() {
            return rule;
        }

        public String getUserManual() {
            return userManual;
        }

        public static final Creator<Setting> CREATOR = new Creator<Setting>() {
            @Override
            public Setting createFromParcel(Parcel source) {
                return new Setting(source);
            }

            @Override
            public Setting[] newArray(int size) {
                return new Setting[size];
            }
        };

    }

}
