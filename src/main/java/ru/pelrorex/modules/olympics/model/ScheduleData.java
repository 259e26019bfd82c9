/*
 * Parcelable model of one schedule day. It holds a Date with an integer day and a list of Sport
 * entries, and each Sport holds a name and its ScheduleEventData list. Each class reads its fields
 * back in the same order writeToParcel wrote them. The nested lists are rebuilt with the element
 * class's loader, so each level can find the next level's CREATOR.
 */
package ru.pelrorex.modules.olympics.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ScheduleData implements Parcelable {

    private Date date;
    private List<Sport> sports;

    /**
     * Fields are read in the same order writeToParcel writes them: date, then sports. The list is
     * created before readList because readList appends into an existing list.
     */
    public ScheduleData(Parcel in) {
        // Date's class loader lets the parcel find Date.CREATOR. A date that was written as null
        // is read back as null.
        date = in.readParcelable(Date.class.getClassLoader());
        sports = new ArrayList<>();
        in.readList(sports, Sport.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.date, flags);
        // writeList writes each Sport through writeValue, tagged as a Parcelable, and the
        // constructor's readList reverses this.
        dest.writeList(this.sports);
    }

    public List<Sport> getSports() {
        return sports;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and named exactly this.
     */
    public static final Creator<ScheduleData> CREATOR = new Creator<ScheduleData>() {
        public ScheduleData createFromParcel(Parcel in) {
            return new ScheduleData(in);
        }

        public ScheduleData[] newArray(int size) {
            return new ScheduleData[size];
        }
    };

    /**
     * Wraps a single int day; reading and writing each handle that one int.
     */
    public static class Date implements Parcelable {

        private int day;

        public Date(Parcel in) {
            day = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.day);
        }

        public static final Creator<Date> CREATOR = new Creator<Date>() {
            public Date createFromParcel(Parcel in) {
                return new Date(in);
            }

            public Date[] newArray(int size) {
                return new Date[size];
            }
        };
    }

    public static class Sport implements Parcelable {

        private String sportName;
        private List<ScheduleEventData> events;

        /**
         * The name comes first and then the event list, matching writeToParcel. The events list
         * must exist before readList fills it.
         */
        public Sport(Parcel in) {
            sportName = in.readString();
            events = new ArrayList<>();
            in.readList(events, ScheduleEventData.class.getClassLoader());
        }

        public String getSportName() {
            return sportName;
        }

        public List<ScheduleEventData> getEvents() {
            return events;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sportName);
            dest.writeList(this.events);
        }

        public static final Creator<Sport> CREATOR = new Creator<Sport>() {
            public Sport createFromParcel(Parcel in) {
                return new Sport(in);
            }

            public Sport[] newArray(int size) {
                return new Sport[size];
            }
        };
    }


}
