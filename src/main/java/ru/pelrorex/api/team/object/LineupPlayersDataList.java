/*
 * Holds lineup players as an array plus a total count, starting from an empty array, and can copy
 * the players into an ArrayList.
 */
package ru.pelrorex.api.team.object;

import java.util.ArrayList;

public class LineupPlayersDataList {


	private LineupPlayerData[] palayers;
	private int total_count;
	
	public LineupPlayersDataList() {
		this.palayers = new LineupPlayerData[0];
	}
	
	
	
	public LineupPlayerData[] getPalayers() {
		return this.palayers;
	}

	public void setPalayers(LineupPlayerData[] palayers) {
		this.palayers = palayers;
	}
	
	public int getCount() {
		return this.total_count;
	}

	public void setCount(int count) {
		this.total_count = count;
	}
	
	
	/**
	 * Copies the elements one by one in array order into a new list, so adding to or removing from
	 * the returned list leaves the array untouched; an empty array gives an empty list.
	 */
	public ArrayList<LineupPlayerData> getCommentsArrayList() {
		ArrayList<LineupPlayerData> lineup_data = new ArrayList<LineupPlayerData>();
		int items = this.palayers.length;
		for(int i=0;i<items;i++) {
			lineup_data.add(this.palayers[i]);
		}
		return lineup_data;
	}
	
}
