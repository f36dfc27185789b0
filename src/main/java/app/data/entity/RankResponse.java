/*
 * fromJson decodes a single JSON object holding three AppInfo lists under payrank, downrank and
 * newpayrank, and the class parcels them as three typed lists. writeToParcel and the Parcel
 * constructor both go payRank, downRank, newPayRank, rebuilding each list through AppInfo.CREATOR.
 * A list missing from the JSON stays null and comes back null after parcelling.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.AppInfo;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * payrank：收入榜
 * downrank：下载榜
 * newpayrank:新品榜
 */

public class RankResponse implements Parcelable {
    public static RankResponse fromJson(String json){
        Gson gson = new Gson();
        // No TypeToken is needed here because the top level is a plain object. Gson reads the
        // generic element type of each List field from the field declarations.
        return gson.fromJson(json, RankResponse.class);
    }

    @SerializedName("payrank")
    public List<AppInfo> payRank;

    @SerializedName("downrank")
    public List<AppInfo> downRank;

    @SerializedName("newpayrank")
    public List<AppInfo> newPayRank;

    public RankResponse() {
    }

    public List<AppInfo> getNewPayRank() {
        return newPayRank;
    }

    public List<AppInfo> getPayRank() {
        return payRank;
    }

    public List<AppInfo> getDownRank() {
        return downRank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.payRank);
        dest.writeTypedList(this.downRank);
        dest.writeTypedList(this.newPayRank);
    }

    public RankResponse(Parcel in) {
        this.payRank = in.createTypedArrayList(AppInfo.CREATOR);
        this.downRank = in.createTypedArrayList(AppInfo.CREATOR);
        this.newPayRank = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public static final Parcelable.Creator<RankResponse> CREATOR = new Parcelable.Creator<RankResponse>() {
        @Override
        public RankResponse createFromParcel(Parcel source) {
            return new RankResponse(source);
        }

        @Override
        public RankResponse[] newArray(int size) {
            return new RankResponse[size];
        }
    };
}
