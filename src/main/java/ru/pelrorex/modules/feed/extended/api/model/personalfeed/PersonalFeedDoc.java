/*
 * Holds one document's id and type as two strings, moves them across a Parcel in a fixed order
 * (id, then type) and compares docs by both values. Either string may be null: the no-arg
 * constructor leaves both null, and a Parcel carries null strings as they are.
 */
package ru.pelrorex.modules.feed.extended.api.model.personalfeed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * The document a personal feed page ends with: its id and type name ("news", "blog_post",
 * "status", ...). The next page is asked for from this document.
 */
public class PersonalFeedDoc implements Parcelable {

    /**
     * Android reads this public static field by name to rebuild the object from a Parcel;
     * createFromParcel hands off to the Parcel constructor.
     */
    public static final Parcelable.Creator<PersonalFeedDoc> CREATOR = new Parcelable.Creator<PersonalFeedDoc>() {
        @Override
        public PersonalFeedDoc createFromParcel(Parcel parcel) {
            return new PersonalFeedDoc(parcel);
        }

        @Override
        public PersonalFeedDoc[] newArray(int count) {
            // The array's slots start as null for the caller to fill.
            return new PersonalFeedDoc[count];
        }
    };

    private String id;

    private String type;

    public PersonalFeedDoc(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public PersonalFeedDoc() {
    }

    /**
     * Reads id, then type, as writeToParcel writes them.
     */
    public PersonalFeedDoc(Parcel parcel) {
        id = parcel.readString();
        type = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PersonalFeedDoc)) return false;
        final PersonalFeedDoc other = (PersonalFeedDoc) o;
        // Objects.equals keeps this null-safe, so two docs whose id and type are both null count
        // as equal.
        return Objects.equals(id, other.id) && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type);
    }

    @NonNull
    public String toString() {
        return "PersonalFeedDoc(id=" + id + ", type=" + type + ")";
    }
}
