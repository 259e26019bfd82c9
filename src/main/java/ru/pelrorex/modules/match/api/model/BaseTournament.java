package ru.pelrorex.modules.match.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.ToString;

@ToString
public class BaseTournament implements Parcelable {
    @Getter private long id;
    @Getter private String name;

    public boolean canEqual(Object other) {
        return other instanceof BaseTournament;
    }

    // Tournaments are equal when their ids match
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BaseTournament)) return false;
        BaseTournament other = (BaseTournament) o;
        return other.canEqual(this) && getId() == other.getId();
    }

    @Override
    public int hashCode() {
        long id = getId();
        return (int) (id >>> 32 ^ id) + 59;
    }

    /** Parcelable */

    public BaseTournament(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BaseTournament> CREATOR = new Parcelable.Creator<BaseTournament>() {
        @Override
        public BaseTournament createFromParcel(Parcel source) {
            return new BaseTournament(source);
        }

        @Override
        public BaseTournament[] newArray(int size) {
            return new BaseTournament[size];
        }
    };
}
