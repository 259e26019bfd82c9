/*
 * Holds a timestamp together with a PersonalFeedDoc and moves both across a Parcel. It has
 * value-based equals and hashCode over the two fields.
 */
package ru.pelrorex.modules.feed.extended.api.model.personalfeed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class PersonalFeedLastObjectInfo implements Parcelable {

    public static final Parcelable.Creator<PersonalFeedLastObjectInfo> CREATOR = new Parcelable.Creator<PersonalFeedLastObjectInfo>() {
        @Override
        public PersonalFeedLastObjectInfo createFromParcel(Parcel parcel) {
            return new PersonalFeedLastObjectInfo(parcel);
        }

        @Override
        public PersonalFeedLastObjectInfo[] newArray(int count) {
            return new PersonalFeedLastObjectInfo[count];
        }
    };

    private long time;

    private PersonalFeedDoc doc;

    /**
     * Must read the fields in the order writeToParcel writes them: the long first, then the
     * parcelable. The class's own loader is used to find the doc's class.
     */
    public PersonalFeedLastObjectInfo(Parcel parcel) {
        time = parcel.readLong();
        doc = parcel.readParcelable(PersonalFeedLastObjectInfo.class.getClassLoader());
    }

    public PersonalFeedLastObjectInfo(long time, PersonalFeedDoc doc) {
        this.time = time;
        this.doc = doc;
    }

    /**
     * Leaves time at 0 and doc at null.
     */
    public PersonalFeedLastObjectInfo() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(time);
        // The flags are passed through unchanged, so the doc is written under the same flags as
        // this object.
        parcel.writeParcelable(doc, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getTime() {
        return time;
    }

    public PersonalFeedDoc getDoc() {
        return doc;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PersonalFeedLastObjectInfo)) return false;
        final PersonalFeedLastObjectInfo other = (PersonalFeedLastObjectInfo) o;
        // Checks the reverse direction as well, so a subclass that overrides canEqual can refuse
        // to be equal to a plain instance and keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        if (this.getTime() != other.getTime()) return false;
        final Object this$doc = this.getDoc();
        final Object other$doc = other.getDoc();
        if (this$doc == null ? other$doc != null : !this$doc.equals(other$doc)) return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $time = this.getTime();
        // Folds the 64-bit time into an int by XOR-ing its high and low halves. For example, time
        // 2^32+5 gives 1 XOR (2^32+5) = 2^32+4, which casts to 4.
        result = result * PRIME + (int) ($time >>> 32 ^ $time);
        final Object $doc = this.getDoc();
        // A null doc adds the constant 43, so it stays consistent with equals, which treats two
        // null docs as equal.
        result = result * PRIME + ($doc == null ? 43 : $doc.hashCode());
        return result;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PersonalFeedLastObjectInfo;
    }

    @NonNull
    public String toString() {
        return "PersonalFeedLastObjectInfo(time=" + this.getTime() + ", doc=" + this.getDoc() + ")";
    }
}
