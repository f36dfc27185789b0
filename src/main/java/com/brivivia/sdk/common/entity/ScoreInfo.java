/*
 * Holds a score string from the ascore key and five float values keyed onestar through fivestar,
 * filled by Gson or rebuilt from a Parcel. The class only stores and returns them: no getter adds,
 * scales or checks the floats, so any range they keep comes from the source data.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScoreInfo implements Parcelable
{
    /**
     * Kept as a String rather than a number, so it is passed on as received; the Parcel carries it
     * with writeString ahead of the five floats.
     */
    @SerializedName("ascore")
    private String aScore;
    @SerializedName("onestar")
    private float oneStar;
    @SerializedName("twostar")
    private float twoStar;
    @SerializedName("threestar")
    private float threeStar;
    @SerializedName("fourstar")
    private float fourStar;
    @SerializedName("fivestar")
    private float fiveStar;

    public String getAScore() {
        return aScore;
    }

    public float getFiveStar() {
        return fiveStar;
    }

    public float getFourStar() {
        return fourStar;
    }

    public float getOneStar() {
        return oneStar;
    }

    public float getThreeStar() {
        return threeStar;
    }

    public float getTwoStar() {
        return twoStar;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Written from oneStar up to fiveStar; the constructor reads in the same order, so reordering
     * only one side would move each float to a different star.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(aScore);
        parcel.writeFloat(oneStar);
        parcel.writeFloat(twoStar);
        parcel.writeFloat(threeStar);
        parcel.writeFloat(fourStar);
        parcel.writeFloat(fiveStar);
    }
    public static final Creator<ScoreInfo> CREATOR = new Creator<ScoreInfo>()
    {
        public ScoreInfo createFromParcel(Parcel in)
        {
            return new ScoreInfo(in);
        }

        public ScoreInfo[] newArray(int size)
        {
            return new ScoreInfo[size];
        }
    };
    public ScoreInfo()
    {

    }
    public ScoreInfo(Parcel in)
    {
        aScore = in.readString();
        oneStar = in.readFloat();
        twoStar = in.readFloat();
        threeStar = in.readFloat();
        fourStar = in.readFloat();
        fiveStar = in.readFloat();
    }
}
