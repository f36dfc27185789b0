/*
 * Describes one field of a server-sent form: its type, labels and hints, flags such as required,
 * modify and verifycode, and the list of choices it offers. Gson fills the fields from the JSON
 * keys in the annotations, and any key absent from the JSON leaves null, 0 or false. The object
 * can be written to a Parcel and rebuilt from one. The nested choice list travels through
 * IssueSelectInfo's own writeToParcel and CREATOR, so both classes must stay in step.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 表单参数
 */
public class IssueConfigInfo implements Parcelable {

    @SerializedName("form_name")
    private String formName; // 表单名称（上传表单名称时使用）

    @SerializedName("desc")
    private String desc;//  表单描述

    @SerializedName("desc_title")
    private String descTitle;//  表单描述(标题)

    @SerializedName("form_type")
    private String formType;//  表单类型

    @SerializedName("title")
    private String title;//  标题

    @SerializedName("placeholder")
    private String placeholder;// 提示

    /**
     * The JSON key is default, which is a Java keyword, so the field needs another name and the
     * annotation maps the key onto it.
     */
    @SerializedName("default")
    private String defaultValue;// 默认显示文字

    @SerializedName("tips")
    private String tips;// 提示

    @SerializedName("tips_type")
    private int tipsType;// 提示

    @SerializedName("verifycode")
    private boolean verifyCode;// 显示获取验证码

    // 获取验证码表单名称
    @SerializedName("verifycode_form_name")
    private String verifyCodeFormName;

    // 获取验证码操作类型
    @SerializedName("verifycode_optype")
    private int verifyCodeOpType;

    // 选框是否可修改
    @SerializedName("modify")
    private boolean modify;

    // 限制类型
    @SerializedName("select_type")
    private String selectType;

    // 选择列表
    @SerializedName("select_val")
    private List<IssueSelectInfo> selectValues;

    // 是否需要
    @SerializedName("required")
    private boolean required;

    public boolean isModify() {
        return modify;
    }

    public String getSelectType() {
        return selectType;
    }

    public List<IssueSelectInfo> getSelectValues() {
        return selectValues;
    }

    public boolean isRequired() {
        return required;
    }

    public String getFormName() {
        return formName;
    }

    public String getDesc() {
        return desc;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getFormType() {
        return formType;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getTitle() {
        return title;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public boolean isVerifyCode() {
        return verifyCode;
    }

    public String getVerifyCodeFormName() {
        return verifyCodeFormName;
    }

    public int getVerifyCodeOpType() {
        return verifyCodeOpType;
    }

    public int getTipsType() {
        return tipsType;
    }

    public String getTips() {
        return tips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout and differs from the declaration order. The Parcel
        // constructor reads the exact same sequence, so any field that is added or moved must
        // change both places at the same point.
        dest.writeString(this.formType);
        dest.writeString(this.title);
        dest.writeString(this.defaultValue);
        dest.writeString(this.placeholder);
        dest.writeString(this.formName);
        // Booleans go out as one byte, 1 for true and 0 for false, and the reader maps any nonzero
        // byte back to true; for example, required true is written as 1 and read back as true.
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeString(this.descTitle);
        dest.writeString(this.desc);
        dest.writeString(this.tips);
        dest.writeInt(this.tipsType);
        dest.writeByte(this.verifyCode ? (byte) 1 : (byte) 0);
        dest.writeString(this.verifyCodeFormName);
        dest.writeInt(this.verifyCodeOpType);
        dest.writeByte(this.modify ? (byte) 1 : (byte) 0);
        dest.writeString(this.selectType);
        // Each IssueSelectInfo is written by its own writeToParcel after a count. A null list is
        // written so that the reader gets null back rather than an empty list.
        dest.writeTypedList(this.selectValues);
    }

    public IssueConfigInfo() {
    }

    public IssueConfigInfo(Parcel in) {
        this.formType = in.readString();
        this.title = in.readString();
        this.defaultValue = in.readString();
        this.placeholder = in.readString();
        this.formName = in.readString();
        this.required = in.readByte() != 0;
        this.descTitle = in.readString();
        this.desc = in.readString();
        this.tips = in.readString();
        this.tipsType = in.readInt();
        this.verifyCode = in.readByte() != 0;
        this.verifyCodeFormName = in.readString();
        this.verifyCodeOpType = in.readInt();
        this.modify = in.readByte() != 0;
        this.selectType = in.readString();
        // Rebuilds the choice list through IssueSelectInfo.CREATOR. This must be the last read
        // because it was the last write.
        this.selectValues = in.createTypedArrayList(IssueSelectInfo.CREATOR);
    }

    public static final Creator<IssueConfigInfo> CREATOR = new Creator<IssueConfigInfo>() {
        @Override
        public IssueConfigInfo createFromParcel(Parcel in) {
            return new IssueConfigInfo(in);
        }

        @Override
        public IssueConfigInfo[] newArray(int size) {
            return new IssueConfigInfo[size];
        }
    };
}
