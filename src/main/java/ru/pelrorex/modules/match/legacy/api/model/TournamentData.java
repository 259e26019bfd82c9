/*
 * A tournament entry from JSON that can also go through a Parcel. Gson-style field names fill
 * tournamentId and tournamentName, and getId and getName return these instead of the superclass's
 * values. writeToParcel lets the superclass write its part first and then writes the rest. The
 * Parcel constructor reads everything back into this class's own fields, including a nested
 * TournamentStatus array rebuilt through its own CREATOR. Lombok equality and toString cover a
 * fixed field list plus the superclass.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import lombok.EqualsAndHashCode;
import ru.pelrorex.modules.match.api.model.BaseTournament;
import lombok.ToString;

/**
 * tournamentId and tournamentName are in neither list, so they count only through the superclass's
 * equals and hashCode; a field added here must also be added to both lists to take part.
 */
@EqualsAndHashCode(callSuper = true, of = { "categoryId", "matchCount", "matchOnlineCount", "date", "priority", "showTeaser", "stat", "playoffType", "statuses" })
@ToString(of = { "categoryId", "matchCount", "matchOnlineCount", "date", "priority", "showTeaser", "stat", "playoffType", "statuses" })
public class TournamentData extends BaseTournament {

    // The tournament's id and name of the JSON (center_tournaments.json): BaseTournament keeps its own
    // only for parcels, under names the JSON does not use.
    @SerializedName("id")
    private long tournamentId;

    @SerializedName("name")
    private String tournamentName;

    private int categoryId;

    private int matchCount;

    private int matchOnlineCount;

    private String date;

    private int priority;

    private int showTeaser;

    private int stat;

    private int playoffType;

    private TournamentStatus[] statuses;


    // Returns the JSON id from this class rather than any id the superclass keeps.
    @Override
    public long getId() {
        return tournamentId;
    }

    @Override
    public String getName() {
        return tournamentName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public int getMatchOnlineCount() {
        return matchOnlineCount;
    }

    public String getDate() {
        return date;
    }

    public int getPriority() {
        return priority;
    }

    public int getShowTeaser() {
        return showTeaser;
    }

    public int getStat() {
        return stat;
    }

    public int getPlayoffType() {
        return playoffType;
    }

    public TournamentStatus[] getStatuses() {
        return statuses;
    }

    // The superclass's part (id, name) is read first, then this class's fields, in exactly the order
    // writeToParcel writes them.
    public TournamentData(Parcel in) {
        // The id and name are stored in this class's fields, so after unparceling getId and
        // getName give the values that super.writeToParcel put in.
        tournamentId = in.readLong();
        tournamentName = in.readString();
        categoryId = in.readInt();
        matchCount = in.readInt();
        matchOnlineCount = in.readInt();
        date = in.readString();
        priority = in.readInt();
        showTeaser = in.readInt();
        stat = in.readInt();
        playoffType = in.readInt();
        // Using the TournamentStatus class loader lets the parcel find that type's CREATOR for
        // each element.
        Parcelable[] array = in.readParcelableArray(TournamentStatus.class.getClassLoader());
        // readParcelableArray returns a plain Parcelable[], so copy into a typed array
        statuses = array != null ? Arrays.copyOf(array, array.length, TournamentStatus[].class) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come before this class's writes, because the constructor reads the superclass part
        // first.
        super.writeToParcel(dest, flags);
        dest.writeInt(categoryId);
        dest.writeInt(matchCount);
        dest.writeInt(matchOnlineCount);
        dest.writeString(date);
        dest.writeInt(priority);
        dest.writeInt(showTeaser);
        dest.writeInt(stat);
        dest.writeInt(playoffType);
        // A null statuses array is written as a null marker, which the constructor turns back into
        // null.
        dest.writeParcelableArray(statuses, flags);
    }

    public static final Creator<TournamentData> CREATOR = new Creator<TournamentData>() {
        @Override
        public TournamentData createFromParcel(Parcel source) {
            return new TournamentData(source);
        }

        @Override
        public TournamentData[] newArray(int size) {
            return new TournamentData[size];
        }
    };

    // Two statuses are equal when both count and status match.
    @EqualsAndHashCode(of = { "count", "status" })
    @ToString(of = { "count", "status" })
    public static class TournamentStatus implements Parcelable {

        private int count;

        // Read from the JSON key status_id.
        @SerializedName("status_id")
        private String status;


        public int getCount() {
            return count;
        }

        public String getStatus() {
            return status;
        }

        // count and status go through the parcel, read in the same order as they are written.
        public TournamentStatus(Parcel in) {
            count = in.readInt();
            status = in.readString();
        }

        // Must keep the int-then-string order that the TournamentStatus constructor reads.
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(count);
            dest.writeString(status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TournamentStatus> CREATOR = new Creator<TournamentStatus>() {
            @Override
            public TournamentStatus createFromParcel(Parcel in) {
                return new TournamentStatus(in);
            }

            @Override
            public TournamentStatus[] newArray(int size) {
                return new TournamentStatus[size];
            }
        };
    }
}
