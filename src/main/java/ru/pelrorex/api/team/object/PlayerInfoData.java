/*
 * Holds one player's profile and statistics as private fields with read-only getters; the class
 * has no setters. Most getters return a field exactly as stored. The name, Latin name and minutes
 * getters replace null with an empty string or "-". The first-flag getter reduces the flag list to
 * one country code, or "-". getBirthDateCalendar is the only computed value: it parses the birth
 * date text into a new Calendar on each call.
 */
package ru.pelrorex.api.team.object;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PlayerInfoData {
	private int                    id;          
	private String                 name;        
	private String                 name_latin;  
	private int                    tag_id;      
	private String                 avatar;      
	private List<CountryFlag>      flag;        
	private PlayerShortStatData    stat;        
	private String                 birth_country;
	private PlayerTeams            teams;        
	private String                 height;       
	private String                 weight;       
	private List<Integer>          tournament_types;
	private String                 amplua;           
	private int                    matches;          
	private String                 minutes;          
	private int                    was_replaced;     
	private int                    replaced;         
	private int                    goals;            
	private int                    penalty;          
	private int                    goal_passes;      
	private int                    goal_and_pass;    
	private int                    plusminus;        
	private int                    yellow_cards;     
	private int                    red_cards;        
	private int                    shtraf_time;      
	private int                    conceded_goals;   
	private int                    conceded_penalty; 
	private int                    gk_precise_strikes;
	private int                    saves;             
	/**
	 * The only fractional counter; the getter returns it unrounded as a float, while every other
	 * count is an int.
	 */
	private float                    saves_percent;     
	private int                    whitewash_match;   
	private String                 conceded_goals_avg;
	private String                 team_name;         
	private String                 team_tag;
	private int                    team_flag_id;      
	/**
	 * Expected as "yyyy-MM-dd HH:mm:ss" text. Null or empty means no birth date, and
	 * getBirthDateCalendar then returns null.
	 */
	private String                 birth_date;
	
	/**
	 * Builds a fresh Calendar on every call, so a caller may change the result without affecting
	 * later calls. It returns null when the date is absent, empty or fails to parse; a parse error
	 * is printed, not thrown.
	 */
	public Calendar getBirthDateCalendar()
	{
		Calendar cal = null;
		if(birth_date != null && !birth_date.equals(""))
		{
			// A date without its time part, such as "1990-05-10", does not match this pattern and
			// ends in the null result below.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Both this calendar and the formatter use the JVM's default time zone, so the same
			// text can give different instants on devices with different zone settings.
			cal = Calendar.getInstance(TimeZone.getDefault());
			try {
				Date date = sdf.parse(birth_date);
				cal.setTime(date);
				// Moves the parsed time forward by one hour, and this can change the calendar day:
				// "1990-05-10 23:30:00" becomes 1990-05-11 00:30.
				cal.add(Calendar.HOUR, 1);
			} catch (ParseException e) {
				e.printStackTrace();
				// Resets cal to null so that a failed parse returns null. Without this, the method
				// would return the current time that getInstance put into cal.
				cal = null;
			}
		}
		
		return cal;
	}
	
	public int getId() {
		return id;
	}

	public int getTagId() {
		return tag_id;
	}
	
	public String getName() {
		// Null becomes an empty string, so callers can concatenate or compare without a null
		// check.
		return name == null ? "" : name;
	}
	
	public String getNameLatin() {
		return name_latin == null ? "" : name_latin;
	}
	
	public String getAvatar() {
		return avatar;
	}
	
	public List<CountryFlag> getFlag() {
		return flag;
	}
	
	public String getFirstCountryFlag() {
		// Returns the country of the first flag, or "-" when the list is null or empty. Any later
		// flags are ignored.
		return flag != null && flag.size() > 0 ? flag.get(0).getFlagCountry() : "-";
	}
	
	public PlayerShortStatData getStat() {
		return stat;
	}
	
	public String getBirthCountry() {
		return birth_country;
	}
	
	public PlayerTeams getTeams() {
		return teams;
	}
	
	public String getHeight() {
		return height;
	}
	
	public String getWeight() {
		return weight;
	}
	
	public List<Integer> getTournamentTypes() {
		return tournament_types;
	}
	
	public String getAmplua() {
		return amplua;
	}
	
	public int getMatches() {
		return matches;
	}
	
	public String getMinutes() {
		// Minutes are kept as text. Null shows as "-", unlike the names, which fall back to an
		// empty string.
		return minutes == null ? "-" : minutes;
	}
	
	public int getWasReplaced() {
		return was_replaced;
	}
	
	public int getReplaced() {
		return replaced;
	}
	
	public int getGoals() {
		return goals;
	}
	
	public int getPenalty() {
		return penalty;
	}
	
	public int getGoalPasses() {
		return goal_passes;
	}
	
	public int getGoalAndPass() {
		return goal_and_pass;
	}
	
	public int getPlusminus() {
		return plusminus;
	}
	
	public int getYellowCards() {
		return yellow_cards;
	}
	
	public int getRedCards() {
		return red_cards;
	}
	
	public int getShtrafTime() {
		return shtraf_time;
	}
	
	public int getConcededGoals() {
		return conceded_goals;
	}
	
	public int getConcededPenalty() {
		return conceded_penalty;
	}
	
	public int getGkPreciseStrikes() {
		return gk_precise_strikes;
	}
	
	public int getSaves() {
		return saves;
	}
	
	public float getSavesPercent() {
		return saves_percent;
	}
	
	public int getWhitewashMatch() {
		return whitewash_match;
	}
	
	public String getConcededGoalsAvg() {
		return conceded_goals_avg;
	}
	
	public String getTeamName() {
		return team_name;
	}
	
	public String getTeamTag() {
		return team_tag;
	}
	
	public int getTeamFlagId() {
		return team_flag_id;
	}
}
