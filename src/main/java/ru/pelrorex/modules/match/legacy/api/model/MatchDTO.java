/*
 * Represents a legacy match record: category and tournament ids, tournament name, playoff type,
 * priority, link, show flags, the two teams as nested Command objects, a stadium, and bookmaker
 * odds. All fields except odds and bookmaker travel through Android Parcels, take part in equals
 * and hashCode, and appear in toString. The Parcel constructor and writeToParcel share one fixed
 * field order after BaseMatch's own fields, and the base class, the commands and the stadium each
 * write their own part of that stream.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelrorex.modules.core.api.model.bookmakers.BookmakersData;

public class MatchDTO extends BaseMatch<MatchDTO.Command> {

    private long categoryId;
    private long tournamentId;
    private String tournamentName;
    private int playoffType;
    private int priority;
    private String link;
    /**
     * showCenter and showTeaser are stored as ints, and only the value 1 counts as shown, as
     * isShowCenter and isShowTeaser check.
     */
    private int showCenter;
    private int showTeaser;
    private Command command1;
    private Command command2;
    private Stadium stadium;
    /**
     * odds and bookmaker are left out of the Parcel, equals, hashCode and toString. A copy rebuilt
     * from a Parcel therefore has them null, and two matches that differ only here are equal.
     */
    private BookmakersData.Odds odds;
    private BookmakersData.Bookmaker bookmaker;

    /**
     * The no-argument constructor leaves this class's fields at their defaults, with both
     * commands, stadium, odds and bookmaker null.
     */
    public MatchDTO() {
    }

    /**
     * A team entry inside MatchDTO: BaseCommand fields plus id, score and penalty-win flag,
     * parcelled in that order after the base fields.
     */
    public static class Command extends BaseCommand {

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

        private long id;
        private int score;
        private boolean penaltyWin;

        public Command() {
        }

        public Command(Parcel in) {
            super(in);
            id = in.readLong();
            score = in.readInt();
            // The flag is stored as an int; any value other than 1 reads back as false.
            penaltyWin = in.readInt() == 1;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public boolean isPenaltyWin() {
            return penaltyWin;
        }

        public void setPenaltyWin(boolean penaltyWin) {
            this.penaltyWin = penaltyWin;
        }

        @Override
        public String toString() {
            return "MatchDTO.Command(id=" + getId() + ", score=" + getScore() + ", penaltyWin=" + isPenaltyWin() + ")";
        }

        public boolean canEqual(Object other) {
            return other instanceof Command;
        }

        // Commands are equal by id only
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Command)) {
                return false;
            }
            Command other = (Command) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // BaseCommand state, score and penalty flag are ignored here, so two commands for the
            // same team with different scores are equal.
            return getId() == other.getId();
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into an int the same way Long.hashCode does, then adds 59, so
            // the hash depends on the id alone, as equals does. Example: id 5 gives 64; id
            // 4294967297 (2^32 + 1) gives 1 ^ (2^32 + 1) = 2^32, whose low 32 bits are 0, so 59.
            long idValue = getId();
            return 59 + (int) (idValue >>> 32 ^ idValue);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeLong(id);
            dest.writeInt(score);
            dest.writeInt(penaltyWin ? 1 : 0);
        }
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public int getPlayoffType() {
        return playoffType;
    }

    public void setPlayoffType(int playoffType) {
        this.playoffType = playoffType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getShowCenter() {
        return showCenter;
    }

    public int getShowTeaser() {
        return showTeaser;
    }

    public void setCommand1(Command command1) {
        this.command1 = command1;
    }

    public void setCommand2(Command command2) {
        this.command2 = command2;
    }

    public Stadium getStadium() {
        return stadium;
    }

    public void setStadium(Stadium stadium) {
        this.stadium = stadium;
    }

    /**
     * Treats only exactly 1 as true, so a stored 2 or -1 reads as hidden; the boolean setters
     * below write back only 1 or 0.
     */
    public boolean isShowTeaser() {
        return showTeaser == 1;
    }

    public boolean isShowCenter() {
        return showCenter == 1;
    }

    public void setShowTeaser(boolean show){
        showTeaser = show ? 1 : 0;
    }

    public void setShowCenter(boolean show){
        showCenter = show ? 1 : 0;
    }

    @Override
    public Command getCommand1() {
        return command1;
    }

    @Override
    public Command getCommand2() {
        return command2;
    }

    @Override
    public String toString() {
        return "MatchDTO(categoryId=" + getCategoryId() + ", tournamentId=" + getTournamentId() + ", tournamentName="
                + getTournamentName() + ", playoffType=" + getPlayoffType() + ", priority=" + getPriority() + ", link="
                + getLink() + ", showCenter=" + getShowCenter() + ", showTeaser=" + getShowTeaser() + ", command1="
                + getCommand1() + ", command2=" + getCommand2() + ", stadium=" + getStadium() + ")";
    }

    public boolean canEqual(Object other) {
        return other instanceof MatchDTO;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MatchDTO)) {
            return false;
        }
        MatchDTO other = (MatchDTO) o;
        // Asking the other object's canEqual keeps equals symmetric if a subclass overrides it to
        // refuse plain MatchDTO objects.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        if (getCategoryId() != other.getCategoryId()) {
            return false;
        }
        if (getTournamentId() != other.getTournamentId()) {
            return false;
        }
        String thisTournamentName = getTournamentName();
        String otherTournamentName = other.getTournamentName();
        // Null-safe comparison: two null names count as equal, but a null and a non-null name do
        // not.
        if (thisTournamentName == null ? otherTournamentName != null : !thisTournamentName.equals(otherTournamentName)) {
            return false;
        }
        if (getPlayoffType() != other.getPlayoffType()) {
            return false;
        }
        if (getPriority() != other.getPriority()) {
            return false;
        }
        String thisLink = getLink();
        String otherLink = other.getLink();
        if (thisLink == null ? otherLink != null : !thisLink.equals(otherLink)) {
            return false;
        }
        if (getShowCenter() != other.getShowCenter()) {
            return false;
        }
        if (getShowTeaser() != other.getShowTeaser()) {
            return false;
        }
        Command thisCommand1 = getCommand1();
        Command otherCommand1 = other.getCommand1();
        // Commands compare by id only, so two snapshots of the same match with different scores
        // are not made unequal by their teams.
        if (thisCommand1 == null ? otherCommand1 != null : !thisCommand1.equals(otherCommand1)) {
            return false;
        }
        Command thisCommand2 = getCommand2();
        Command otherCommand2 = other.getCommand2();
        if (thisCommand2 == null ? otherCommand2 != null : !thisCommand2.equals(otherCommand2)) {
            return false;
        }
        Stadium thisStadium = getStadium();
        Stadium otherStadium = other.getStadium();
        return thisStadium == null ? otherStadium == null : thisStadium.equals(otherStadium);
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field with multiplier 59, folding longs into ints and counting
        // null references as 0, so equal objects get equal hashes; each command contributes only
        // its id hash.
        int result = 59 + super.hashCode();
        long categoryIdValue = getCategoryId();
        result = result * 59 + (int) (categoryIdValue >>> 32 ^ categoryIdValue);
        long tournamentIdValue = getTournamentId();
        result = result * 59 + (int) (tournamentIdValue >>> 32 ^ tournamentIdValue);
        String tournamentNameValue = getTournamentName();
        result = result * 59 + (tournamentNameValue == null ? 0 : tournamentNameValue.hashCode());
        result = result * 59 + getPlayoffType();
        result = result * 59 + getPriority();
        String linkValue = getLink();
        result = result * 59 + (linkValue == null ? 0 : linkValue.hashCode());
        result = result * 59 + getShowCenter();
        result = result * 59 + getShowTeaser();
        Command command1Value = getCommand1();
        result = result * 59 + (command1Value == null ? 0 : command1Value.hashCode());
        Command command2Value = getCommand2();
        result = result * 59 + (command2Value == null ? 0 : command2Value.hashCode());
        Stadium stadiumValue = getStadium();
        result = result * 59 + (stadiumValue == null ? 0 : stadiumValue.hashCode());
        return result;
    }

    /**
     * Android looks up this static CREATOR to rebuild MatchDTO instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<MatchDTO> CREATOR = new Parcelable.Creator<MatchDTO>() {
        @Override
        public MatchDTO createFromParcel(Parcel source) {
            return new MatchDTO(source);
        }

        @Override
        public MatchDTO[] newArray(int size) {
            return new MatchDTO[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read and corrupts the rebuilt object.
     */
    public MatchDTO(Parcel in) {
        super(in);
        categoryId = in.readLong();
        tournamentId = in.readLong();
        tournamentName = in.readString();
        playoffType = in.readInt();
        priority = in.readInt();
        link = in.readString();
        showCenter = in.readInt();
        showTeaser = in.readInt();
        // readParcelable needs a class loader that can find the nested class, so the loader of
        // Command or Stadium is passed for each nested object.
        command1 = in.readParcelable(Command.class.getClassLoader());
        command2 = in.readParcelable(Command.class.getClassLoader());
        stadium = in.readParcelable(Stadium.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(categoryId);
        dest.writeLong(tournamentId);
        dest.writeString(tournamentName);
        dest.writeInt(playoffType);
        dest.writeInt(priority);
        dest.writeString(link);
        dest.writeInt(showCenter);
        dest.writeInt(showTeaser);
        // writeParcelable records the class name before the object and accepts null, which
        // readParcelable returns as null, so a missing team or stadium survives the round trip.
        dest.writeParcelable(command1, flags);
        dest.writeParcelable(command2, flags);
        dest.writeParcelable(stadium, flags);
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors in the written Parcel.
        return 0;
    }
    public BookmakersData.Odds getOdds() {
        return odds;
    }

    public void setOdds(BookmakersData.Odds odds) {
        this.odds = odds;
    }

    public BookmakersData.Bookmaker getBookmaker() {
        return bookmaker;
    }

    public void setBookmaker(BookmakersData.Bookmaker bookmaker) {
        this.bookmaker = bookmaker;
    }
}
