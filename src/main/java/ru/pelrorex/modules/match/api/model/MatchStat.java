/*
 * Models a match and its statistics as Android Parcelable objects. MatchStat holds category,
 * tournament, score and goal-string fields plus two Command sides; each Command holds lists of
 * Player and Goal records. Every class writes its fields to a Parcel in writeToParcel and reads
 * them back in its Parcel constructor in the same order, with the parent class (BaseMatch,
 * BaseCommand) handled first in both directions. Nesting works through writeParcelable/writeList
 * on one side and readParcelable/readList on the other, each finding the nested class's CREATOR.
 * Lombok generates the getters, toString and equals/hashCode.
 */
package ru.pelrorex.modules.match.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Equality includes BaseMatch's fields and every field declared here, both Command objects among
 * them, because callSuper is true.
 */
@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class MatchStat extends BaseMatch<MatchStat.Command> {
    private long categoryId;
    private String categoryName;
    private long tournamentId;
    private String tournamentName;
    private int stat;
    private String referee;
    private int playoffType;
    private String broadcast;
    private String rates;
    private String score;
    private String firstTeamGoals;
    private String secondTeamGoals;
    private int tournamentStat;
    private Command command1;
    private Command command2;

    /**
     * Reads in exactly the order writeToParcel writes, after BaseMatch has consumed its own
     * fields. A Parcel carries no field names, so adding, moving or dropping a read without the
     * matching write shifts every later value, for example reading an int where a string was
     * written.
     */
    public MatchStat(Parcel parcel) {
        super(parcel);
        categoryId = parcel.readLong();
        categoryName = parcel.readString();
        tournamentId = parcel.readLong();
        tournamentName = parcel.readString();
        stat = parcel.readInt();
        referee = parcel.readString();
        playoffType = parcel.readInt();
        broadcast = parcel.readString();
        rates = parcel.readString();
        score = parcel.readString();
        firstTeamGoals = parcel.readString();
        secondTeamGoals = parcel.readString();
        tournamentStat = parcel.readInt();
        // Each side is rebuilt through Command's CREATOR; a side written as null comes back as
        // null here.
        command1 = parcel.readParcelable(Command.class.getClassLoader());
        command2 = parcel.readParcelable(Command.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: readParcelable finds this static field to build
     * instances, and newArray supplies correctly typed arrays.
     */
    public static final Parcelable.Creator<MatchStat> CREATOR = new Parcelable.Creator<MatchStat>() {
        @Override
        public MatchStat createFromParcel(Parcel source) {
            return new MatchStat(source);
        }

        @Override
        public MatchStat[] newArray(int size) {
            return new MatchStat[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first to match the constructor, which calls super(parcel) before reading
        // anything else.
        super.writeToParcel(dest, flags);
        dest.writeLong(categoryId);
        dest.writeString(categoryName);
        dest.writeLong(tournamentId);
        dest.writeString(tournamentName);
        dest.writeInt(stat);
        dest.writeString(referee);
        dest.writeInt(playoffType);
        dest.writeString(broadcast);
        dest.writeString(rates);
        dest.writeString(score);
        dest.writeString(firstTeamGoals);
        dest.writeString(secondTeamGoals);
        dest.writeInt(tournamentStat);
        // flags are passed on so the nested Commands are written with the same flags as this
        // object.
        dest.writeParcelable(command1, flags);
        dest.writeParcelable(command2, flags);
    }

    /**
     * One side of the match. Equality adds penaltyWin, penaltyScore, players and goals to
     * BaseCommand's equality; the lists compare element by element using Player and Goal equality,
     * which look only at their ids.
     */
    @Getter
    @ToString
    @EqualsAndHashCode(callSuper = true)
    public static class Command extends BaseCommand {
        private boolean penaltyWin;
        private int penaltyScore;
        private List<Player> players;
        private List<Goal> goals;

        public Command(Parcel parcel) {
            super(parcel);
            // The boolean travels as an int: 1 reads as true and any other value as false,
            // matching the 1/0 written in writeToParcel.
            penaltyWin = parcel.readInt() == 1;
            penaltyScore = parcel.readInt();
            // readList appends into an existing list, so a fresh list is created first; the loader
            // lets Parcel find the Player (and below, Goal) classes.
            players = new ArrayList<>();
            parcel.readList(players, Player.class.getClassLoader());
            goals = new ArrayList<>();
            parcel.readList(goals, Goal.class.getClassLoader());
        }

        public static final Parcelable.Creator<Command> CREATOR = new Parcelable.Creator<Command>() {
            @Override
            public Command createFromParcel(Parcel source) {
                return new Command(source);
            }

            @Override
            public Command[] newArray(int size) {
                return new Command[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(penaltyWin ? 1 : 0);
            dest.writeInt(penaltyScore);
            // writeList writes each Player or Goal as a Parcelable tagged with its class name,
            // which readList uses to find the right CREATOR.
            dest.writeList(players);
            dest.writeList(goals);
        }
    }

    /**
     * Equality and hash code use only tagId, so two Player objects with the same tagId are equal
     * even when all their other stats differ; in a HashSet the second would be dropped.
     */
    @Getter
    @ToString
    @EqualsAndHashCode(of = {"tagId"})
    public static class Player implements Parcelable {
        private String name;
        private int amplua;
        private long tagId;
        private String mins;
        private int goals;
        private int passes;
        private int yellowCards;
        private int redCards;
        private boolean isInjured;
        private boolean inReserve;
        private int playerNumber;
        private int goalAndPass;
        private int plusminus;
        private int shtrafTime;
        private int strikes;
        private int saves;
        private int gkPreciseStrikes;
        private float gkPreciseStrikesPercent;
        // After the Parcel constructor this is never null; it is empty when no flags were sent.
        private Flag[] flag;

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        // Reads in writeToParcel's order, with isInjured and inReserve arriving as 1/0 ints.
        public Player(Parcel parcel) {
            name = parcel.readString();
            amplua = parcel.readInt();
            tagId = parcel.readLong();
            mins = parcel.readString();
            goals = parcel.readInt();
            passes = parcel.readInt();
            yellowCards = parcel.readInt();
            redCards = parcel.readInt();
            isInjured = parcel.readInt() == 1;
            inReserve = parcel.readInt() == 1;
            playerNumber = parcel.readInt();
            goalAndPass = parcel.readInt();
            plusminus = parcel.readInt();
            shtrafTime = parcel.readInt();
            strikes = parcel.readInt();
            saves = parcel.readInt();
            gkPreciseStrikes = parcel.readInt();
            gkPreciseStrikesPercent = parcel.readFloat();
            // readParcelableArray returns a plain Parcelable[], which cannot be cast to Flag[], so
            // Arrays.copyOf copies the elements into a real Flag[]. A null array becomes an empty
            // one, so a null flag written below comes back with length 0.
            Parcelable[] parcelables = parcel.readParcelableArray(Flag.class.getClassLoader());
            flag = parcelables != null ? Arrays.copyOf(parcelables, parcelables.length, Flag[].class) : new Flag[0];
        }

        // Returns the same value as Lombok's getMins. Likewise, getNumber and getFlags below
        // return playerNumber and the flag array; getFlags hands out the array itself, not a copy.
        public String getMinutes() {
            return mins;
        }

        public int getNumber() {
            return playerNumber;
        }

        public Flag[] getFlags() {
            return flag;
        }

        public static final Parcelable.Creator<Player> CREATOR = new Parcelable.Creator<Player>() {
            @Override
            public Player createFromParcel(Parcel source) {
                return new Player(source);
            }

            @Override
            public Player[] newArray(int size) {
                return new Player[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(amplua);
            dest.writeLong(tagId);
            dest.writeString(mins);
            dest.writeInt(goals);
            dest.writeInt(passes);
            dest.writeInt(yellowCards);
            dest.writeInt(redCards);
            dest.writeInt(isInjured ? 1 : 0);
            dest.writeInt(inReserve ? 1 : 0);
            dest.writeInt(playerNumber);
            dest.writeInt(goalAndPass);
            dest.writeInt(plusminus);
            dest.writeInt(shtrafTime);
            dest.writeInt(strikes);
            dest.writeInt(saves);
            dest.writeInt(gkPreciseStrikes);
            dest.writeFloat(gkPreciseStrikesPercent);
            // A null flag array is written as an absent array, which the constructor turns into an
            // empty Flag array.
            dest.writeParcelableArray(flag, flags);
        }
    }

    /**
     * Equality and hash code use only tagId and minute. Two goals with the same tagId at minute 67
     * are equal whatever their name, score1 or score2; the same tagId at minutes 23 and 67 gives
     * two distinct goals.
     */
    @Getter
    @ToString
    @EqualsAndHashCode(of = {"tagId", "minute"})
    public static class Goal implements Parcelable {
        private boolean autogoal;
        private boolean penalty;
        private String name;
        private long tagId;
        private int minute;
        private int score1;
        private int score2;

        @Override
        public int describeContents() {
            return 0;
        }

        // Reads autogoal and penalty as 1/0 ints, then the remaining fields in writeToParcel's
        // order.
        public Goal(Parcel parcel) {
            autogoal = parcel.readInt() == 1;
            penalty = parcel.readInt() == 1;
            name = parcel.readString();
            tagId = parcel.readLong();
            minute = parcel.readInt();
            score1 = parcel.readInt();
            score2 = parcel.readInt();
        }

        public static final Parcelable.Creator<Goal> CREATOR = new Parcelable.Creator<Goal>() {
            @Override
            public Goal createFromParcel(Parcel source) {
                return new Goal(source);
            }

            @Override
            public Goal[] newArray(int size) {
                return new Goal[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(autogoal ? 1 : 0);
            dest.writeInt(penalty ? 1 : 0);
            dest.writeString(name);
            dest.writeLong(tagId);
            dest.writeInt(minute);
            dest.writeInt(score1);
            dest.writeInt(score2);
        }
    }
}
