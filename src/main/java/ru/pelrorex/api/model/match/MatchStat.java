/*
 * Models per-player statistics for one match. BaseMatch is bound to the nested Command, whose list
 * of Player records holds each player's line for that game. Every value is exposed through getters
 * only, with no setters anywhere in the class.
 */
package ru.pelrorex.api.model.match;

import java.util.List;

import ru.pelrorex.api.model.BaseCommand;
import ru.pelrorex.api.model.BaseMatch;
import ru.pelrorex.api.model.Flag;

public class MatchStat extends BaseMatch<MatchStat.Command> {
    /**
     * Declared as a long here, whereas the live match model uses an int under the same name.
     */
    private long categoryId;
    private Command command1;
    private Command command2;

    public long getCategoryId() {
        return categoryId;
    }

    @Override
    public Command getCommand1() {
        return command1;
    }

    @Override
    public Command getCommand2() {
        return command2;
    }

    public static class Command extends BaseCommand {
        /**
         * Holds this team's players; each Player's inReserve flag marks the reserve entries.
         */
        private List<Player> players;

        public List<Player> getPlayers() {
            return players;
        }
    }

    public static class Player {
        private String name;
        private int amplua;
        private long tagId;
        /**
         * Minutes arrive as text, and getMinutes returns them unchanged, so any arithmetic needs
         * parsing first.
         */
        private String mins;
        private int goals;
        private int passes;
        private int yellowCards;
        private int redCards;
        private boolean inReserve;
        private int playerNumber;
        /**
         * Stored as given, not computed here from goals and passes.
         */
        private int goalAndPass;
        private int plusminus;
        private int shtrafTime;
        private int strikes;
        private int saves;
        /**
         * A float, unlike the other counters, so fractional percentages are kept.
         */
        private float gkPreciseStrikesPercent;
        /**
         * Stored under the name flag and returned by getFlags.
         */
        private Flag[] flag;

        public String getName() {
            return name;
        }

        public int getAmplua() {
            return amplua;
        }

        public long getTagId() {
            return tagId;
        }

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

        public boolean isInReserve() {
            return inReserve;
        }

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

        public float getGkPreciseStrikesPercent() {
            return gkPreciseStrikesPercent;
        }

        public Flag[] getFlags() {
            return flag;
        }
    }
}
