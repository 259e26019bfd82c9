/*
 * Fetches match data and sends votes through a Retrofit Service built once in the constructor.
 * Each public method builds one call, passes it to ApiHelper.execute and returns the result.
 * Before that, Java values become the strings the endpoints expect: dates become yyyyMMdd text
 * through one shared, locked formatter, and booleans become "1" or "0". The vote methods and the
 * MVP check reduce the server's Result to its isSuccess flag. getMatchCall alone returns an
 * unexecuted Call, which the caller must run.
 */
package ru.pelrorex.api;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.api.model.Broadcast;
import ru.pelrorex.api.model.MatchDTO;
import ru.pelrorex.api.model.MatchResult;
import ru.pelrorex.api.model.Result;
import ru.pelrorex.api.model.match.MatchArrangement;
import ru.pelrorex.api.model.match.MatchOnlineDTO;
import ru.pelrorex.api.model.match.MatchStat;
import ru.pelrorex.api.model.match.MatchTeamsStat;
import ru.pelrorex.api.model.match.MvpPlayer;
import ru.pelrorex.api.model.match.TeamsMatches;
import ru.pelrorex.domain.model.Vote;

public class MatchApi {
    @Inject
    public MatchApi(Retrofit retrofit) {
        this.service = retrofit.create(Service.class);
    }

    /**
     * Paths without a leading slash resolve against the base URL's path, and those with one
     * resolve against its host root. Array parameters such as match_id[] are sent once per
     * element, so ids {1, 2} give match_id[]=1&match_id[]=2.
     */
    public interface Service {
        @GET("stat/export/iphone/matches.json")
        Call<MatchDTO[]> get(@Query("match_id[]") long[] ids, @Query("date") String date);
        @GET("stat/export/iphone/matches.json")
        Call<MatchDTO[]> getByTournaments(@Query("category_id") long categoryId, @Query("tournament_id[]") long[] tournamentIds, @Query("date") String date);
        @GET("stat/export/iphone/matches.json")
        Call<MatchDTO[]> getByTeams(@Query("category_id") long categoryId, @Query("team_id[]") long[] teamIds, @Query("date") String date);

        @GET("stat/export/iphone/match_new_online.json")
        Call<MatchOnlineDTO> getMatchOnline(@Query("id") long matchId);
        /**
         * Same endpoint as above plus with_tags. getMatchOnline uses this overload and
         * getMatchCall uses the one without it.
         */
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
         * from and count are boxed so they can be null, and Retrofit leaves a null query parameter
         * out of the URL.
         */
        @GET("/stat/export/iphone/teams_matches.json")
        Call<TeamsMatches> getTeamsMatches(@Query("first_team_id") long firstTeamId, @Query("second_team_id") long secondTeamId, @Query("from") Long from, @Query("count") Integer count);

        @GET("/stat/export/iphone/user_match_mvp_get.json")
        Call<MvpPlayer[]> getMvpPlayers(@Query("id") long matchId);

        @GET("/stat/export/iphone/user_match_result_send.json")
        Call<Result> voteForTeam(@Query("id") long matchId, @Query("result") String result);

        @GET("/stat/export/iphone/user_match_mvp_send.json")
        Call<Result> voteForMvp(@Query("id") long matchId, @Query("player_id") long playerId, @Query("bad") String bad);

        @GET("/stat/export/iphone/is_user_match_mvp.json")
        Call<Result> isVotingForMvpEnabled(@Query("id") long id);
    }

    /**
     * SimpleDateFormat is not thread-safe, and this single static instance is shared by every
     * MatchApi, so it is only used through formatDate, which locks it. The pattern gives, e.g.,
     * 20240105. It uses the default time zone.
     */
    private static final DateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.US);

    private static String formatDate(Date date) {
        synchronized (formatter) {
            return formatter.format(date);
        }
    }
    private final Service service;

    /**
     * All three list methods call the same matches.json endpoint. They differ only in the filter
     * sent with the formatted date: match ids, or a category with tournament ids, or a category
     * with team ids.
     */
    public MatchDTO[] get(long[] matchIds, Date date) throws Exception {
        return ApiHelper.execute(service.get(matchIds, formatDate(date)));
    }

    public MatchDTO[] getByTournaments(long categoryId, long[] tournamentIds, Date date) throws Exception {
        return ApiHelper.execute(service.getByTournaments(categoryId, tournamentIds, formatDate(date)));
    }

    public MatchDTO[] getByTeams(long categoryId, long[] teamIds, Date date) throws Exception {
        return ApiHelper.execute(service.getByTeams(categoryId, teamIds, formatDate(date)));
    }

    /**
     * Always sends with_tags set to "2". getMatchCall gives a request without that parameter.
     */
    public MatchOnlineDTO getMatchOnline(long matchId) throws Exception {
        return ApiHelper.execute(service.getMatchOnline(matchId, "2"));
    }

    public MatchResult getMatchResult(long matchId) throws Exception {
        return ApiHelper.execute(service.getMatchResult(matchId));
    }

    public Broadcast getBroadcast(long matchId) throws Exception {
        return ApiHelper.execute(service.getBroadcast(matchId));
    }

    public MatchArrangement getArrangement(long matchId) throws Exception {
        return ApiHelper.execute(service.getArrangement(matchId));
    }

    public MatchStat getStat(long matchId) throws Exception {
        return ApiHelper.execute(service.getStat(matchId));
    }

    public MatchTeamsStat getTeamsStat(long matchId) throws Exception {
        return ApiHelper.execute(service.getTeamsStat(matchId));
    }

    public TeamsMatches getTeamsMatches(long firstTeamId, long secondTeamId, Long from, Integer count) throws Exception {
        return ApiHelper.execute(service.getTeamsMatches(firstTeamId, secondTeamId, from, count));
    }

    public MvpPlayer[] getMvpPlayers(long matchId) throws Exception {
        return ApiHelper.execute(service.getMvpPlayers(matchId));
    }

    /**
     * Vote.toString turns the vote's result into the request string. The method returns only
     * whether the server reported success.
     */
    public boolean voteForTeam(Vote vote) throws Exception {
        return ApiHelper.execute(service.voteForTeam(vote.getMatchId(), Vote.toString(vote.getResult()))).isSuccess();
    }

    /**
     * bad is sent as "1" when true and "0" when false; for example, voteForMvp(7, 3, true) sends
     * id=7, player_id=3, bad=1.
     */
    public boolean voteForMvp(long matchId, long playerId, boolean bad) throws Exception {
        return ApiHelper.execute(service.voteForMvp(matchId, playerId, bad ? "1" : "0")).isSuccess();
    }

    public boolean isVotingForMvpEnabled(long matchId) throws Exception {
        return ApiHelper.execute(service.isVotingForMvpEnabled(matchId)).isSuccess();
    }

    /**
     * Returns the call without running it, so the caller must execute or enqueue it. Unlike
     * getMatchOnline it omits with_tags, and a Retrofit Call can run only once.
     */
    public Call<MatchOnlineDTO> getMatchCall(long id) {
        return service.getMatchOnline(id);
    }
}
