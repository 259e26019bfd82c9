/*
 * Holds one player's voting record: identity, team, photo, ratings with good and bad vote counts,
 * and goal totals. Equality is decided by id alone.
 */
package ru.pelrorex.api.model.match;

public class MvpPlayer {
    private String name;
    private String teamName;
    private String photo;
    private int amplua;
    private int playerNumber;
    private int rating;
    private int badRating;
    private int numVotes;
    private int numBadVotes;
    private int goals;
    private int goalPasses;
    private long id;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmplua() {
        return amplua;
    }

    public int getPlayerNumber() {
        return playerNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getRating() {
        return rating;
    }

    public int getBadRating() {
        return badRating;
    }

    public int getNumVotes() {
        return numVotes;
    }

    public int getNumBadVotes() {
        return numBadVotes;
    }

    public int getGoals() {
        return goals;
    }

    public int getGoalPasses() {
        return goalPasses;
    }

    /**
     * Equal only to itself or to another MvpPlayer with the same id; names, ratings and votes are
     * ignored. For example, two entries with id 7 but different names compare equal. A null
     * argument fails the instanceof test, so the result is false.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof MvpPlayer && id == ((MvpPlayer) obj).id;
    }
}
