/*
 * Holds a card with a title, a description and a nested ActionInfo. Gson fills it from JSON using
 * the key on each field. It can also pass between Android components as a Parcelable:
 * writeToParcel writes it, and the Parcel constructor rebuilds it through CREATOR.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ActionInfo;
import com.google.gson.annotations.SerializedName;

public class ActionCard implements Parcelable {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("actobj")
    public ActionInfo actObj;

    public String getDescription() {
        return description;
    }

    public ActionInfo getActObj() {
        return actObj;
    }

    public String getTitle() {
        return title;
    }

    public ActionCard() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        // writeParcelable records the ActionInfo's class name so readParcelable can rebuild it,
        // and a null actObj comes back as null.
        dest.writeParcelable(this.actObj, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    public ActionCard(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ActionCard> CREATOR = new Parcelable.Creator<ActionCard>() {
        @Override
        public ActionCard createFromParcel(Parcel source) {
            return new ActionCard(source);
        }

        @Override
        public ActionCard[] newArray(int size) {
            return new ActionCard[size];
        }
    };
}
