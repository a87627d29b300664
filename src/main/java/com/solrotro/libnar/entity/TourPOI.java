/*
 * Carries a POI through a Parcel, adding an order string to the inherited fields. writeToParcel
 * and the Parcel constructor handle order, name, x, y, buildId, categroyId, floor, poiNO, style
 * and zTop in that exact sequence, and CREATOR rebuilds instances through that constructor.
 */
package com.solrotro.libnar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbemex.common.model.POI;

public class TourPOI extends POI implements Parcelable {
    private String order;

    public TourPOI() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order);
        dest.writeString(name);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeString(buildId);
        dest.writeString(categroyId);
        dest.writeString(floor);
        dest.writeInt(poiNO);
        dest.writeInt(style);
        dest.writeFloat(zTop);
    }

    public TourPOI(String categroyId, String name, int poiNo, String buildId, float x, float y, String order) {
        super(categroyId, name, poiNo, buildId, x, y);
        this.order = order;
    }

    /**
     * Reads fields in writeToParcel's order; a mismatch would shift values into the wrong fields.
     */
    protected TourPOI(Parcel in) {
        order = in.readString();
        name = in.readString();
        x = in.readFloat();
        y = in.readFloat();
        buildId = in.readString();
        categroyId = in.readString();
        floor = in.readString();
        poiNO = in.readInt();
        style = in.readInt();
        zTop = in.readFloat();

    }

    public static final Parcelable.Creator<TourPOI> CREATOR = new Parcelable.Creator<TourPOI>() {
        @Override
        public TourPOI createFromParcel(Parcel in) {
            return new TourPOI(in);
        }

        @Override
        public TourPOI[] newArray(int size) {
            return new TourPOI[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

}
