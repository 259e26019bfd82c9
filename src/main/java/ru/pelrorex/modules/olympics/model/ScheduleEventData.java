/*
 * Parcelable schedule event with an id, a start time, a final type, results, a TV channel, a
 * description and a competition name. The nested Start holds the start time in seconds, and
 * getTimestamp turns it into milliseconds. The nested Result holds one placing and supplies a
 * comparator that orders results by place. Each constructor reads fields in exactly the order its
 * writeToParcel writes them, so adding a field means changing both methods in the same position.
 */
package ru.pelrorex.modules.olympics.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ScheduleEventData implements Parcelable {

    private long id;
    private Start start;
    private int finalTypeId;
    private String finalTypeName;
    private List<Result> results;
    private String tvChannel;
    private String description;
    private String competitionName;

    /**
     * The read order mirrors writeToParcel one field at a time: long, Parcelable, int, String,
     * list, then three Strings. Any mismatch shifts every later field.
     */
    public ScheduleEventData(Parcel in) {
        id = in.readLong();
        start = in.readParcelable(Start.class.getClassLoader());
        finalTypeId = in.readInt();
        finalTypeName = in.readString();
        results = new ArrayList<>();
        in.readList(results, Result.class.getClassLoader());
        tvChannel = in.readString();
        description = in.readString();
        competitionName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeParcelable(this.start, flags);
        dest.writeInt(this.finalTypeId);
        dest.writeString(this.finalTypeName);
        dest.writeList(this.results);
        dest.writeString(this.tvChannel);
        dest.writeString(this.description);
        dest.writeString(this.competitionName);
    }

    public static final Creator<ScheduleEventData> CREATOR = new Creator<ScheduleEventData>() {
        public ScheduleEventData createFromParcel(Parcel in) {
            return new ScheduleEventData(in);
        }

        public ScheduleEventData[] newArray(int size) {
            return new ScheduleEventData[size];
        }
    };

    public String getCompetitionName() {
        return competitionName;
    }

    public List<Result> getResults() {
        return results;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Start stores seconds, and multiplying by 1000 in long arithmetic gives milliseconds. For
     * example, 1500000000 becomes 1500000000000. If start was parcelled as null, readParcelable
     * returns null and this call throws a NullPointerException.
     */
    public long getTimestamp() {
        return start.getTimestamp() * 1000;
    }

    public String getTvChannel() {
        return tvChannel;
    }

    public int getFinalTypeId() {
        return finalTypeId;
    }

    public long getId() {
        return id;
    }

    public String getFinalTypeName() {
        return finalTypeName;
    }

    /**
     * Holds the raw start time, which getTimestamp on the outer class treats as seconds.
     */
    public static class Start implements Parcelable {

        private long timestamp;

        public Start(Parcel source) {
            timestamp = source.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.timestamp);
        }

        public static final Parcelable.Creator<Start> CREATOR = new Parcelable.Creator<Start>() {
            @Override
            public Start createFromParcel(Parcel source) {
                return new Start(source);
            }

            @Override
            public Start[] newArray(int size) {
                return new Start[size];
            }
        };

        public long getTimestamp() {
            return timestamp;
        }
    }

    public static class Result implements Parcelable {

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
        /**
         * Sorts results by ascending place through subtraction. For example, comparing place 3
         * with place 1 gives 2, so place 1 sorts first, and equal places compare as 0.
         */
        public static final Comparator<Result> COMPARATOR = new Comparator<Result>() {
            @Override
            public int compare(Result lhs, Result rhs) {
                return lhs.place - rhs.place;
            }
        };

        private int place;
        private int record;
        private String name;
        private int countryId;
        private String result;

        /**
         * Reads place, record, name, countryId and result in the same order writeToParcel writes
         * them.
         */
        public Result(Parcel source) {
            place = source.readInt();
            record = source.readInt();
            name = source.readString();
            countryId = source.readInt();
            result = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.place);
            dest.writeInt(this.record);
            dest.writeString(this.name);
            dest.writeInt(this.countryId);
            dest.writeString(this.result);
        }

        public int getPlace() {
            return place;
        }

        public int getRecord() {
            return record;
        }

        public String getName() {
            return name;
        }

        public int getCountryId() {
            return countryId;
        }

        /**
         * Returns the result text, exposed under the name value.
         */
        public String getValue() {
            return result;
        }

        /**
         * True only for places 1, 2 and 3. A place of 0 or a negative place counts as not top.
         */
        public boolean isTop() {
            return place == 1 || place == 2 || place == 3;
        }

    }

}
