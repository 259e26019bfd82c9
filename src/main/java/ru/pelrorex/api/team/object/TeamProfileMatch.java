/*
 * Describes one match in a team's match list: its id, time, tournament, category, state, result
 * text and the two sides as TeamData, read through plain getters.
 */
package ru.pelrorex.api.team.object;

import ru.pelrorex.api.tournament.object.TeamData;

public class TeamProfileMatch {
	private int id;
	/**
	 * Kept as a raw long; the getter applies no unit or zone conversion.
	 */
	private long time;
	private String tournament_name;
	private int tournament_id;
	private int category_id;
	private String state;
	private String result;
	private TeamData command1;
	private TeamData command2;
	
	
	public int getId() {
		return id;
	}

	public String getTournamentName() {
		return tournament_name;
	}
	
	public String getState() {
		return state;
	}
	
	public String getResult() {
		return result;
	}
	
	public int getCategoryId() {
		return category_id;
	}

	public long getTime()
	{
		return time;
	}
	
	public TeamData getCommand1() {
		return command1;
	}
	
	public TeamData getCommand2() {
		return command2;
	}
	
	public int getTournamentId() {
		return tournament_id;
	}
}
