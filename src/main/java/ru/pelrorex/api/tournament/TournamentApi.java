/*
 * Wraps the statistics service's JSON endpoints. Each method builds a RestClient for a fixed
 * address, adds only the parameters that are not null, logs the request, performs it and maps the
 * body with the shared Gson instance. When the request or the parsing throws, the exception is
 * printed and the default set before the try is returned, so failures never reach the caller as
 * exceptions. Reads use getRequest; only sendChatMessage posts, and it needs a session id. The
 * methods share no state except the Gson instance, so they can be called in any order.
 */
package ru.pelrorex.api.tournament;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.tournament.object.MatchChatData;
import ru.pelrorex.api.tournament.object.MatchData;
import ru.pelrorex.api.tournament.object.MatchOnlineData;
import ru.pelrorex.api.tournament.object.MatchStatisticData;
import ru.pelrorex.api.tournament.object.SeasonData;
import ru.pelrorex.api.tournament.object.TournamentCalendarData;
import ru.pelrorex.api.tournament.object.TournamentProfileData;
import ru.pelrorex.api.tournament.object.TournamentShortData;
import ru.pelrorex.api.tournament.object.TournamentStatisticsData;
import ru.pelrorex.api.tournament.object.TournamentsData;
import ru.pelrorex.api.tournament.params.BaseTournamentParams;
import ru.pelrorex.api.tournament.params.CenterTournamentsParams;
import ru.pelrorex.api.tournament.params.MatchChatParams;
import ru.pelrorex.api.tournament.params.MatchStatParams;
import ru.pelrorex.api.tournament.params.MatchesParams;
import ru.pelrorex.api.tournament.params.SendMatchChatParams;
import ru.pelrorex.api.tournament.params.TournamentParams;
import ru.pelrorex.common.MyLogger;

public class TournamentApi {

	/**
	 * Created once per TournamentApi and reused by every method; it keeps no state between
	 * requests.
	 */
	private Gson mGson = new Gson();
	
	/**
	 * Get center tournaments
	 */
	public TournamentsData getCenterTournaments(CenterTournamentsParams params){
		// Returned when the request or the parsing throws, so a failure looks like an empty
		// TournamentsData rather than an error.
		TournamentsData data = new TournamentsData();
		try {
			RestClient rest = new RestClient("http://www.stats-portal.example/stat/export/iphone/center_tournaments.json");
			// Both parameters are optional. A null category or date is left out of the query
			// rather than sent empty.
			if(params.getCategoryId() != null)
				rest.addParam("category_id", params.getCategoryId());
			if(params.getDate() != null)
				rest.addParam("date", params.getDate());
			MyLogger.i("rest:"+rest.exportRequestString());
			data = mGson.fromJson(rest.getRequest(),TournamentsData.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * Get tournament matches
	 */
	public MatchData[] getMatches(MatchesParams params){
		// A zero-length array, so callers can loop over the result even after an exception.
		MatchData[] data = new MatchData[0];
		try {
			RestClient rest = new RestClient("http://www.stats-portal.example/stat/export/iphone/matches.json");
			if(params.getCategoryId() != null)
				rest.addParam("category_id", params.getCategoryId());
			if(params.getDate() != null)
				rest.addParam("date", params.getDate());
			if(params.getTournamentId() != null)
				rest.addParam("tournament_id", params.getTournamentId());
			MyLogger.i("url:"+rest.exportRequestString());
			// The body must be a top-level JSON array. An object body makes Gson throw, and the
			// empty array is returned.
			data = mGson.fromJson(rest.getRequest(),MatchData[].class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * Get stat table
	 */
	public TournamentProfileData getStatTable(BaseTournamentParams params){
		TournamentProfileData data = new TournamentProfileData();
		try {
			RestClient rest = new RestClient("http://www.stats-portal.example/stat/export/iphone/stat_table.json");
			// Here the tournament id is sent under the key "id"; the tournament info, seasons,
			// calendar and statistics calls send it as "tournament".
			if(params.getId() != null)
				rest.addParam("id", params.getId());
			MyLogger.i("rest:"+rest.exportRequestString());
			data = mGson.fromJson(rest.getRequest(),TournamentProfileData.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * Get match preview
	 */
	public MatchOnlineData getMatchPreview(MatchStatParams params){
		MatchOnlineData data = new MatchOnlineData();
		try {
			RestClient rest = new RestClient("http://www.stats-portal.example/stat/export/iphone/match_preview.json");
			// The null check uses getMatchId, but the value sent is getMatchIdString, the id in
			// string form.
			if(params.getMatchId() != null)
				rest.addParam("id", params.getMatchIdString());
			MyLogger.i("rest:"+rest.exportRequestString());
			data = mGson.fromJson(rest.getRequest(),MatchOnlineData.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * Get match online
	 */
	public MatchOnlineData getMatchOnline(MatchStatParams params){
		// Same request shape as getMatchPreview; only the endpoint differs, and both map into
		// MatchOnlineData.
		MatchOnlineData data = new MatchOnlineData();
		try {
			RestClient rest = new RestClient("http://www.stats-portal.example/stat/export/iphone/match_online.json");
			if(params.getMatchId() != null)
				rest.addParam("id", params.getMatchIdString());
			MyLogger.i("rest:"+rest.exportRequestString());
			data = mGson.fromJson(rest.getRequest(),MatchOnlineData.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * Get match statistic
	 */
	public MatchStatisticData getMatchStatistic(MatchStatParams params){
		MatchStatisticData data = new MatchStatisticData();
		try {
			RestClient rest = new RestClient("http://www.stats-portal.example/stat/export/iphone/match_stat.json");
			if(params.getMatchId() != null)
				rest.addParam("id", params.getMatchIdString());
			MyLogger.i("rest:"+rest.exportRequestString());
			data = mGson.fromJson(rest.getRequest(),MatchStatisticData.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * Get chat messages
	 */
	public MatchChatData getMatchChatMessages(MatchChatParams params){
		MatchChatData data = new MatchChatData();
		try {
			RestClient rest = new RestClient("http://www.stats-portal.example/stat/export/iphone/match_chat.json");
			// Each of id, count and from is added only when set. With none set, the request
			// carries no query parameters.
			if(params.getId() != null)
				rest.addParam("id", params.getId());
			if(params.getCount() != null)
				rest.addParam("count",params.getCount());
			if(params.getFrom() != null)
				rest.addParam("from", params.getFrom());
			MyLogger.i("rest:"+rest.exportRequestString());
			data = mGson.fromJson(rest.getRequest(),MatchChatData.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * Send chat message
	 *
	 * @return boolean true if success send
	 */
	public boolean sendChatMessage(SendMatchChatParams params)
	{
		// Stays false unless the server answers exactly 200. A missing session id, an exception or
		// any other status all report failure.
		boolean result = false;
		try {
			RestClient rest = new RestClient("https://www.stats-portal.example/stat/export/iphonechat/add");
			// Without a session id nothing is sent: the method returns false without making a
			// network call.
			if(params.getSid() != null)
			{
				// The session id travels as the rm_sid cookie, while the other fields go as POST
				// parameters.
				rest.addHeader("Cookie", "rm_sid="+params.getSid());
				if(params.getMatchId() != null)
					rest.addParam("match_id", params.getMatchId().toString());
				if(params.getChatType() != null)
					rest.addParam("chat_type",params.getChatType().toString());
				if(params.getLastId() != null)
					rest.addParam("last_id", params.getLastId().toString());
				if(params.getMessage() != null)
					rest.addParam("message", params.getMessage());
				MyLogger.i("rest:"+rest.exportRequestString());
				// The response body is only logged; whether the send succeeded is decided from the
				// status code alone.
				MyLogger.i(rest.postRequest(null));
				if(rest.getHttpResponse().getStatusLine().getStatusCode() == 200)
					result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Shared by the popular and all-tournaments calls: the caller supplies the address, and only
	 * category_id is added. The body is read as a JSON array of TournamentShortData through a
	 * TypeToken, because a generic list type cannot be given as a class literal.
	 */
	public ArrayList<TournamentShortData> getStatisticsTournaments(CenterTournamentsParams params, String url) {
		ArrayList<TournamentShortData> gdata = new ArrayList<TournamentShortData>();
		try
		{
			RestClient rest = new RestClient(url);
			if (params.getCategoryId() != null)
				rest.addParam("category_id", params.getCategoryId());

			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();
			gdata = mGson.fromJson(data, new TypeToken<List<TournamentShortData>>(){}.getType());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return gdata;		
	}
	
	/**
	 * Same request as getAllTournaments except for the endpoint address.
	 */
	public ArrayList<TournamentShortData> getPopularTournaments(CenterTournamentsParams params) {		
		return getStatisticsTournaments(params, "http://www.stats-portal.example/stat/export/iphone/popular_tournaments.json");	
	}
	
	public ArrayList<TournamentShortData> getAllTournaments(CenterTournamentsParams params) {
		return getStatisticsTournaments(params, "http://www.stats-portal.example/stat/export/iphone/all_tournaments.json");
	}
	
	
	public TournamentShortData getTournamentShortInfo(BaseTournamentParams params) {
		// Unlike the other readers, this starts as null, so after an exception the method returns
		// null and callers must check for it.
		TournamentShortData gdata = null;
		try
		{
			RestClient rest = new RestClient("http://www.stats-portal.example/stat/export/iphone/tournament_info.json");
			// The tournament can be chosen by id, by tag or by both. When both are set, both are
			// sent.
			if (params.getId() != null)
				rest.addParam("tournament", params.getId());
			if (params.getTag() != null)
				rest.addParam("tag", params.getTag());

			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();

			gdata = mGson.fromJson(data, TournamentShortData.class); 
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return gdata;
	}
	
	
	public ArrayList<SeasonData> getTournamentSeasonsInfo(BaseTournamentParams params) {
		ArrayList<SeasonData> gdata = new ArrayList<SeasonData>();
		try
		{
			RestClient rest = new RestClient("http://www.stats-portal.example/stat/export/iphone/tournament_stat_seasons.json");
			if (params.getId() != null)
				rest.addParam("tournament", params.getId());
			if (params.getTag() != null)
				rest.addParam("tag", params.getTag());
				
			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();

			gdata = mGson.fromJson(data, new TypeToken<List<SeasonData>>() {}.getType());			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Gson returns null for an empty body, so this guard makes the method always return a
		// list, possibly an empty one.
		if (gdata == null)
			gdata = new ArrayList<SeasonData>();
		
		return gdata;
	}
	
	
	public ArrayList<TournamentCalendarData> getTournamentCalendar(TournamentParams params) {
		ArrayList<TournamentCalendarData> gdata = new ArrayList<TournamentCalendarData>();
		try
		{
			RestClient rest = new RestClient("http://www.stats-portal.example/stat/export/iphone/tournament_calendar.json");
			if (params.getId() != null)
				rest.addParam("tournament", params.getId());
			if (params.getTag() != null)
				rest.addParam("tag", params.getTag());
			// Season and month narrow the calendar. Each is optional and left out when null.
			if (params.getSeasonId() != null)
				rest.addParam("season_id", params.getSeasonId());
			if (params.getMonth() != null)
				rest.addParam("month", params.getMonth());

			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();
			gdata = mGson.fromJson(data, new TypeToken<List<TournamentCalendarData>>(){}.getType());			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// As with the seasons, a null result from an empty body is replaced with an empty list, so
		// callers never receive null.
		if (gdata == null)
			gdata = new ArrayList<TournamentCalendarData>();
		
		return gdata;
	}
	
	
	public TournamentStatisticsData getTournamentStatistics(TournamentParams params) {
		TournamentStatisticsData gdata = new TournamentStatisticsData();
		try
		{
			RestClient rest = new RestClient("http://www.stats-portal.example/stat/export/iphone/tournament_stat.json");
			if (params.getId() != null)
				rest.addParam("tournament", params.getId());
			if (params.getTag() != null)
				rest.addParam("tag", params.getTag());
			if (params.getSeasonId() != null)
				rest.addParam("season_id", params.getSeasonId());
			
			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();
			gdata = mGson.fromJson(data, TournamentStatisticsData.class);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Replaces a null parse result, so this method never returns null, even for an empty body.
		if (gdata == null)
			gdata = new TournamentStatisticsData();
		
		return gdata;
	}
	
	
	
}
