/*
 * Country flag value with an id and country name that can pass through Android Parcels. Equality
 * compares both fields and treats two null countries as equal, and hashCode is built from the same
 * two fields.
 */
package ru.pelrorex.modules.match.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.ToString;

@ToString
public class Flag implements Parcelable {
    @Getter private int flagId;
    @Getter private String flagCountry;

    public boolean canEqual(Object other) {
        return other instanceof Flag;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Flag)) return false;
        Flag other = (Flag) o;
        if (!other.canEqual(this)) return false;
        if (getFlagId() != other.getFlagId()) return false;
        String thisCountry = getFlagCountry();
        String otherCountry = other.getFlagCountry();
        return thisCountry == null ? otherCountry == null : thisCountry.equals(otherCountry);
    }

    @Override
    public int hashCode() {
        // Starts from the id plus 59, then mixes in the country hash; flag id 1 with a null
        // country gives (1 + 59) * 59 = 3540.
        int result = getFlagId() + 59;
        String country = getFlagCountry();
        return result * 59 + (country == null ? 0 : country.hashCode());
    }

    /** Parcelable */

    public Flag(Parcel in) {
        // Reads the id and then the country, the same order writeToParcel uses.
        flagId = in.readInt();
        flagCountry = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(flagId);
        dest.writeString(flagCountry);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild single Flag objects and Flag arrays from a Parcel, as the Parcelable
     * contract requires.
     */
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
}
