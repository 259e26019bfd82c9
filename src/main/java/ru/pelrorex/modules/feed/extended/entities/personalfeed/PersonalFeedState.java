/*
 * Carries the personal feed's paging position and its server status between Android components as
 * a Parcelable. Lombok generates getters, equality, toString and both constructors, while the
 * Parcel constructor and writeToParcel are written by hand and must agree on field order. Status
 * maps wire strings onto enum constants, and any unknown string falls back to UNDEFINED.
 */
package ru.pelrorex.modules.feed.extended.entities.personalfeed;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import ru.pelrorex.modules.feed.extended.api.model.personalfeed.PersonalFeedLastObjectInfo;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class PersonalFeedState implements Parcelable {
    private PersonalFeedLastObjectInfo lastObjectInfo;
    private Status status;

    /**
     * The Android framework uses this to rebuild instances from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<PersonalFeedState> CREATOR = new Creator<PersonalFeedState>() {
        @Override
        public PersonalFeedState createFromParcel(Parcel in) {
            return new PersonalFeedState(in);
        }

        @Override
        public PersonalFeedState[] newArray(int size) {
            return new PersonalFeedState[size];
        }
    };

    public enum Status {
        OK("ok"),
        NO_SUBSCRIPTIONS("no_subscriptions"),
        LIMIT("limit"),
        ENDED("ended"),
        SLOW("slow"),
        UNDEFINED("");

        public final String name;

        Status(String name) {
            this.name = name;
        }

        /**
         * Scans the constants linearly and compares exact, case-sensitive strings. A null or
         * unrecognised name matches nothing and yields UNDEFINED, so callers never receive null.
         */
        public static Status fromName(String name) {
            for (Status status : Status.values()) {
                if (status.name.equals(name)) return status;
            }
            return Status.UNDEFINED;
        }

    }

    /**
     * Reads the fields in the same order writeToParcel writes them, first lastObjectInfo and then
     * status. Swapping either side would misread the stream.
     */
    public PersonalFeedState(Parcel in) {
        lastObjectInfo = in.readParcelable(PersonalFeedState.class.getClassLoader());
        status = (Status) in.readSerializable();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(lastObjectInfo, flags);
        dest.writeSerializable(status);
    }
}
