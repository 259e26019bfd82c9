/*
 * Carries one snapshot as an Android Parcelable: a base part from the superclass, two Command
 * sides with their goals and assists, and tournament, TV, game and message data. Every type here
 * rebuilds itself in a Parcel constructor that must read fields in exactly the order its
 * writeToParcel writes them, with superclass data first. If that order differs by even one field,
 * every later value is read from the wrong bytes. Each type exposes a CREATOR so Parcel readers
 * can rebuild it.
 */
package ru.pelrorex.modules.match.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash include the BaseMatch fields. Lombok skips the transient referees field.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatchOnlineDTO extends BaseMatch<MatchOnlineDTO.Command> {


    /**
     * Two Commands are equal when their ids match, even if their scores or goals differ, because
     * the superclass fields and all other fields are left out.
     */
    @Data
    @EqualsAndHashCode(callSuper = false, of = "id")
    public static class Command extends BaseCommand {
        private long id;
        private int score;
        private int penaltyScore;
        private List<Goal> goals;

        /**
         * The superclass part is read first to mirror writeToParcel.
         */
        public Command(Parcel in) {
            super(in);
            id = in.readLong();
            score = in.readInt();
            penaltyScore = in.readInt();
            // readList appends to the list it is given, so a fresh empty list stops goals from
            // being added twice.
            goals = new ArrayList<>();
            in.readList(goals, Goal.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeLong(id);
            dest.writeInt(score);
            dest.writeInt(penaltyScore);
            // writeList stores each Goal with its class name, which the readList call above needs,
            // along with Goal's class loader, to rebuild it.
            dest.writeList(goals);
        }

        public static final Creator<Command> CREATOR = new Creator<Command>() {
            @Override
            public Command createFromParcel(Parcel source) {
                return new Command(source);
            }

            @Override
            public Command[] newArray(int size) {
                return new Command[size];
            }
        };
    }

    /**
     * Equality covers every field, and Lombok compares the assist array by its content.
     */
    @Data
    public static class Goal implements Parcelable {
        private long playerId;
        private boolean autogoal;
        private boolean penalty;
        private String name;
        private long tagId;
        private int minute;
        private Assist[] assist;

        public Goal(Parcel in) {
            playerId = in.readLong();
            // Booleans travel as ints: 1 reads back as true and any other value as false.
            autogoal = in.readInt() == 1;
            penalty = in.readInt() == 1;
            name = in.readString();
            tagId = in.readLong();
            minute = in.readInt();
            // Parcel hands back a plain Parcelable[], so copy it into a typed array
            Parcelable[] assistArray = in.readParcelableArray(Assist.class.getClassLoader());
            // A missing array becomes an empty array, not null. A Goal written with assist null
            // therefore comes back with an Assist[0].
            assist = assistArray != null ? Arrays.copyOf(assistArray, assistArray.length, Assist[].class) : new Assist[]{};
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(playerId);
            dest.writeInt(autogoal ? 1 : 0);
            dest.writeInt(penalty ? 1 : 0);
            dest.writeString(name);
            dest.writeLong(tagId);
            dest.writeInt(minute);
            dest.writeParcelableArray(assist, flags);
        }

        /**
         * Returns the same value as the Lombok getter getName.
         */
        public String getPlayerName() {
            return name;
        }

        /**
         * Zero means the written data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel readers such as readList and readParcelableArray find this field by name to
         * rebuild Goal objects.
         */
        public static final Creator<Goal> CREATOR = new Creator<Goal>() {
            @Override
            public Goal createFromParcel(Parcel source) {
                return new Goal(source);
            }

            @Override
            public Goal[] newArray(int size) {
                return new Goal[size];
            }
        };

    }

    @Data
    public static class Assist implements Parcelable {
        private long playerId;
        private String name;
        private long tagId;

        /**
         * Field order here must match writeToParcel: id, name, tag.
         */
        public Assist(Parcel in) {
            playerId = in.readLong();
            name = in.readString();
            tagId = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(playerId);
            dest.writeString(name);
            dest.writeLong(tagId);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Assist> CREATOR = new Creator<Assist>() {
            @Override
            public Assist createFromParcel(Parcel source) {
                return new Assist(source);
            }

            @Override
            public Assist[] newArray(int size) {
                return new Assist[size];
            }
        };
    }

    @Data
    public static class Tv implements Parcelable {
        private String tvName;

        /**
         * Only the name is parcelled, so the class round-trips as a single string.
         */
        public Tv(Parcel in) {
            tvName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tvName);

        }


        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Tv> CREATOR = new Creator<Tv>() {
            @Override
            public Tv createFromParcel(Parcel source) {
                return new Tv(source);
            }

            @Override
            public Tv[] newArray(int size) {
                return new Tv[size];
            }
        };
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Tournament extends BaseTournament {

        private int seasonId;

        /**
         * The BaseTournament part is read first, and seasonId is appended after it on write.
         */
        public Tournament(Parcel in) {
            super(in);
            seasonId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(seasonId);
        }

        public static final Creator<Tournament> CREATOR = new Creator<Tournament>() {
            @Override
            public Tournament createFromParcel(Parcel source) {
                return new Tournament(source);
            }

            @Override
            public Tournament[] newArray(int size) {
                return new Tournament[size];
            }
        };
    }

    @Data
    public static class Message implements Parcelable {
        private int minute;
        private String type;
        private String content;

        /**
         * Reads minute, type and content in the same order writeToParcel writes them.
         */
        public Message(Parcel in) {
            minute = in.readInt();
            type = in.readString();
            content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(minute);
            dest.writeString(type);
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
    }

    /**
     * Equality uses only id. Games with the same id but different scores or text count as equal.
     */
    @Data
    @EqualsAndHashCode(of = "id")
    public static class Game implements Parcelable {
        private long id;
        private String firstTeamScore;
        private String secondTeamScore;
        private String text;

        public Game(Parcel in) {
            id = in.readLong();
            firstTeamScore = in.readString();
            secondTeamScore = in.readString();
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(firstTeamScore);
            dest.writeString(secondTeamScore);
            dest.writeString(text);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Game> CREATOR = new Creator<Game>() {
            @Override
            public Game createFromParcel(Parcel source) {
                return new Game(source);
            }

            @Override
            public Game[] newArray(int size) {
                return new Game[size];
            }
        };
    }

    private int categoryId;
    private TabsState tabs;
    private String[] goalsByPeriods;
    private List<Tv> tv;
    private Tournament tournament;
    private Stadium stadium;
    private Command command1;
    private Command command2;

    private int stat;

    private int tournamentStat;

    private int playoffType;

    private boolean isBroadcastLive;

    /**
     * Java serialization skips transient fields, and Lombok's equality ignores them, but this
     * array is still written to and read from the parcel.
     */
    private transient String[] referees;

    private Game[] sameStage;

    /**
     * The Parcel constructor replaces this list with a new one.
     */
    private List<Message> messages = new ArrayList<>();

    /**
     * Each read below pairs with the write at the same position in writeToParcel, after the
     * BaseMatch part.
     */
    public MatchOnlineDTO(Parcel in) {
        super(in);
        categoryId = in.readInt();
        tabs = in.readParcelable(TabsState.class.getClassLoader());
        // Parcel hands back plain Object[] / Parcelable[] arrays, so copy them into typed arrays
        Object[] goalsByPeriodsArray = in.readArray(String.class.getClassLoader());
        // Unlike Goal.assist, a null array stays null here. For example, goalsByPeriods null is
        // written as an absent array and read back as null.
        goalsByPeriods = goalsByPeriodsArray != null ? Arrays.copyOf(goalsByPeriodsArray, goalsByPeriodsArray.length, String[].class) : null;
        // A new list is needed because readList appends to the list it is given.
        tv = new ArrayList<>();
        in.readList(tv, Tv.class.getClassLoader());
        tournament = in.readParcelable(Tournament.class.getClassLoader());
        stadium = in.readParcelable(Stadium.class.getClassLoader());
        // Each side is read on its own. A side written as null comes back as null.
        command1 = in.readParcelable(Command.class.getClassLoader());
        command2 = in.readParcelable(Command.class.getClassLoader());
        stat = in.readInt();
        tournamentStat = in.readInt();
        playoffType = in.readInt();
        // 1 means true, and any other int means false.
        isBroadcastLive = in.readInt() == 1;
        Object[] refereesArray = in.readArray(String.class.getClassLoader());
        referees = refereesArray != null ? Arrays.copyOf(refereesArray, refereesArray.length, String[].class) : null;
        Parcelable[] sameStageArray = in.readParcelableArray(Game.class.getClassLoader());
        // readParcelableArray returns Parcelable[], so the elements are copied into a Game[]. A
        // null array stays null.
        sameStage = sameStageArray != null ? Arrays.copyOf(sameStageArray, sameStageArray.length, Game[].class) : null;
        messages = new ArrayList<>();
        in.readList(messages, Message.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data must come first, because the constructor reads it first.
        super.writeToParcel(dest, flags);
        dest.writeInt(categoryId);
        dest.writeParcelable(tabs, flags);
        // writeArray writes each String with a type tag. A null array is recorded as absent, and
        // the reader turns that back into null.
        dest.writeArray(goalsByPeriods);
        dest.writeList(tv);
        dest.writeParcelable(tournament, flags);
        dest.writeParcelable(stadium, flags);
        dest.writeParcelable(command1, flags);
        dest.writeParcelable(command2, flags);
        dest.writeInt(stat);
        dest.writeInt(tournamentStat);
        dest.writeInt(playoffType);
        dest.writeInt(isBroadcastLive ? 1 : 0);
        dest.writeArray(referees);
        // Flags are passed on to each Game's writeToParcel.
        dest.writeParcelableArray(sameStage, flags);
        dest.writeList(messages);
    }

    /**
     * Used by Parcel readers, such as readParcelable, to rebuild a MatchOnlineDTO from its written
     * form.
     */
    public static final Creator<MatchOnlineDTO> CREATOR = new Creator<MatchOnlineDTO>() {
        @Override
        public MatchOnlineDTO createFromParcel(Parcel source) {
            return new MatchOnlineDTO(source);
        }

        @Override
        public MatchOnlineDTO[] newArray(int size) {
            return new MatchOnlineDTO[size];
        }
    };

    /**
     * Returns the sameStage array itself, so changes to it affect this object.
     */
    public Game[] getGames() {
        return sameStage;
    }
}
