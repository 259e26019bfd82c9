/*
 * Holds a stadium's id, its name and its Latin name, and can be passed through an Android Parcel.
 * writeToParcel and the Parcel constructor handle tagId, name and nameLatin in the same order, and
 * CREATOR rebuilds instances through that constructor. Equality and hashing use tagId only, so two
 * stadiums with the same id but different names are treated as one.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelrorex.modules.utils.ObjectUtils;

public class Stadium implements Parcelable {

    private long tagId;
    private String name;
    private String nameLatin;

    public Stadium() {}

    public Stadium(long tagId, String name, String nameLatin) {
        this.tagId = tagId;
        this.name = name;
        this.nameLatin = nameLatin;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; changing one side without the other
     * misaligns the values.
     */
    public Stadium(Parcel in) {
        tagId = in.readLong();
        name = in.readString();
        nameLatin = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(tagId);
        dest.writeString(name);
        dest.writeString(nameLatin);
    }

    public static final Creator<Stadium> CREATOR = new Creator<Stadium>() {
        public Stadium createFromParcel(Parcel source) {
            return new Stadium(source);
        }

        public Stadium[] newArray(int size) {
            return new Stadium[size];
        }
    };

    public long getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    public String getNameLatin() {
        return nameLatin;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameLatin(String nameLatin) {
        this.nameLatin = nameLatin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Stadium stadium = (Stadium) o;

        return tagId == stadium.tagId;
    }

    @Override
    public int hashCode() {
        // Hashing goes through ObjectUtils on tagId alone, which keeps it consistent with equals.
        return ObjectUtils.hashCode(tagId);
    }
}
