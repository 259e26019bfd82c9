/*
 * Holds one trend entry with its id, name, image, place and app link, and passes it between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel move all eight
 * fields in one fixed order, so a field added, removed or moved in one must be changed at the same
 * position in the other.
 */
package ru.pelrorex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Trend implements Parcelable{
    private long id;
    private String name;
    private String img;
    private int statusesCount;
    private int newsCount;
    private int place;
    private String applink;
    private int docTypeId;

    /**
     * Reads in exactly the order writeToParcel writes: a long, two strings, three ints, a string,
     * then an int; any mismatch shifts every later value.
     */
    public Trend(Parcel in){
        id = in.readLong();
        name = in.readString();
        img = in.readString();
        statusesCount = in.readInt();
        newsCount = in.readInt();
        place = in.readInt();
        applink = in.readString();
        docTypeId = in.readInt();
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by reflection when rebuilding Trend objects and arrays from
     * a Parcel.
     */
    public static final Creator<Trend> CREATOR = new Creator<Trend>() {
        @Override
        public Trend createFromParcel(Parcel source) {
            return new Trend(source);
        }

        @Override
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
    public String getApplink(){
        return applink;
    }
}
