/*
 * Describes one input field of a server-defined form. It carries the field's type, label, default
 * and placeholder text, required and modify flags, helper text, verification-code settings and,
 * for select fields, a list of SelectOption choices. parseList turns a JSON array into FormField
 * objects with Gson, using the key named on each field. writeToParcel and the Parcel constructor
 * let a field travel through Intents or Bundles. The nested options are parcelled through
 * SelectOption's own code, so both classes must keep their write and read orders in step.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FormField implements Parcelable {

    @SerializedName("form_type")
    public String formType;

    @SerializedName("title")
    public String title;

    /**
     * Maps the JSON key "default", which is a Java keyword and so cannot be used as the field name
     * itself.
     */
    @SerializedName("default")
    public String defaultValue;

    @SerializedName("placeholder")
    public String placeholder;

    @SerializedName("form_name")
    public String formName;

    @SerializedName("required")
    public boolean required;

    @SerializedName("desc_title")
    public String descTitle;

    @SerializedName("desc")
    public String desc;

    @SerializedName("tips")
    public String tips;

    @SerializedName("tips_type")
    public int tipsType;

    @SerializedName("verifycode")
    public boolean verifyCode;

    @SerializedName("verifycode_form_name")
    public String verifyCodeFormName;

    @SerializedName("verifycode_optype")
    public int verifyCodeOpType;

    @SerializedName("modify")
    public boolean modify;

    @SerializedName("select_type")
    public String selectType;

    /**
     * Gson fills this from a JSON array of option objects; if the key is absent, the list stays
     * null.
     */
    @SerializedName("select_val")
    public List<SelectOption> selectValues;

    /**
     * Captures ArrayList<FormField> in an anonymous TypeToken subclass, because generic type
     * arguments are erased at runtime and Gson could not otherwise know the element type. Gson
     * returns null for a null or empty string and throws JsonSyntaxException on malformed input.
     */
    public static List<FormField> parseList(String json) {
        Type type = new TypeToken<ArrayList<FormField>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public String getFormName() {
        return formName;
    }

    public String getFormType() {
        return formType;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public List<SelectOption> getSelectValues() {
        return selectValues;
    }

    public String getSelectType() {
        return selectType;
    }

    public String getTips() {
        return tips;
    }

    public int getTipsType() {
        return tipsType;
    }

    public String getTitle() {
        return title;
    }

    public String getVerifyCodeFormName() {
        return verifyCodeFormName;
    }

    public int getVerifyCodeOpType() {
        return verifyCodeOpType;
    }

    public boolean isModify() {
        return modify;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isVerifyCode() {
        return verifyCode;
    }

    public FormField() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.formType);
        dest.writeString(this.title);
        dest.writeString(this.defaultValue);
        dest.writeString(this.placeholder);
        dest.writeString(this.formName);
        // Each boolean is stored as one byte, 1 for true and 0 for false; the constructor reads
        // any non-zero byte back as true.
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
        // writeTypedList writes the size and then each option's fields, without class names, so
        // the reader must supply the element type. A null list is written as a marker that reads
        // back as null.
        dest.writeTypedList(this.selectValues);
    }

    /**
     * Must read the sixteen values in the same order and with the same types that writeToParcel
     * used, for example readInt for tipsType right after the string tips. One mismatch misreads
     * every later field.
     */
    public FormField(Parcel in) {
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
        this.selectValues = in.createTypedArrayList(SelectOption.CREATOR);
    }

    public static final Parcelable.Creator<FormField> CREATOR = new Parcelable.Creator<FormField>() {
        @Override
        public FormField createFromParcel(Parcel source) {
            return new FormField(source);
        }

        @Override
        public FormField[] newArray(int size) {
            return new FormField[size];
        }
    };
}
