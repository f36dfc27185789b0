/*
 * Holds four settings decoded from JSON by fromJson, and is Serializable rather than Parcelable so
 * it can be kept or passed as a plain Java object. State, tip and type have setters so callers can
 * change them after parsing, while interval can only be read.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FcmConfig implements Serializable {
    @SerializedName("fcmstate")
    public int fcmState;

    @SerializedName("fcminterval")
    public int fcmInterval;

    @SerializedName("fcmtip")
    public String fcmTip;

    @SerializedName("fcmtype")
    public int fcmType;

    public static FcmConfig fromJson(String json){
        return new Gson().fromJson(json,FcmConfig.class);
    }

    public void setState(int state) {
        fcmState = state;
    }

    public String getTip(){
        return fcmTip;
    }

    public int getType(){
        return fcmType;
    }

    public int getInterval() {
        return fcmInterval;
    }

    public int getState() {
        return fcmState;
    }

    public void setTip(String tip) {
        fcmTip = tip;
    }

    public void setType(int type){
        fcmType = type;
    }
}
