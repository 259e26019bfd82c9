/*
 * Models a team's profile as read by the app: ids, sport, names, flag, city, stadium, images,
 * trainers and recent matches. Lombok generates the getters and toString, and equality uses only
 * the two ids. Trainer is a plain holder. Match adds tournament data and two commands on top of
 * BaseMatch, and it moves through an Android Parcel by writing and reading the superclass part
 * first and then its own four fields in the same order.
 */
package ru.pelrorex.modules.match.api.model.team;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import ru.pelrorex.modules.match.api.model.BaseMatch;
import ru.pelrorex.modules.match.api.model.Flag;
import ru.pelrorex.modules.match.api.model.MatchCommand;
import ru.pelrorex.modules.match.api.model.Stadium;

@Getter
@ToString
@EqualsAndHashCode(of = {"id", "tagId"})
public class TeamInfo {
    private long id;
    private long tagId;
    private long sportId;
    private String name;
    private String nameLatin;
    private int flagId;
    private String flagCountry;
    private String city;
    private Stadium stadium;
    private String bigLogo;
    private String bgImage;
    private Trainer[] trainers;
    private Match[] matches;

    // Lombok also generates getBigLogo, so both getters return the same field.
    public String getLogo() {
        return bigLogo;
    }

    @Getter
    @ToString
    @EqualsAndHashCode(of = "tagId")
    public static class Trainer {
        private long tagId;
        private String name;
        private String nameLatin;
        private String photo;
        private String countryId;
        private Flag[] flag;

        /**
         * Alias for the Lombok-generated getNameLatin.
         */
        public String getLatinName() {
            return nameLatin;
        }

        /**
         * Same array as the Lombok getter getFlag returns. The array is returned as it is held, so
         * callers can change its contents.
         */
        public Flag[] getFlags() {
            return flag;
        }
    }

    @ToString
    @EqualsAndHashCode(callSuper = true)
    public static class Match extends BaseMatch<MatchCommand> {
        private long tournamentId;
        private String tournamentName;
        private MatchCommand command1;
        private MatchCommand command2;

        public long getTournamentId() {
            return tournamentId;
        }

        public String getTournamentName() {
            return tournamentName;
        }

        @Override
        public MatchCommand getCommand1() {
            return command1;
        }

        @Override
        public MatchCommand getCommand2() {
            return command2;
        }

        /**
         * The reads must follow exactly the order used in writeToParcel. Swapping any two reads
         * would misplace the values, or fail, when the object is rebuilt.
         */
        public Match(Parcel in) {
            super(in);
            tournamentId = in.readLong();
            tournamentName = in.readString();
            // Uses MatchCommand's class loader so the nested parcelable can be rebuilt. A null
            // command written by writeParcelable comes back as null.
            command1 = in.readParcelable(MatchCommand.class.getClassLoader());
            command2 = in.readParcelable(MatchCommand.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeLong(tournamentId);
            dest.writeString(tournamentName);
            dest.writeParcelable(command1, flags);
            dest.writeParcelable(command2, flags);
        }

        /**
         * Android uses this static CREATOR to rebuild Match objects and arrays from a Parcel.
         */
        public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {

            @Override
            public Match createFromParcel(Parcel source) {
                return new Match(source);
            }

            @Override
            public Match[] newArray(int size) {
                return new Match[size];
            }
        };
    }
}
