/*
 * Holds a team's profile: identity, city, country flag, founding year, logo, stadium, trainers,
 * statistics, app data and a list of matches, all behind read-only getters. Only the name and
 * Latin name are protected against null and come back as an empty string. Every other object
 * getter returns its field as stored, including null.
 */
package ru.pelrorex.api.team.object;

import java.util.List;

public class TeamInfoData {
	private int                   id;       
	private String                name;     
	private String                city;     
	private String                flag_country;
	private int                   basis_year;  
	private String                big_logo;    
	private CommonData            stadium;     
	private List<CommonData>      trainers;    
	private TeamStatData          stat;         
	private String                name_latin;   
	private ClubAppData           apps;
	private List<TeamProfileMatch> matches;
	
	public int getId() {
		return id;
	}
	
	public String getName() {
		return name == null ? "" : name;
	}
	
	public String getCity() {
		return city;
	}
	
	public String getFlagCountry() {
		return flag_country;
	}
	
	public int getBasisYear() {
		return basis_year;
	}
	
	public String getBigLogo() {
		return big_logo;
	}
	
	public CommonData getStadium() {
		return stadium;
	}
	
	public List<CommonData> getTrainers() {
		return trainers;
	}
	
	public TeamStatData getStat() {
		return stat;
	}
	
	public String getNameLatin() {
		return name_latin == null ? "" : name_latin;
	}
	
	public ClubAppData getApps() {
		return apps;
	}
	
	
	public List<TeamProfileMatch> getMatches() {
		return matches;
	}

	/**
	 * Inner, non-static class, so each instance belongs to an enclosing TeamInfoData. It carries
	 * only the android string.
	 */
	public class ClubAppData
	{
		private String android;
		public String getAndroid()
		{
			return android;
		}
		
	}
}
