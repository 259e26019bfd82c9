/*
 * Describes a player profile: identifiers, sport, name, amplua, images, flags, dates, body
 * measurements, clubs, tournament types and a summary statistics block. Every value is read
 * through getters, since the class declares no setters. The nested Teams, Team and Stat group the
 * club logos and the totals.
 */
package ru.pelrorex.api.model.player;

import ru.pelrorex.api.model.Flag;

public class PlayerInfo {
    private long id;
    private long tagId;
    private int sportId;
    private String name;
    private int amplua;
    private String avatar;
    private String bgImage;
    private Flag[] flag;
    /**
     * Dates are strings, so parsing and formatting are left to the caller; ddate is read through
     * getDDate.
     */
    private String birthDate;
    private String ddate;
    /**
     * Height and weight are also text, returned as given with no unit conversion.
     */
    private String height;
    private String weight;
    /**
     * Wraps the club array, so each club's logos are reached through getTeams().getClubs().
     */
    private Teams teams;
    /**
     * Raw int codes; nothing in this class maps them to names.
     */
    private int[] tournamentTypes;
    private Stat stat;

    public long getId() {
        return id;
    }

    public long getTagId() {
        return tagId;
    }

    public int getSportId() {
        return sportId;
    }

    public String getName() {
        return name;
    }

    public int getAmplua() {
        return amplua;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBgImage() {
        return bgImage;
    }

    public Flag[] getFlags() {
        return flag;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getDDate() {
        return ddate;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public Teams getTeams() {
        return teams;
    }

    public int[] getTournamentTypes() {
        return tournamentTypes;
    }

    public Stat getStat() {
        return stat;
    }

    public static class Teams {
        private Team[] club;

        public Team[] getClubs() {
            return club;
        }
    }

    public static class Team {
        private String logo;
        private String bigLogo;

        public String getLogo() {
            return logo;
        }

        public String getBigLogo() {
            return bigLogo;
        }
    }
    
    /**
     * Totals for the profile. averageConcededGoals is the only float, and the rest are whole
     * counts.
     */
    public static class Stat {
        private int matches;
        private int goals;
        private int goalPasses;
        private int goalAndPass;
        private int plusMinus;
        private float averageConcededGoals;
        private int whitewashMatch;

        public int getMatches() {
            return matches;
        }

        public int getGoals() {
            return goals;
        }

        public int getGoalPasses() {
            return goalPasses;
        }

        public int getGoalAndPass() {
            return goalAndPass;
        }

        public int getWhitewashMatch() {
            return whitewashMatch;
        }

        public int getPlusMinus() {
            return plusMinus;
        }

        public float getAverageConcededGoals() {
            return averageConcededGoals;
        }
    }
}
