/*
 * Describes a top-players request: which ranking to build, for which tournament, and which slice
 * of the ranking to fetch. Key constants name the query parameters and type constants list the
 * ranking kinds. Values are kept as strings and parsed back to numbers on demand.
 */
package ru.pelrorex.api.tournament.params;

public class TopParams {
	public static final String TOURNAMENT_ID = "tournament_id";
	public static final String FROM = "from";
	public static final String COUNT = "count";
	public static final String TOP_TYPE = "type";

	/**
	 * These are the ranking kinds meant for type, but setType stores any string without checking
	 * it against them.
	 */
	public static final String TYPE_GOALS = "goals";
	public static final String TYPE_PASSES = "passes";
	public static final String TYPE_GOAL_AND_PASS = "goalandpass";
	public static final String TYPE_YELLOW = "yellowcards";
	
	private String type;
	private String tournament_id;
	/**
	 * Defaults ask for the first five entries: offset 0, count 5.
	 */
	private String from = "0";
	private String count = "5";

	
	public String getType() {
		return this.type;
	}

	public void setType(String id) {
		this.type = id;
	}
	
	/**
	 * Throws NumberFormatException if setTournamentId was never called, because the field is still
	 * null.
	 */
	public int getTournamentId() {
		return Integer.parseInt(this.tournament_id);
	}

	public void setTournamentId(int id) {
		// String concatenation turns the int into decimal text, so 42 is stored as "42".
		this.tournament_id =  "" + id;	
	}
	
	
	public String getFrom() {
		return this.from;
	}
	

	public void setFrom(String id) {
		this.from = id;
	}
	
	public Integer getIntFrom() {
		return Integer.parseInt(this.from);
	}
	
	public void setFrom(Integer id) {
		this.from = Integer.toString(id);
	}
	
	

	
	public String getCount() {
		return this.count;
	}
	

	public void setCount(String id) {
		this.count = id;
	}
	
	public Integer getIntCount() {
		return Integer.parseInt(this.count);
	}
	
	public void setCount(Integer id) {
		this.count = Integer.toString(id);
	}
}
