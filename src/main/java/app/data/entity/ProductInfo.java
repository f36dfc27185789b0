/*
 * Describes a product with an id, a type, a title, an image, a cost, description text, a remark
 * and a status with its display text. parseJson builds one from a JSON object with Gson, using the
 * JSON key on each field; for id, type and statustxt that key differs from the Java name.
 * writeToParcel and the Parcel constructor carry a product through Intents and Bundles using the
 * same nine-value order.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ProductInfo implements Parcelable {
    /**
     * The JSON key "id" maps to productId, so the Java name can change without affecting parsing,
     * but changing the annotation breaks it.
     */
    @SerializedName("id")
    public int productId;
    @SerializedName("type")
    public int productType;
    @SerializedName("title")
    public String title;
    @SerializedName("imgurl")
    public String imgUrl;
    /**
     * cost is a long, written with writeLong and read with readLong; handling it as an int in
     * either method would misalign the later fields.
     */
    @SerializedName("cost")
    public long cost;
    /**
     * Held as one string; nothing here splits it into a list.
     */
    @SerializedName("desclist")
    public String descList;
    @SerializedName("remark")
    public String remark;


    @SerializedName("status")
    public int status;

    @SerializedName("statustxt")
    public String statusText;

    public String getDescList() {
        return descList;
    }

    public int getProductId() {
        return productId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTitle() {
        return title;
    }

    public int getProductType() {
        return productType;
    }

    public long getCost() {
        return cost;
    }

    public ProductInfo() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.productId);
        dest.writeInt(this.productType);
        dest.writeString(this.title);
        dest.writeString(this.imgUrl);
        dest.writeLong(this.cost);
        dest.writeString(this.descList);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeString(this.statusText);
    }

    public ProductInfo(Parcel in) {
        this.productId = in.readInt();
        this.productType = in.readInt();
        this.title = in.readString();
        this.imgUrl = in.readString();
        this.cost = in.readLong();
        this.descList = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        this.statusText = in.readString();
    }

    /**
     * Returns null for a null or empty string; keys missing from the JSON leave numeric fields at
     * 0 and strings at null.
     */
    public static ProductInfo parseJson(String json) {
        return new Gson().fromJson(json, ProductInfo.class);
    }

    public static final Parcelable.Creator<ProductInfo> CREATOR = new Parcelable.Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel source) {
            return new ProductInfo(source);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };
}
