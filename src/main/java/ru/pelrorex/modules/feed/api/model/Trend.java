/*
 * Feed trend model that can travel through an Android Parcel. The parcel constructor reads fields
 * in exactly the order writeToParcel writes them: a long, two strings, three ints, a string and an
 * int. A new field must go into both methods at the same position, or every later value shifts.
 * CREATOR is what the platform calls to rebuild instances and arrays.
 */
package ru.pelrorex.modules.feed.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Trend implements Parcelable {

    private long id;

    private String name;

    private String img;

    private int statusesCount;

    private int newsCount;

    private int place;

    private String applink;

    private int docTypeId;

    public Trend(Parcel in) {
        id = in.readLong();
        name = in.readString();
        img = in.readString();
        statusesCount = in.readInt();
        newsCount = in.readInt();
        place = in.readInt();
        applink = in.readString();
        docTypeId = in.readInt();
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeInt(statusesCount);
        dest.writeInt(newsCount);
        dest.writeInt(place);
        dest.writeString(applink);
        dest.writeInt(docTypeId);
    }

    public static final Parcelable.Creator<Trend> CREATOR = new Parcelable.Creator<Trend>() {
        public Trend createFromParcel(Parcel source) {
            return new Trend(source);
        }
        public Trend[] newArray(int size) {
            return new Trend[size];
        }
    };

    public long getId() {
        return id;
    }

    public int getPlace() {
        return place;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return img;
    }

    public String getApplink() {
        return applink;
    }

}
