/*
 * Models one match's live view: tournament, both teams with scores and scorers, stadium,
 * broadcasters, other games of the same stage, tab state, feed messages and per-period goals. It
 * plugs into BaseMatch by binding the team type to its own nested Command and returning command1
 * and command2 from the overridden getters. Referees are the one part not taken from the data.
 * That field is transient, and callers supply it through setReferees.
 */
package ru.pelrorex.api.model.match;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.api.model.BaseCommand;
import ru.pelrorex.api.model.BaseMatch;
import ru.pelrorex.api.model.BaseTournament;
import ru.pelrorex.api.model.Stadium;
import ru.pelrorex.api.model.TabsState;

public class MatchOnlineDTO extends BaseMatch<MatchOnlineDTO.Command> {
    private Tournament tournament;
    private Command command1;
    private Command command2;
    private Stadium stadium;
    private List<Tv> tv;
    /**
     * Holds the games of the same stage, which are exposed through getGames rather than under this
     * name.
     */
    private Game[] sameStage;
    private int categoryId;
    private boolean isBroadcastLive;

    private TabsState tabs;

    /**
     * Starts as an empty list, so a freshly constructed object returns an empty list rather than
     * null from getMessages.
     */
    private List<Message> messages = new ArrayList<>();

    /**
     * Transient, so Gson's default rules and Java serialization skip it. It is null until
     * setReferees runs.
     */
    private transient String[] referees;

    private int playoffType;

    /**
     * Kept as raw strings; nothing in this class parses or sums them.
     */
    private String[] goalsByPeriods;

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

    public Tournament getTournament() {
        return tournament;
    }

    public Stadium getStadium() {
        return stadium;
    }

    @Override
    public Command getCommand1() {
        return command1;
    }

    @Override
    public Command getCommand2() {
        return command2;
    }

    public String[] getReferees() {
        return referees;
    }

    public void setReferees(String[] referees) {
        this.referees = referees;
    }

    public int getPlayoffType() {
        return playoffType;
    }

    public boolean isBroadcastLive() {
        return isBroadcastLive;
    }

    public Game[] getGames() {
        return sameStage;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public static class Tv {
        private String tvName;

        public String getTvName() {
            return tvName;
        }
    }

    /**
     * This is the team entry used as the BaseMatch type parameter. penaltyScore is held separately
     * from score, and neither is derived from the goals list.
     */
    public static class Command extends BaseCommand {
        private long id;
        private int score;
        private int penaltyScore;

        private List<Goal> goals;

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
    }

    public static class Tournament extends BaseTournament {
        private int seasonId;

        public int getSeasonId() {
            return seasonId;
        }
    }

    public static class Goal {
        private String name;
        private int minute;
        private long tagId;
        private Assist[] assist;
        private boolean autogoal;

        public boolean isAutogoal() {
            return autogoal;
        }

        /**
         * Returns the name field; apart from it, a goal keeps only tagId, minute, assists and the
         * autogoal flag.
         */
        public String getPlayerName() {
            return name;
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

    public static class Assist {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Message {
        private int minute;
        private String type;
        private String content;

        public int getMinute() {
            return this.minute;
        }

        public String getType() {
            return this.type;
        }

        public String getContent() {
            return this.content;
        }
    }

    /**
     * Another game of the same stage. Both scores are kept as strings, so any arithmetic on them
     * needs parsing first.
     */
    public static class Game {
        private long id;
        private String firstTeamScore;
        private String secondTeamScore;
        private String text;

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
    }
}
