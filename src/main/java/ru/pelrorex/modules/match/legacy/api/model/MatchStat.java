/*
 * Carries one match's full statistics (category, tournament, score strings, broadcast and rates
 * text, and two team entries) and moves it between Android components in a Parcel. The Parcel
 * constructor reads exactly the sequence writeToParcel emits: first whatever the BaseMatch parent
 * writes, then this class's fields, then the two Command objects. Each Command nests lists of
 * Player, Goal and PreliminaryPlayer, and each of these has its own CREATOR and a matching write
 * and read pair. A change in any write order must be mirrored in the matching constructor. Player
 * and PreliminaryPlayer share the BasePlayer accessors, so code can read either roster kind
 * through one type.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.pelrorex.modules.core.api.model.Flag;

/**
 * Данные матча
 */
public class MatchStat extends BaseMatch<MatchStat.Command> {

    /**
     * Android finds this static CREATOR by name to rebuild instances; it delegates to the Parcel
     * constructor, and newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<MatchStat> CREATOR = new Parcelable.Creator<MatchStat>() {
        @Override
        public MatchStat createFromParcel(Parcel in) {
            return new MatchStat(in);
        }

        @Override
        public MatchStat[] newArray(int size) {
            return new MatchStat[size];
        }
    };

    /**
     * The fields are declared in the same order that writeToParcel writes them and the Parcel
     * constructor reads them.
     */
    private long categoryId;
    private String categoryName;
    private long tournamentId;
    private String tournamentName;
    private int stat;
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
     * Leaves every field at its default, so command1 and command2 stay null until they are set.
     */
    public MatchStat() {}

    public MatchStat(Parcel in) {
        // super(in) must run first because the parent's fields sit at the front of the parcel;
        // reading them later would shift every following value.
        super(in);
        categoryId = in.readLong();
        categoryName = in.readString();
        tournamentId = in.readLong();
        tournamentName = in.readString();
        stat = in.readInt();
        playoffType = in.readInt();
        broadcast = in.readString();
        rates = in.readString();
        score = in.readString();
        firstTeamGoals = in.readString();
        secondTeamGoals = in.readString();
        tournamentStat = in.readInt();

        // Both teams are read with Command's class loader so the nested Command CREATOR can be
        // found; a Command written as null comes back as null.
        command1 = in.readParcelable(Command.class.getClassLoader());
        command2 = in.readParcelable(Command.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go out first to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);

        dest.writeLong(categoryId);
        dest.writeString(categoryName);
        dest.writeLong(tournamentId);
        dest.writeString(tournamentName);
        dest.writeInt(stat);
        dest.writeInt(playoffType);
        dest.writeString(broadcast);
        dest.writeString(rates);
        dest.writeString(score);
        dest.writeString(firstTeamGoals);
        dest.writeString(secondTeamGoals);

        dest.writeInt(tournamentStat);

        // The two commands go last, in the order the constructor reads them, and flags are passed
        // on to their own writeToParcel.
        dest.writeParcelable(command1, flags);
        dest.writeParcelable(command2, flags);
    }

    /**
     * Narrows the parent's generic command accessor to this class's Command; it returns null on an
     * instance built with the no-argument constructor until setCommand1 is called.
     */
    @Override
    public Command getCommand1() {
        return command1;
    }

    @Override
    public Command getCommand2() {
        return command2;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommand1(Command command1) {
        this.command1 = command1;
    }

    public void setCommand2(Command command2) {
        this.command2 = command2;
    }

    /**
     * One side of the match: extends BaseCommand with penalty data and three lists, which its
     * parcel form appends after the BaseCommand fields.
     */
    public static class Command extends BaseCommand {

        /**
         * Used by readParcelable in MatchStat's Parcel constructor to rebuild each side.
         */
        public static final Creator<Command> CREATOR = new Creator<Command>() {
            @Override
            public Command createFromParcel(Parcel in) {
                return new Command(in);
            }

            @Override
            public Command[] newArray(int size) {
                return new Command[size];
            }
        };

        private boolean penaltyWin;
        private int penaltyScore;
        private List<Player> players;
        private List<Goal> goals;
        /**
         * Gson fills this field from the preliminary_squad JSON key instead of from the field
         * name.
         */
        @SerializedName("preliminary_squad")
        private List<PreliminaryPlayer> preliminaryPlayers;

        public Command() {}

        public Command(Parcel in) {
            super(in);
            // The boolean travels as an int; only 1 decodes as true, so any other stored value
            // reads back as false.
            penaltyWin = in.readInt() == 1;
            penaltyScore = in.readInt();
            // players and goals are created empty before readList fills them, so after
            // unparcelling both are non-null lists.
            players = new ArrayList<>();
            in.readList(players, Player.class.getClassLoader());
            goals = new ArrayList<>();
            in.readList(goals, Goal.class.getClassLoader());
            // The preliminary squad uses the typed form to match writeTypedList in writeToParcel;
            // mixing typed and untyped calls between write and read would misread the parcel.
            preliminaryPlayers = in.createTypedArrayList(PreliminaryPlayer.CREATOR);
        }

        /**
         * Order must match Command(Parcel): base fields, penalty flag, penalty score, players,
         * goals, preliminary squad.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeInt(penaltyWin ? 1 : 0);
            dest.writeInt(penaltyScore);
            // writeList tags each element with its type, which the untyped readList in the
            // constructor relies on.
            dest.writeList(players);
            dest.writeList(goals);
            dest.writeTypedList(preliminaryPlayers);
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this Command.
         */
        public List<Player> getPlayers() {
            return players;
        }

        public void setPlayers(List<Player> players) {
            this.players = players;
        }

        public List<PreliminaryPlayer> getPreliminaryPlayers() {
            return preliminaryPlayers;
        }
    }

    /**
     * One scored goal, parcelled field by field; it has no no-argument constructor, only the
     * Parcel one.
     */
    public static class Goal implements Parcelable {

        public static final Creator<Goal> CREATOR = new Creator<Goal>() {
            @Override
            public Goal createFromParcel(Parcel in) {
                return new Goal(in);
            }

            @Override
            public Goal[] newArray(int size) {
                return new Goal[size];
            }
        };

        private boolean autogoal;
        private boolean penalty;
        private String name;
        private long tagId;
        private int minute;
        private int score1;
        private int score2;

        public Goal(Parcel in) {
            // The two booleans come from ints written as 1 or 0, and all seven values must stay in
            // writeToParcel's order.
            autogoal = in.readInt() == 1;
            penalty = in.readInt() == 1;
            name = in.readString();
            tagId = in.readLong();
            minute = in.readInt();
            score1 = in.readInt();
            score2 = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        /**
         * Two goals are equal when tagId and minute both match. The name, scores and own-goal or
         * penalty flags are ignored, so two entries with the same tagId in minute 10 collapse into
         * one inside a set.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Goal goal = (Goal) o;

            if (tagId != goal.tagId) return false;
            return minute == goal.minute;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit tagId into an int by XOR-ing its high and low halves, then mixes in
            // minute; for tagId 5 and minute 10 the result is 31 * 5 + 10 = 165.
            int result = (int) (tagId ^ (tagId >>> 32));
            result = 31 * result + minute;
            return result;
        }
    }

    /**
     * Common read-only view over both roster kinds: Player reports reserve and injury from stored
     * booleans, while PreliminaryPlayer derives both from a single state code.
     */
    public abstract static class BasePlayer implements Parcelable {

        public abstract String getName();
        public abstract int getNumber();
        public abstract long getTagId();
        public abstract int getAmplua();
        public abstract Flag[] getFlags();
        public abstract boolean isInReserve();
        public abstract boolean isInjured();
    }

    public static class Player extends BasePlayer {

        /**
         * Command's readList finds this CREATOR through the Player class loader it passes.
         */
        public static final Creator<Player> CREATOR = new Creator<Player>() {
            @Override
            public Player createFromParcel(Parcel in) {
                return new Player(in);
            }

            @Override
            public Player[] newArray(int size) {
                return new Player[size];
            }
        };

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
        private int rebounds;
        private int gkPreciseStrikes;
        private float gkPreciseStrikesPercent;

        private Flag[] flag;

        @Override
        public int describeContents() {
            return 0;
        }

        public Player() {}

        /**
         * Reads nineteen values in exactly the order writeToParcel writes them, then the flag
         * array.
         */
        public Player(Parcel in) {
            name = in.readString();
            amplua = in.readInt();
            tagId = in.readLong();
            mins = in.readString();
            goals = in.readInt();
            passes = in.readInt();
            yellowCards = in.readInt();
            redCards = in.readInt();
            isInjured = in.readInt() == 1;
            inReserve = in.readInt() == 1;
            playerNumber = in.readInt();
            goalAndPass = in.readInt();
            plusminus = in.readInt();
            shtrafTime = in.readInt();
            strikes = in.readInt();
            saves = in.readInt();
            rebounds = in.readInt();
            gkPreciseStrikes = in.readInt();
            gkPreciseStrikesPercent = in.readFloat();

            // readParcelableArray returns a Parcelable[], which cannot be cast to Flag[], so
            // Arrays.copyOf copies it into a new Flag[]. A null array becomes an empty one, so
            // after unparcelling getFlags is never null.
            Parcelable[] parcelables = in.readParcelableArray(Flag.class.getClassLoader());
            flag = parcelables != null ? Arrays.copyOf(parcelables, parcelables.length, Flag[].class) : new Flag[0];
        }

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
            dest.writeInt(rebounds);
            dest.writeInt(gkPreciseStrikes);
            dest.writeFloat(gkPreciseStrikesPercent);
            // A null flag array written here comes back as an empty array through the Parcel
            // constructor.
            dest.writeParcelableArray(flag, flags);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getAmplua() {
            return amplua;
        }

        @Override
        public long getTagId() {
            return tagId;
        }

        /**
         * Returns the mins string unchanged; nothing here parses it into a number.
         */
        public String getMinutes() {
            return mins;
        }

        public int getGoals() {
            return goals;
        }

        public int getPasses() {
            return passes;
        }

        public int getYellowCards() {
            return yellowCards;
        }

        public int getRedCards() {
            return redCards;
        }

        @Override
        public boolean isInjured() {
            return isInjured;
        }

        @Override
        public boolean isInReserve() {
            return inReserve;
        }

        @Override
        public int getNumber() {
            return playerNumber;
        }

        public int getGoalAndPass() {
            return goalAndPass;
        }

        public int getPlusminus() {
            return plusminus;
        }

        public int getShtrafTime() {
            return shtrafTime;
        }

        public int getStrikes() {
            return strikes;
        }

        public int getSaves() {
            return saves;
        }

        public int getRebounds() {
            return rebounds;
        }

        public float getGkPreciseStrikesPercent() {
            return gkPreciseStrikesPercent;
        }

        @Override
        public Flag[] getFlags() {
            return flag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAmplua(int amplua) {
            this.amplua = amplua;
        }

        public void setTagId(long tagId) {
            this.tagId = tagId;
        }

        public void setMins(String mins) {
            this.mins = mins;
        }

        public void setGoals(int goals) {
            this.goals = goals;
        }

        public void setPasses(int passes) {
            this.passes = passes;
        }

        public void setYellowCards(int yellowCards) {
            this.yellowCards = yellowCards;
        }

        public void setRedCards(int redCards) {
            this.redCards = redCards;
        }

        public void setInReserve(boolean inReserve) {
            this.inReserve = inReserve;
        }

        public void setPlayerNumber(int playerNumber) {
            this.playerNumber = playerNumber;
        }

        public void setFlag(Flag[] flag) {
            this.flag = flag;
        }

        /**
         * Identity is tagId alone and every statistic is ignored, so two snapshots of the same
         * player with different numbers compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Player player = (Player) o;

            return tagId == player.tagId;
        }

        @Override
        public int hashCode() {
            // XOR of tagId's high and low 32 bits; for example, tagId 0x100000002 gives 1 ^ 2 = 3,
            // which stays consistent with equals on tagId.
            return (int) (tagId ^ (tagId >>> 32));
        }
    }

    /**
     * Entry of the preliminary_squad list; it keeps a single state code instead of separate
     * reserve and injury booleans.
     */
    public static class PreliminaryPlayer extends BasePlayer {

        /**
         * Passed directly to createTypedArrayList in Command's Parcel constructor.
         */
        public static final Creator<PreliminaryPlayer> CREATOR = new Creator<PreliminaryPlayer>() {
            @Override
            public PreliminaryPlayer createFromParcel(Parcel source) {
                return new PreliminaryPlayer(source);
            }

            @Override
            public PreliminaryPlayer[] newArray(int size) {
                return new PreliminaryPlayer[size];
            }
        };

        private String name;
        private int playerNumber;
        private long tagId;
        private int amplua;
        private int state;
        private Flag[] flag;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must mirror the protected Parcel constructor: name, number, tagId,
         * amplua, state, flags.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(playerNumber);
            dest.writeLong(tagId);
            dest.writeInt(amplua);
            dest.writeInt(state);
            dest.writeParcelableArray(flag, flags);
        }

        public PreliminaryPlayer() {
        }

        protected PreliminaryPlayer(Parcel in) {
            name = in.readString();
            playerNumber = in.readInt();
            tagId = in.readLong();
            amplua = in.readInt();
            state = in.readInt();

            // Same conversion as in Player: the array is copied into a Flag[], and a null array is
            // replaced with an empty one.
            Parcelable[] parcelables = in.readParcelableArray(Flag.class.getClassLoader());
            flag = parcelables != null ? Arrays.copyOf(parcelables, parcelables.length, Flag[].class) : new Flag[0];
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getNumber() {
            return playerNumber;
        }

        @Override
        public long getTagId() {
            return tagId;
        }

        @Override
        public int getAmplua() {
            return amplua;
        }

        @Override
        public Flag[] getFlags() {
            return flag;
        }

        @Override
        public boolean isInReserve() {
            // Both answers come from the one state field, so they are mutually exclusive: state 2
            // gives reserve true and injured false, state 3 the reverse, and any other value gives
            // false for both.
            return state == 2;
        }

        @Override
        public boolean isInjured() {
            return state == 3;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PreliminaryPlayer that = (PreliminaryPlayer) o;

            return tagId == that.tagId;
        }

        @Override
        public int hashCode() {
            return (int) (tagId ^ (tagId >>> 32));
        }
    }

}
