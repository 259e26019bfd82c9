/*
 * Short player profile: name, birth date, height and weight kept as raw strings, plus a nested
 * Stat. Nothing here parses or checks the strings, so formats and units are whatever the data
 * holds.
 */
package ru.pelrorex.api.model;

public class ShortPlayerInfo {

    private String name;
    private String birthDate;
    private Stat stat;
    private String weight;
    private String height;

    public String getName() {
        return name;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Counts of matches, goals and goal passes as ints, 0 until set.
     */
    public static class Stat {

        private int matches;
        private int goals;
        private int goalPasses;

        public int getMatches() {
            return matches;
        }

        public int getGoals() {
            return goals;
        }

        public int getGoalPasses() {
            return goalPasses;
        }
    }

    public Stat getStat() {
        return stat;
    }
}
