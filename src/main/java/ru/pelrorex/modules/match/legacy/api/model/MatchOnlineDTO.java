/*
 * Carries one live match's data (teams, tournament, stadium, per-period goals, broadcasts,
 * referees, sibling games and text messages) between Android components through the Parcel
 * mechanism. Fields are set through the no-argument constructor and setters, or rebuilt by the
 * Parcel constructor, which CREATOR calls. writeToParcel and the Parcel constructor must walk the
 * same fields in the same order, after the base class has handled its own part. The nested Game,
 * Assist, Message, Goal, Command and Tv types each follow the same
 * write-then-read-in-identical-order rule, and Command nests Goals, which nest Assists.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.pelrorex.modules.utils.ObjectUtils;

/**
 * Typed on Command so that the base class getters getCommand1 and getCommand2 hand back this
 * class's own team type.
 */
public class MatchOnlineDTO extends BaseMatch<MatchOnlineDTO.Command> {
    private int categoryId;
    private TabsState tabs;
    /**
     * Per-period goal strings, one array entry per period in whatever order the sender put them.
     */
    private String[] goalsByPeriods;
    private List<Tv> tv;
    private TournamentDTO tournament;
    private Stadium stadium;
    private Command command1;
    private Command command2;
    private int playoffType;
    private boolean isBroadcastLive;
    private String liveLink;
    /**
     * Marked transient, yet Parcel writing here is explicit, so referees still travel through
     * writeToParcel and the Parcel constructor.
     */
    private transient String[] referees;
    /**
     * Other games of the same stage, exposed under two getters, getGames and getSameStage, which
     * return the same array.
     */
    private Game[] sameStage;
    /**
     * Starts as an empty list so a default-constructed instance never returns null from
     * getMessages.
     */
    private List<Message> messages = new ArrayList<>();

    public MatchOnlineDTO() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; super(in) must come first
     * because the base class wrote its fields before this class's.
     */
    public MatchOnlineDTO(Parcel in) {
        super(in);

        categoryId = in.readInt();
        tabs = in.readParcelable(TabsState.class.getClassLoader());

        // readArray returns a plain Object[], so the elements are copied into a typed array
        Object[] goalsByPeriodsArray = in.readArray(String.class.getClassLoader());
        goalsByPeriods = goalsByPeriodsArray != null ? Arrays.copyOf(goalsByPeriodsArray, goalsByPeriodsArray.length, String[].class) : null;

        // A fresh list is filled in place by readList, so tv is non-null after unparcelling even
        // if no entries were written.
        tv = new ArrayList<>();
        in.readList(tv, Tv.class.getClassLoader());

        tournament = in.readParcelable(TournamentDTO.class.getClassLoader());
        stadium = in.readParcelable(Stadium.class.getClassLoader());
        command1 = in.readParcelable(Command.class.getClassLoader());
        command2 = in.readParcelable(Command.class.getClassLoader());
        playoffType = in.readInt();
        // Booleans travel as ints, so only the exact value 1 reads back as true; writeToParcel
        // emits 1 or 0 to match.
        isBroadcastLive = in.readInt() == 1;
        liveLink = in.readString();

        // A null referees array is written as a null marker by writeArray and comes back as null
        // here, not as an empty array.
        Object[] refereesArray = in.readArray(String.class.getClassLoader());
        referees = refereesArray != null ? Arrays.copyOf(refereesArray, refereesArray.length, String[].class) : null;

        // readParcelableArray yields Parcelable[], so Arrays.copyOf with Game[].class makes the
        // typed array that the field and getGames expect.
        Parcelable[] sameStageArray = in.readParcelableArray(Game.class.getClassLoader());
        sameStage = sameStageArray != null ? Arrays.copyOf(sameStageArray, sameStageArray.length, Game[].class) : null;
        //noinspection unchecked
        messages = new ArrayList();
        // Replaces the initial list; entries are rebuilt through Message.CREATOR, found with the
        // given class loader.
        in.readList(messages, Message.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first; moving this call or any write below breaks the read order
        // in the Parcel constructor and shifts every later field.
        super.writeToParcel(dest, flags);

        dest.writeInt(categoryId);
        dest.writeParcelable(tabs, flags);
        // writeArray and writeList tag each element with its type, which is why the reader can use
        // the generic readArray and readList.
        dest.writeArray(goalsByPeriods);
        dest.writeList(tv);
        dest.writeParcelable(tournament, flags);
        dest.writeParcelable(stadium, flags);
        dest.writeParcelable(command1, flags);
        dest.writeParcelable(command2, flags);
        dest.writeInt(playoffType);
        dest.writeInt(isBroadcastLive ? 1 : 0);
        dest.writeString(liveLink);
        dest.writeArray(referees);
        dest.writeParcelableArray(sameStage, flags);
        dest.writeList(messages);
    }

    @Override
    public MatchOnlineDTO.Command getCommand1() {
        return command1;
    }

    @Override
    public MatchOnlineDTO.Command getCommand2() {
        return command2;
    }

    /**
     * Same array as getSameStage, returned directly, so callers that change its elements change
     * this object.
     */
    public Game[] getGames() {
        return sameStage;
    }

    public static final Creator<MatchOnlineDTO> CREATOR = new Creator<MatchOnlineDTO>() {
        @Override
        public MatchOnlineDTO createFromParcel(Parcel in) {
            return new MatchOnlineDTO(in);
        }

        @Override
        public MatchOnlineDTO[] newArray(int size) {
            return new MatchOnlineDTO[size];
        }
    };

    public int getCategoryId() {
        return categoryId;
    }

    public TabsState getTabs() {
        return tabs;
    }

    public String[] getGoalsByPeriods() {
        return goalsByPeriods;
    }

    public List<Tv> getTv() {
        return tv;
    }

    public TournamentDTO getTournament() {
        return tournament;
    }

    public Stadium getStadium() {
        return stadium;
    }

    public int getPlayoffType() {
        return playoffType;
    }

    public boolean isBroadcastLive() {
        return isBroadcastLive;
    }

    public String getLiveLink() {
        return liveLink;
    }

    public String[] getReferees() {
        return referees;
    }

    public Game[] getSameStage() {
        return sameStage;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setTabs(TabsState tabs) {
        this.tabs = tabs;
    }

    public void setTournament(TournamentDTO tournament) {
        this.tournament = tournament;
    }

    public void setStadium(Stadium stadium) {
        this.stadium = stadium;
    }

    public void setCommand1(Command command1) {
        this.command1 = command1;
    }

    public void setCommand2(Command command2) {
        this.command2 = command2;
    }

    public void setPlayoffType(int playoffType) {
        this.playoffType = playoffType;
    }

    public void setReferees(String[] referees) {
        this.referees = referees;
    }

    public void setSameStage(Game[] sameStage) {
        this.sameStage = sameStage;
    }

    public List<Message> getMessages() {
        return messages;
    }

    /**
     * A sibling game compared only by id; scores and text are display strings copied through the
     * parcel unchanged.
     */
    public static class Game implements Parcelable {
        private long id;
        private String firstTeamScore;
        private String secondTeamScore;
        private String text;

        public Game(long id, String firstTeamScore, String secondTeamScore, String text) {
            this.id = id;
            this.firstTeamScore = firstTeamScore;
            this.secondTeamScore = secondTeamScore;
            this.text = text;
        }

        public Game(Parcel in) {
            id = in.readLong();
            firstTeamScore = in.readString();
            secondTeamScore = in.readString();
            text = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(firstTeamScore);
            dest.writeString(secondTeamScore);
            dest.writeString(text);
        }


        public static final Creator<Game> CREATOR = new Creator<Game>() {
            @Override
            public Game createFromParcel(Parcel in) {
                return new Game(in);
            }

            @Override
            public Game[] newArray(int size) {
                return new Game[size];
            }
        };

        public long getId() {
            return id;
        }

        public String getFirstTeamScore() {
            return firstTeamScore;
        }

        public String getSecondTeamScore() {
            return secondTeamScore;
        }

        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Game game = (Game) o;

            // Equality rests on id alone, so two Game objects with id 7 but different scores count
            // as equal and collapse into one in hash-based sets.
            return id == game.id;

        }

        @Override
        public int hashCode() {
            return ObjectUtils.hashCode(id);
        }
    }

    /**
     * An assisting player; only name has a getter, while playerId and tagId are kept only so that
     * they survive parcelling.
     */
    public static class Assist implements android.os.Parcelable {
        private long playerId;
        private String name;
        private long tagId;

        public String getName() {
            return name;
        }

        /**
         * Parameter order is playerId, tagId, name, which differs from the field and parcel order
         * of playerId, name, tagId.
         */
        public Assist(long playerId, long tagId, String name) {
            this.playerId = playerId;
            this.name = name;
            this.tagId = tagId;
        }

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
            public Assist createFromParcel(Parcel in) {
                return new Assist(in);
            }

            @Override
            public Assist[] newArray(int size) {
                return new Assist[size];
            }
        };
    }

    /**
     * A timed text event; it is built only from a Parcel, so its values come from whatever wrote
     * the parcel.
     */
    public static class Message implements Parcelable {
        private int minute;
        private String type;
        private String content;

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

        public int getMinute() {
            return minute;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
    }

    /**
     * One scored goal with its flags, minute and assists; instances sit in Command.goals and
     * travel inside the team's parcel.
     */
    public static class Goal implements android.os.Parcelable {

        private long playerId;
        private boolean autogoal;
        private boolean penalty;
        private String name;
        private long tagId;
        private int minute;
        private Assist[] assist;

        public String getPlayerName() {
            return name;
        }

        public Goal(long playerId, long tagId, String name, boolean autogoal, boolean penalty, int minute, Assist[] assist) {
            this.playerId = playerId;
            this.autogoal = autogoal;
            this.penalty = penalty;
            this.name = name;
            this.tagId = tagId;
            this.minute = minute;
            this.assist = assist;
        }

        public Goal(Parcel in) {
            playerId = in.readLong();
            // Both flags travel as 1 or 0 ints; any other value reads back as false.
            autogoal = in.readInt() == 1;
            penalty = in.readInt() == 1;
            name = in.readString();
            tagId = in.readLong();
            minute = in.readInt();
            // createTypedArray builds an Assist[] through Assist.CREATOR, so the cast below holds;
            // it returns null when the writer passed a null array.
            Parcelable[] assistArray = in.createTypedArray(MatchOnlineDTO.Assist.CREATOR);
            // A null assist array written by writeTypedArray comes back as null and is replaced by
            // an empty array, so after a round trip getAssist is never null.
            assist = assistArray != null ? (Assist[]) assistArray : new Assist[0];
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(playerId);
            dest.writeInt(autogoal ? 1 : 0);
            dest.writeInt(penalty ? 1 : 0);
            dest.writeString(name);
            dest.writeLong(tagId);
            dest.writeInt(minute);
            dest.writeTypedArray(assist, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        public boolean isAutogoal() {
            return autogoal;
        }

        public boolean isPenalty() {
            return penalty;
        }

        public long getTagId() {
            return tagId;
        }

        public int getMinute() {
            return minute;
        }

        public Assist[] getAssist() {
            return assist;
        }
    }

    /**
     * A team in this match, adding id, score, penalty score, colours and goals to the tag, name
     * and logo kept by BaseCommand.
     */
    public static class Command extends BaseCommand {
        private long id;
        private int score;
        private long categoryId;
        private int penaltyScore;
        private String color1;
        private String color2;
        private List<Goal> goals;

        /**
         * Parameter order (score, categoryId, penaltyScore) differs from the parcel order (score,
         * penaltyScore, categoryId); only the Parcel pair must agree with each other.
         */
        public Command(long id, long tagId, String name, String logo, int score, long categoryId, int penaltyScore, String color1, String color2, List<Goal> goals) {
            super(tagId, name, logo);
            this.id = id;
            this.score = score;
            this.categoryId = categoryId;
            this.penaltyScore = penaltyScore;
            this.color1 = color1;
            this.color2 = color2;
            this.goals = goals;
        }

        /**
         * The base class reads its fields first, then score, penaltyScore and categoryId in that
         * order, matching writeToParcel rather than the field declaration order.
         */
        public Command(Parcel in) {
            super(in);
            id = in.readLong();
            score = in.readInt();
            penaltyScore = in.readInt();
            categoryId = in.readLong();
            color1 = in.readString();
            color2 = in.readString();

            goals = new ArrayList<>();
            // Goals are rebuilt through Goal.CREATOR; the list is created fresh, so goals is
            // non-null after unparcelling.
            in.readList(goals, Goal.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeLong(id);
            dest.writeInt(score);
            dest.writeInt(penaltyScore);
            dest.writeLong(categoryId);
            dest.writeString(color1);
            dest.writeString(color2);
            dest.writeList(goals);
        }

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

        public long getId() {
            return id;
        }

        public int getScore() {
            return score;
        }

        public int getPenaltyScore() {
            return penaltyScore;
        }

        public List<Goal> getGoals() {
            return goals;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            // Base class equality is checked first, so two Commands must agree on the base class
            // fields as well as on id.
            if (!super.equals(o)) return false;

            MatchOnlineDTO.Command command = (MatchOnlineDTO.Command) o;

            return id == command.id;
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            // Folds the 64-bit id into 32 bits; for id = 2^32 + 5 the high half 1 XOR the low half
            // 5 gives 4, which is then mixed into the base hash with factor 31.
            result = 31 * result + (int) (id ^ (id >>> 32));
            return result;
        }
    }

    /**
     * A broadcasting channel name, built only from a Parcel and read back through getTvName.
     */
    public static class Tv implements Parcelable {
        private String tvName;

        public Tv(Parcel in) {
            tvName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tvName);
        }

        public static final Creator<Tv> CREATOR = new Creator<Tv>() {
            @Override
            public Tv createFromParcel(Parcel in) {
                return new Tv(in);
            }

            @Override
            public Tv[] newArray(int size) {
                return new Tv[size];
            }
        };

        public String getTvName() {
            return tvName;
        }
    }
}
