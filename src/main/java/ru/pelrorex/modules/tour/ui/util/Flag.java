/*
 * Carries an int flag id and an optional country string through an Android Parcel, with CREATOR
 * rebuilding instances on the receiving side.
 */
package ru.pelrorex.modules.tour.ui.util;

import android.os.Parcel;
import android.os.Parcelable;

public class Flag implements Parcelable {
    private int flagId;
    private String flagCountry;

    public static final Parcelable.Creator<Flag> CREATOR = new Parcelable.Creator<Flag>() {
        @Override
        public Flag createFromParcel(Parcel source) {
            return new Flag(source);
        }

        @Override
        public Flag[] newArray(int size) {
            return new Flag[size];
        }
    };

    /**
     * flagCountry stays null here, so it is written and read back as null.
     */
    public Flag(int flagId) {
        this.flagId = flagId;
    }

    /**
     * Must read in the same order writeToParcel writes, int then string, or fields get swapped.
     */
    public Flag(Parcel in) {
        this.flagId = in.readInt();
        this.flagCountry = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.flagId);
        dest.writeString(this.flagCountry);
    }

    public int getFlagId() {
        return flagId;
    }

}
