/*
 * Parcelable tournament model that adds a tag id, a sport id, a latin name, logo, site and
 * background strings, and an array of nested Flag objects to the BaseTournament fields.
 * writeToParcel writes the base fields first and then its own fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. equals and hashCode use the base state
 * plus tagId only; canEqual keeps equality symmetric for subclasses. Flag is a small Parcelable
 * that wraps a single int id.
 */
package ru.pelrorex.modules.match.api.model.tournament;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import ru.pelrorex.modules.match.api.model.BaseTournament;

public class TournamentInfo extends BaseTournament {
    /**
     * Android rebuilds instances through this static CREATOR; createFromParcel hands the parcel to
     * the Parcel constructor, which must match writeToParcel field for field.
     */
    public static final Creator<TournamentInfo> CREATOR = new Creator<TournamentInfo>() {
        @Override
        public TournamentInfo createFromParcel(Parcel source) {
            return new TournamentInfo(source);
        }

        @Override
        public TournamentInfo[] newArray(int size) {
            return new TournamentInfo[size];
        }
    };

    private long tagId;
    private int sportId;
    private String nameLatin;
    private String logo;
    private String site;
    private String bgImage;
    /**
     * Stays null when the parcel held no array; getFlag and getFlags both hand out this same array
     * reference.
     */
    private Flag[] flag;

    @Override
    public String toString() {
        // deepToString prints each Flag through its own toString and prints "null" for a null
        // array.
        return "TournamentInfo(tagId=" + getTagId() + ", sportId=" + getSportId() + ", nameLatin=" + getNameLatin()
                + ", logo=" + getLogo() + ", site=" + getSite() + ", bgImage=" + getBgImage() + ", flag="
                + Arrays.deepToString(getFlag()) + ")";
    }

    /**
     * equals calls other.canEqual(this), so a subclass that narrows canEqual refuses equality with
     * a plain TournamentInfo in both directions.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof TournamentInfo;
    }

    // Equality is based on the base tournament and the tag id only
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TournamentInfo)) {
            return false;
        }
        TournamentInfo other = (TournamentInfo) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return getTagId() == other.getTagId();
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of tagId into the low ones before the int cast; for tagId 5 the
        // mix is 0 ^ 5 = 5, and for tagId 2^32 + 1 it is (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        int result = super.hashCode() + 59;
        long tagIdValue = getTagId();
        return result * 59 + (int) (tagIdValue >>> 32 ^ tagIdValue);
    }

    public long getTagId() {
        return tagId;
    }

    public int getSportId() {
        return sportId;
    }

    public String getNameLatin() {
        return nameLatin;
    }

    public String getLogo() {
        return logo;
    }

    public String getSite() {
        return site;
    }

    public String getBgImage() {
        return bgImage;
    }

    public Flag[] getFlag() {
        return flag;
    }

    public Flag[] getFlags() {
        return flag;
    }

    /**
     * super(in) must run first because the base fields sit at the front of the parcel; reordering
     * any read shifts every later value.
     */
    public TournamentInfo(Parcel in) {
        super(in);
        this.tagId = in.readLong();
        this.sportId = in.readInt();
        this.nameLatin = in.readString();
        this.logo = in.readString();
        this.site = in.readString();
        this.bgImage = in.readString();
        // readParcelableArray returns Parcelable[], which cannot be cast to Flag[]; copyOf with
        // Flag[].class builds a typed array and throws ArrayStoreException if an element is not a
        // Flag.
        Parcelable[] array = in.readParcelableArray(Flag.class.getClassLoader());
        if (array != null) {
            this.flag = Arrays.copyOf(array, array.length, Flag[].class);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(tagId);
        dest.writeInt(sportId);
        dest.writeString(nameLatin);
        dest.writeString(logo);
        dest.writeString(site);
        dest.writeString(bgImage);
        // A null flag array is written as a marker and read back as null.
        dest.writeParcelableArray(flag, flags);
    }

    public static class Flag implements Parcelable {
        public static final Creator<Flag> CREATOR = new Creator<Flag>() {
            @Override
            public Flag createFromParcel(Parcel source) {
                return new Flag(source);
            }

            @Override
            public Flag[] newArray(int size) {
                return new Flag[size];
            }
        };

        private int flagId;

        public boolean canEqual(Object other) {
            return other instanceof Flag;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Flag)) {
                return false;
            }
            Flag other = (Flag) o;
            if (!other.canEqual(this)) {
                return false;
            }
            return getFlagId() == other.getFlagId();
        }

        @Override
        public int hashCode() {
            // Example: flagId 3 gives hash 62; this matches equals, which compares flagId only.
            return getFlagId() + 59;
        }

        @Override
        public String toString() {
            return "TournamentInfo.Flag(flagId=" + getFlagId() + ")";
        }

        public int getFlagId() {
            return flagId;
        }

        public Flag(Parcel in) {
            this.flagId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(flagId);
        }

        @Override
        public int describeContents() {
            // Zero because a Flag holds only an int and no file descriptors.
            return 0;
        }
    }
}
