/*
 * A season with an id and a name. It can be written to a Parcel and is ordered newest first by the
 * year in the first four characters of its name.
 */
package ru.pelrorex.modules.tour.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class BaseSeason implements Parcelable, Comparable<BaseSeason> {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public BaseSeason() {
    }

    /**
     * Fields are read in the order writeToParcel writes them, id then name; changing one order
     * without the other corrupts values.
     */
    protected BaseSeason(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<BaseSeason> CREATOR = new Parcelable.Creator<BaseSeason>() {
        @Override
        public BaseSeason createFromParcel(Parcel source) {
            return new BaseSeason(source);
        }

        @Override
        public BaseSeason[] newArray(int size) {
            return new BaseSeason[size];
        }
    };

    @Override
    public int compareTo(@NonNull BaseSeason another) {
        // The operands are reversed to sort descending. For this "2019/2020" against another
        // "2020/2021", the result is 2020 - 2019 = 1, so the newer season comes first.
        return parseYear(another.getName()) - parseYear(name);
    }

    private int parseYear(String name) {
        // The name must start with four digits. A shorter name throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        return Integer.parseInt(name.substring(0, 4));
    }
}
