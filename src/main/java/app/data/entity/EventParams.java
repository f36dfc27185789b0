/*
 * Carries the status, source, level, title, url and an extra Bundle of an event between components
 * as a Parcelable. It has no JSON mapping and is filled field by field through setters or public
 * fields. The Parcel constructor reads in the same order writeToParcel writes.
 */
package app.data.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class EventParams implements Parcelable {

    public int status;
    public int source;
    public int level;
    public String title;
    public String url;
    /**
     * Arbitrary extra values; written with writeBundle and read with readBundle, so null survives
     * the trip as null.
     */
    public Bundle extras;

    public EventParams() {

    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public int getSource() {
        return source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three ints first, then the two strings, then the Bundle; the Parcel constructor
     * must keep this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(source);
        dest.writeInt(level);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeBundle(extras);
    }

    public static final Parcelable.Creator<EventParams> CREATOR = new Parcelable.Creator<EventParams>() {
        @Override
        public EventParams createFromParcel(Parcel in) {
            return new EventParams(in);
        }

        @Override
        public EventParams[] newArray(int size) {
            return new EventParams[size];
        }
    };

    /**
     * Reads status, source and level, then title and url, then the Bundle, matching writeToParcel.
     */
    public EventParams(Parcel in) {
        status = in.readInt();
        source = in.readInt();
        level = in.readInt();
        title = in.readString();
        url = in.readString();
        extras = in.readBundle();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
