/*
 * Gives typed access to the match statistics server through a Retrofit-generated Service. Each
 * public method builds one Call on that Service and passes it to ApiHelper.execute, returning that
 * result or, for the voting calls, only its success flag. Date-filtered lookups share one static
 * formatter, so every date goes through formatDate. The constructor must run first, since it
 * creates the Service from the injected Retrofit instance.
 */
package ru.pelrorex.modules.match.legacy.api.services;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.api.model.Result;
import ru.pelrorex.modules.match.legacy.api.model.Broadcast;
import ru.pelrorex.modules.match.legacy.api.model.MatchArrangement;
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO;
import ru.pelrorex.modules.match.legacy.api.model.MatchResult;
import ru.pelrorex.modules.match.legacy.api.model.MatchStat;
import ru.pelrorex.modules.match.legacy.api.model.MatchTeamsStat;
import ru.pelrorex.modules.match.legacy.api.model.MvpPlayer;
import ru.pelrorex.modules.match.legacy.api.model.TeamsMatches;
import ru.pelrorex.modules.match.api.model.winline.WinlineData;
import ru.pelrorex.modules.match.api.model.winline.WinlineTournamentsData;
import ru.pelrorex.modules.storage.model.match.Vote;

/**
 * Wraps the match statistics endpoints and unwraps each call through ApiHelper.execute.
 */
public class MatchApi {

    /**
     * Created once in the constructor and never reassigned, so every call on this instance goes
     * through the same Retrofit proxy.
     */
    private final Service service;
    /**
     * SimpleDateFormat is not thread-safe, and this shared static instance is used from every call
     * that formats a date, so it is only used through formatDate, which locks it.
     */
    private static final DateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.US);

    /**
     * Produces eight digits, year then month then day, zero-padded, so day 5 of month 3 comes out
     * as yyyy0305. SimpleDateFormat uses the JVM default time zone, so an instant near midnight
     * may format as a different server day on devices in other zones.
     */
    private static String formatDate(Date date) {
        // The lock is the formatter itself, and because it is static this serializes formatting
        // across all MatchApi instances, not just this one.
        synchronized (formatter) {
            return formatter.format(date);
        }
    }

    /**
     * Retrofit.create returns a dynamic implementation of Service, whose annotations supply each
     * request's path and query parameters.
     */
    @Inject
    public MatchApi(Retrofit retrofit) {
        service = retrofit.create(Service.class);
    }

    /**
     * Retrofit expands an array query value into one parameter per element, so ids {10, 20} are
     * sent as match_id[]=10&match_id[]=20 together with the formatted date.
     */
    public MatchDTO[] get(long[] matchIds, Date date) throws Exception {
        return ApiHelper.execute(service.get(matchIds, formatDate(date)));
    }

    /**
     * The sportId argument goes out as category_id, and every tournament id becomes its own
     * tournament_id[] entry.
     */
    public MatchDTO[] getByTournaments(long sportId, long[] tournamentId, Date date) throws Exception {
        return ApiHelper.execute(service.getByTournaments(sportId, tournamentId, formatDate(date)));
    }

    /**
     * Same request shape as getByTournaments, with team ids sent as repeated team_id[] entries
     * instead.
     */
    public MatchDTO[] getByTeams(long sportId, long[] teamId, Date date) throws Exception {
        return ApiHelper.execute(service.getByTeams(sportId, teamId, formatDate(date)));
    }

    public MatchOnlineDTO getMatchOnline(long id) throws Exception {
        // Always passes with_tags "2", which selects the two-argument overload.
        return ApiHelper.execute(service.getMatchOnline(id, "2"));
    }

    /**
     * Reads the user's team vote result, the read side of the endpoint that voteForTeam writes to.
     */
    public MatchResult getMatchResult(long id) throws Exception {
        return ApiHelper.execute(service.getMatchResult(id));
    }

    public Broadcast getBroadcast(long matchId) throws Exception {
        return ApiHelper.execute(service.getBroadcast(matchId));
    }

    /**
     * The arrangement, stat and teams-stat lookups each send the match id as the single id
     * parameter and return the parsed body unchanged.
     */
    public MatchArrangement getArrangement(long matchId) throws Exception {
        return ApiHelper.execute(service.getArrangement(matchId));
    }

    public MatchStat getStat(long matchId) throws Exception {
        return ApiHelper.execute(service.getStat(matchId));
    }

    public MatchTeamsStat getTeamsStat(long matchId) throws Exception {
        return ApiHelper.execute(service.getTeamsStat(matchId));
    }

    /**
     * A null from or count drops that query parameter from the request.
     */
    public TeamsMatches getTeamsMatches(long firstTeamId, long secondTeamId, Long from, Integer count) throws Exception {
        return ApiHelper.execute(service.getTeamsMatches(firstTeamId, secondTeamId, from, count));
    }

    /**
     * Returns the MVP candidate list for the match. The playerId passed to voteForMvp is sent as
     * player_id on a separate endpoint.
     */
    public MvpPlayer[] getMvpPlayers(long matchId) throws Exception {
        return ApiHelper.execute(service.getMvpPlayers(matchId));
    }

    public boolean voteForTeam(Vote vote) throws Exception {
        // The vote result enum is turned into the server string by Vote.toString, and only the
        // Result success flag is returned.
        return ApiHelper.execute(service.voteForTeam(vote.getMatchId(), Vote.toString(vote.getResult()))).isSuccess();
    }

    public boolean voteForMvp(long matchId, long playerId, boolean value) throws Exception {
        // Sends the boolean as "1" or "0" in the "bad" parameter, so true marks a negative vote.
        return ApiHelper.execute(service.voteForMvp(matchId, playerId, value ? "1" : "0")).isSuccess();
    }

    /**
     * Asks the server whether MVP voting is open for this match and maps the answer to the Result
     * success flag, so false can mean either closed or a failed Result.
     */
    public boolean isVotingForMvpEnabled(long matchId) throws Exception {
        return ApiHelper.execute(service.isVotingForMvpEnabled(matchId)).isSuccess();
    }

    /**
     * Returns an array, so there may be several bookmaker entries for one match.
     */
    public WinlineData[] getWinlineData(long matchId, int bookmakerId, String bookmaker) throws Exception {
        return ApiHelper.execute(service.getWinlineData(matchId, bookmakerId, bookmaker));
    }

    public WinlineTournamentsData getWinlineTournaments() throws Exception {
        return ApiHelper.execute(service.getWinlineTournaments());
    }

    /**
     * The matches.json queries differ only in which filter parameters they send, and Retrofit
     * tells these methods apart by name, not by path.
     */
    public interface Service {
        /**
         * These paths have no leading slash and so resolve against the Retrofit base URL path; the
         * paths starting with "/" replace that path.
         */
        @GET("stat/export/iphone/matches.json")
        Call<MatchDTO[]> get(
                @Query("match_id[]") long[] matchIds,
                @Query("date") String date
        );

        @GET("stat/export/iphone/matches.json")
        Call<MatchDTO[]> getByTournaments(
                @Query("category_id") long sportId,
                @Query("tournament_id[]") long[] tournamentId,
                @Query("date") String date
        );

        @GET("stat/export/iphone/matches.json")
        Call<MatchDTO[]> getByTeams(
                @Query("category_id") long sportId,
                @Query("team_id[]") long[] teamId,
                @Query("date") String date
        );

        /**
         * This overload omits with_tags and is not called in this class; getMatchOnline always
         * uses the two-argument form.
         */
        @GET("stat/export/iphone/match_new_online.json")
        Call<MatchOnlineDTO> getMatchOnline(@Query("id") long matchId);

        @GET("stat/export/iphone/match_new_online.json")
        Call<MatchOnlineDTO> getMatchOnline(@Query("id") long matchId, @Query("with_tags") String withTags);

        @GET("stat/export/iphone/user_match_result_get.json")
        Call<MatchResult> getMatchResult(@Query("id") long id);

        @GET("stat/export/iphone/match_broadcast.json")
        Call<Broadcast> getBroadcast(@Query("id") long matchId);

        @GET("/stat/export/iphone/match_arrange.json")
        Call<MatchArrangement> getArrangement(@Query("id") long matchId);

        @GET("/stat/export/iphone/match_stat.json")
        Call<MatchStat> getStat(@Query("id") long matchId);

        @GET("/stat/export/iphone/match_teams_stat.json")
        Call<MatchTeamsStat> getTeamsStat(@Query("id") long matchId);

        /**
         * The boxed Long and Integer types are what allow from and count to be null; primitives
         * would force both onto every request.
         */
        @GET("/stat/export/iphone/teams_matches.json")
        Call<TeamsMatches> getTeamsMatches(@Query("first_team_id") long firstTeamId, @Query("second_team_id") long secondTeamId,  @Query("from") Long from, @Query("count") Integer count);

        @GET("/stat/export/iphone/match_instagram.json")
        Call<Object[]> getImages(@Query("id") long matchId, @Query("from") int from, @Query("count") int count);

        @GET("/stat/export/iphone/user_match_mvp_get.json")
        Call<MvpPlayer[]> getMvpPlayers(@Query("id") long matchId);

        @GET("/stat/export/iphone/user_match_result_send.json")
        Call<Result> voteForTeam(@Query("id") long matchId, @Query("result") String result);

        @GET("/stat/export/iphone/user_match_mvp_send.json")
        Call<Result> voteForMvp(@Query("id") long matchId, @Query("player_id") long playerId, @Query("bad") String bad);

        @GET("/stat/export/iphone/is_user_match_mvp.json")
        Call<Result> isVotingForMvpEnabled(@Query("id") long matchId);

        /**
         * Reads a static config file, not a stat export endpoint.
         */
        @GET("/storage/img/configs/winline_config.json")
        Call<WinlineTournamentsData> getWinlineTournaments();

        /**
         * The bookmaker string goes out as bookmaker_domain and the numeric id as bookmaker_id,
         * both next to match_id.
         */
        @GET("/stat/export/iphone/match_betting.json")
        Call<WinlineData[]> getWinlineData(@Query("match_id") long matchId, @Query("bookmaker_id") int bookmakerId, @Query("bookmaker_domain") String bookmaker);
    }
}
