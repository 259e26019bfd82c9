/*
 * A player record with id, name, position code, shirt number, team, good and bad ratings with
 * their vote counts, photo, goals and goal passes. All fields are read-only except name. Equality
 * uses only id.
 */
package ru.pelrorex.modules.match.legacy.api.model;

public class MvpPlayer {

	private long id;

	private String name;

	private int amplua;

	private int playerNumber;

	private String teamName;

	private int rating;

	private int badRating;

	private int numVotes;

	private int numBadVotes;

	private String photo;

	private int goals;

	private int goalPasses;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * The only setter, so name is the only field that can change after the object is built.
	 */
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
	 * Players with the same id are equal even when every other field differs.
	 */
	@Override
	public boolean equals(Object o) {
		boolean result = true;
		if (this != o) {
			if (!(o instanceof MvpPlayer)) {
				result = false;
			} else {
				MvpPlayer otherPlayer = (MvpPlayer) o;
				result = id == otherPlayer.id;
			}
		}
		return result;
	}
}
