/*
 * Holds the category, last-id and tournament-id parameters for a tournament statistics request as
 * strings, paired with constants for their query keys. Each field has a String setter, an Integer
 * setter that converts with Integer.toString, and an int getter that parses the stored text.
 */
package ru.pelrorex.api.tournament.params;

public class StatTournamentsParams {
	public static final String CATEGORY_ID = "category_id";
	public static final String LAST_ID = "last_id";
	public static final String TOURNAMENT_ID = "tournament_id";
	
	private String categoryId;
	private String lastId;
	private String tournamentId;

	public StatTournamentsParams() {
	}
	
	public String getCategoryId() {
		return this.categoryId;
	}

	public void setCategoryId(String id) {
		this.categoryId = id;
	}
	
	/**
	 * Parses on every call with no caching, so a field that is null or non-numeric throws
	 * NumberFormatException here; getIntLastId and getIntTournamentId follow the same rule.
	 */
	public Integer getIntCategoryId() {
		return Integer.parseInt(this.categoryId);
	}
	
	/**
	 * Integer.toString takes an int, so a null Integer argument is unboxed and throws
	 * NullPointerException.
	 */
	public void setCategoryId(Integer id) {
		this.categoryId = Integer.toString(id);
	}
	

	public String getLastId() {
		return this.lastId;
	}
	
	public Integer getIntLastId() {
		return Integer.parseInt(this.lastId);
	}
	
	public void setLastId(String id) {
		this.lastId = id;
	}
	
	public void setLastId(Integer id) {
		this.lastId = Integer.toString(id);
	}
	
	public String getTournamentId() {
		return this.tournamentId;
	}
	
	public Integer getIntTournamentId() {
		return Integer.parseInt(this.tournamentId);
	}

	public void setTournamentId(String id) {
		this.tournamentId = id;
	}
	
	public void setTournamentId(Integer id) {
		this.tournamentId = Integer.toString(id);
	}

}
