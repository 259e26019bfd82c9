/*
 * Fetches team and player data from fixed JSON endpoints and converts the replies with Gson. Each
 * public method builds a RestClient, adds query parameters only for non-null getters, logs the
 * request, sends a GET and parses the body. Exceptions are printed and swallowed, so each method
 * falls back to its own default, which is null for the two info methods and an empty object or
 * list for the rest. The three season methods differ only in the URL they pass to
 * getTeamSeasonsInfo. Player info goes through a separate Gson whose PlayerTeams adapter accepts
 * only JSON objects.
 */
package ru.pelrorex.api.team;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.team.object.LineupPlayerData;
import ru.pelrorex.api.team.object.PlayerCareerData;
import ru.pelrorex.api.team.object.PlayerInfoData;
import ru.pelrorex.api.team.object.PlayerStatisticsData;
import ru.pelrorex.api.team.object.PlayerTeams;
import ru.pelrorex.api.team.object.TeamInfoData;
import ru.pelrorex.api.team.object.TeamProfileMatch;
import ru.pelrorex.api.team.object.TeamStatisticsData;
import ru.pelrorex.api.team.params.TeamAndPlayerParams;
import ru.pelrorex.api.team.params.TeamAndPlayerStatisticsParams;
import ru.pelrorex.api.tournament.object.SeasonData;
import ru.pelrorex.common.MyLogger;

public class TeamAndPlayerApi {

    /**
     * Static and shared by all instances. It also supplies the default PlayerTeams adapter that
     * deserializePlayerInfoData wraps.
     */
    private static Gson mGson = new Gson();

    /**
     * The tag takes priority: when both tag and team id are set, only the tag is sent, and when
     * neither is set the request carries no identifier. Returns null on failure or on an empty
     * body.
     */
    public TeamInfoData getTeamInfo(TeamAndPlayerParams params) {
        TeamInfoData gdata = null;
        try {
            RestClient rest = new RestClient(
                    "http://www.newsfeed.example/stat/export/iphone/teaminfo_matches.json");
            if (null != params.getTag()) {
                rest.addParam("tag", params.getTag());
            } else if (null != params.getTeamId()) {
                rest.addParam("team", params.getTeamId());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, TeamInfoData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gdata;
    }

    public ArrayList<LineupPlayerData> getLineup(TeamAndPlayerParams params) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds LineupPlayerData objects instead of generic maps.
        Type gsonType = new TypeToken<ArrayList<LineupPlayerData>>() {
        }.getType();

        ArrayList<LineupPlayerData> gdata = new ArrayList<>();
        try {
            RestClient rest = new RestClient(
                    "http://www.newsfeed.example/stat/export/iphone/teamplayers.json");
            if (null != params.getTag()) {
                rest.addParam("tag", params.getTag());
            } else if (null != params.getTeamId()) {
                rest.addParam("team", params.getTeamId());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, gsonType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Gson returns null for an empty body; this check makes the method always return a list.
        if (null == gdata)
            gdata = new ArrayList<>();

        return gdata;
    }

    /**
     * Unlike getTeamInfo, this sends tag and team together when both are present. The endpoint
     * comes from the caller. The token names List, and Gson builds an ArrayList for a List type,
     * which is what lets the result be held as an ArrayList.
     */
    public ArrayList<SeasonData> getTeamSeasonsInfo(TeamAndPlayerParams params, String requestURL) {

        Type listType = new TypeToken<List<SeasonData>>() {
        }.getType();
        ArrayList<SeasonData> gdata = new ArrayList<>();
        try {
            RestClient rest = new RestClient(requestURL);
            if (null != params.getTag()) {
                rest.addParam("tag", params.getTag());
            }
            if (null != params.getTeamId()) {
                rest.addParam("team", params.getTeamId());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == gdata)
            gdata = new ArrayList<>();

        return gdata;
    }

    /**
     * Only supplies the team-statistics seasons URL to getTeamSeasonsInfo.
     */
    public ArrayList<SeasonData> getTeamStatisticsSeasons(TeamAndPlayerParams params) {
        return getTeamSeasonsInfo(params, "http://www.newsfeed.example/stat/export/iphone/team_stat_seasons.json");
    }

    /**
     * All four filters are optional and sent independently, so tag and team can both go out. A
     * failure or a null parse gives a fresh empty TeamStatisticsData.
     */
    public TeamStatisticsData getTeamStatisticsInfo(TeamAndPlayerStatisticsParams params) {
        TeamStatisticsData gdata = new TeamStatisticsData();
        try {
            RestClient rest = new RestClient(
                    "http://www.newsfeed.example/stat/export/iphone/team_stat.json");
            if (null != params.getTag()) {
                rest.addParam("tag", params.getTag());
            }
            if (null != params.getTeam()) {
                rest.addParam("team", params.getTeam());
            }
            if (null != params.getSeasonId()) {
                rest.addParam("season_id", params.getSeasonId());
            }
            if (null != params.getTournamentId()) {
                rest.addParam("tournament_id", params.getTournamentId());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, TeamStatisticsData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == gdata)
            gdata = new TeamStatisticsData();

        return gdata;
    }

    /**
     * Only supplies the team-calendar seasons URL to getTeamSeasonsInfo.
     */
    public ArrayList<SeasonData> getTeamCalendarSeasons(TeamAndPlayerParams params) {
        return getTeamSeasonsInfo(params, "http://www.newsfeed.example/stat/export/iphone/team_full_calendar_seasons.json");
    }

    /**
     * Takes the same filters as getTeamStatisticsInfo plus an optional year, and falls back to an
     * empty list.
     */
    public ArrayList<TeamProfileMatch> getTeamCalendarMatches(TeamAndPlayerStatisticsParams params) {
        ArrayList<TeamProfileMatch> gdata = new ArrayList<>();
        try {
            Type type = new TypeToken<ArrayList<TeamProfileMatch>>() {
            }.getType();
            RestClient rest = new RestClient(
                    "http://www.newsfeed.example/stat/export/iphone/team_full_calendar.json");
            if (null != params.getTag()) {
                rest.addParam("tag", params.getTag());
            }
            if (null != params.getTeam()) {
                rest.addParam("team", params.getTeam());
            }
            if (null != params.getSeasonId()) {
                rest.addParam("season_id", params.getSeasonId());
            }
            if (null != params.getTournamentId()) {
                rest.addParam("tournament_id", params.getTournamentId());
            }
            if (null != params.getYear()) {
                rest.addParam("year", params.getYear());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == gdata)
            gdata = new ArrayList<>();

        return gdata;
    }

    /**
     * The tag takes priority over the player id, as in getTeamInfo. The body is parsed by
     * deserializePlayerInfoData, and the method returns null on failure.
     */
    public PlayerInfoData getPlayerInfo(TeamAndPlayerParams params) {
        PlayerInfoData gdata = null;
        try {
            RestClient rest = new RestClient(
                    "http://www.newsfeed.example/stat/export/iphone/playerinfo_short.json");
            if (null != params.getTag()) {
                rest.addParam("tag", params.getTag());
            } else if (null != params.getPlayer()) {
                rest.addParam("player", params.getPlayer());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = deserializePlayerInfoData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gdata;
    }

    /**
     * Only supplies the player-statistics seasons URL to getTeamSeasonsInfo.
     */
    public ArrayList<SeasonData> getPlayerStatisticsSeasons(TeamAndPlayerParams params) {
        return getTeamSeasonsInfo(params, "http://www.newsfeed.example/stat/export/iphone/player_stat_seasons.json");
    }

    public PlayerStatisticsData getPlayerStatisticsInfo(TeamAndPlayerStatisticsParams params) {
        PlayerStatisticsData gdata = new PlayerStatisticsData();
        try {
            RestClient rest = new RestClient(
                    "http://www.newsfeed.example/stat/export/iphone/player_stat.json");
            if (null != params.getTag()) {
                rest.addParam("tag", params.getTag());
            }
            if (null != params.getTeam()) {
                // The value from getTeam is sent under the player key for this endpoint.
                rest.addParam("player", params.getTeam());
            }
            if (null != params.getSeasonId()) {
                rest.addParam("season_id", params.getSeasonId());
            }
            if (null != params.getTournamentId()) {
                rest.addParam("tournament_id", params.getTournamentId());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, PlayerStatisticsData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == gdata)
            gdata = new PlayerStatisticsData();

        return gdata;
    }

    /**
     * Tag, team and type are each sent when non-null. A failure or a null parse gives an empty
     * PlayerCareerData.
     */
    public PlayerCareerData getPlayerCareer(TeamAndPlayerParams params) {
        PlayerCareerData gdata = new PlayerCareerData();
        try {
            RestClient rest = new RestClient(
                    "http://www.newsfeed.example/stat/export/iphone/player_career.json");
            if (null != params.getTag()) {
                rest.addParam("tag", params.getTag());
            }
            if (null != params.getTeamId()) {
                rest.addParam("team", params.getTeamId());
            }
            if (null != params.getType()) {
                rest.addParam("type", params.getType());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, PlayerCareerData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == gdata)
            gdata = new PlayerCareerData();

        return gdata;
    }

    /**
     * Deserializes a {@link String} of PlayerInfo JSON into {@link ru.pelrorex.api.team.object.PlayerInfoData}.
     *
     * @param json the JSON to deserialize.
     * @return the deserialized {@link ru.pelrorex.api.team.object.PlayerInfoData}.
     */
    private PlayerInfoData deserializePlayerInfoData(String json) {
        // The adapter is taken from the shared Gson, which has no custom PlayerTeams handling.
        // Delegating to it therefore parses objects normally instead of calling back into this
        // deserializer.
        PlayerTeamsJsonDeserializer deserializer = new PlayerTeamsJsonDeserializer(
                mGson.getAdapter(PlayerTeams.class));

        // A separate Gson is built on each call, so the special PlayerTeams handling never affects
        // the shared instance.
        Gson gson = new GsonBuilder().registerTypeAdapter(
                PlayerTeams.class, deserializer).create();

        return gson.fromJson(json, PlayerInfoData.class);
    }

    /**
     * Reads {@link PlayerTeams} only from JSON objects; any other JSON element
     * (for example an array) is turned into null.
     */
    private static class PlayerTeamsJsonDeserializer implements JsonDeserializer<PlayerTeams> {
        /**
         * The default reflective adapter for PlayerTeams, which this deserializer hands objects
         * to.
         */
        private final TypeAdapter<PlayerTeams> adapter;

        public PlayerTeamsJsonDeserializer(TypeAdapter<PlayerTeams> adapter) {
            this.adapter = adapter;
        }

        @Override
        public PlayerTeams deserialize(JsonElement json, Type typeOfT,
                                       JsonDeserializationContext context) throws JsonParseException {
            // Given a JSON object, this returns a parsed PlayerTeams. Given an empty array [], it
            // returns null. Without this, Gson would throw on the array, and getPlayerInfo would
            // return null for the whole player.
            return json.isJsonObject() ? adapter.fromJsonTree(json) : null;
        }
    }
}
