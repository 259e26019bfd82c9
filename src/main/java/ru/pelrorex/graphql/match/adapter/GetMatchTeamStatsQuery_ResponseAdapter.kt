/*
 * Decodes and re-encodes the response of GetMatchTeamStatsQuery as a chain of nested adapters.
 * Data reads statQueries, StatQueries reads football, Football reads match, and Match reads home
 * and away, each step going through an obj() wrapper that enters the nested JSON object. Home and
 * Away are the leaves: each reads __typename, rewinds, and hands the same object to the TeamStats
 * fragment adapter. Every fromJson collects fields by name into locals and builds the model only
 * once the object ends, and every toJson writes the same fields back in list order.
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.GetMatchTeamStatsQuery
import ru.pelrorex.graphql.match.fragment.TeamStatsImpl_ResponseAdapter

object GetMatchTeamStatsQuery_ResponseAdapter {

  /**
   * Builds the away side of a match from __typename plus the TeamStats fields found in the same
   * JSON object.
   */
  object Away: Adapter<GetMatchTeamStatsQuery.Away> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * selectName gives 0 for __typename and skips other keys until the object ends, when the else
     * branch breaks the loop, so key order in the response does not matter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTeamStatsQuery.Away {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment reads its fields from the same object again
      reader.rewind()
      // The fragment gets the whole object, so its fields must sit beside __typename rather than
      // in a nested object of their own.
      val teamStats = TeamStatsImpl_ResponseAdapter.TeamStats.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException if the key was absent, though only after the
      // TeamStats read has already run.
      return GetMatchTeamStatsQuery.Away(
        __typename = __typename!!,
        teamStats = teamStats
      )
    }

    /**
     * Writes __typename and then the fragment's fields with no name of their own, so they land
     * flat in the object the obj() wrapper opened, which is the shape fromJson reads back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMatchTeamStatsQuery.Away,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamStatsImpl_ResponseAdapter.TeamStats.toJson(writer, customScalarAdapters,
          value.teamStats)
    }
  }

  object Data: Adapter<GetMatchTeamStatsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "statQueries"
    )

    /**
     * obj() here is unbuffered, since StatQueries never rewinds.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTeamStatsQuery.Data {
      var statQueries: GetMatchTeamStatsQuery.StatQueries? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statQueries = StatQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // statQueries is required: a missing key makes this !! throw.
      return GetMatchTeamStatsQuery.Data(
        statQueries = statQueries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMatchTeamStatsQuery.Data,
    ) {
      writer.name("statQueries")
      StatQueries.obj().toJson(writer, customScalarAdapters, value.statQueries)
    }
  }

  object Football: Adapter<GetMatchTeamStatsQuery.Football> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "match"
    )

    /**
     * match may be absent or JSON null; nullable() turns JSON null into Kotlin null, and a missing
     * key also leaves it null, so no !! is applied.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTeamStatsQuery.Football {
      var match: GetMatchTeamStatsQuery.Match? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> match =
              Match.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchTeamStatsQuery.Football(
        match = match
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMatchTeamStatsQuery.Football,
    ) {
      writer.name("match")
      // nullable() writes JSON null when value.match is null.
      Match.obj().nullable().toJson(writer,
          customScalarAdapters, value.match)
    }
  }

  object Home: Adapter<GetMatchTeamStatsQuery.Home> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTeamStatsQuery.Home {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment reads its fields from the same object again
      reader.rewind()
      val teamStats = TeamStatsImpl_ResponseAdapter.TeamStats.fromJson(reader, customScalarAdapters)
      return GetMatchTeamStatsQuery.Home(
        __typename = __typename!!,
        teamStats = teamStats
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMatchTeamStatsQuery.Home,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamStatsImpl_ResponseAdapter.TeamStats.toJson(writer, customScalarAdapters,
          value.teamStats)
    }
  }

  /**
   * Both sides of the match are optional, and each goes through a buffered adapter because Home
   * and Away rewind.
   */
  object Match: Adapter<GetMatchTeamStatsQuery.Match> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "home",
      "away"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTeamStatsQuery.Match {
      var home: GetMatchTeamStatsQuery.Home? = null
      var away: GetMatchTeamStatsQuery.Away? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that the rewind inside Home.fromJson has a
          // stored copy to return to; Away gets the same treatment.
          0 -> home =
              Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> away =
              Away.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchTeamStatsQuery.Match(
        home = home,
        away = away
      )
    }

    /**
     * Uses the same obj(true).nullable() chains as fromJson, so the written shape matches what is
     * read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMatchTeamStatsQuery.Match,
    ) {
      writer.name("home")
      Home.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.home)
      writer.name("away")
      Away.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.away)
    }
  }

  object StatQueries: Adapter<GetMatchTeamStatsQuery.StatQueries> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "football"
    )

    /**
     * football is required, and its !! throws NullPointerException when the key is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTeamStatsQuery.StatQueries {
      var football: GetMatchTeamStatsQuery.Football? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> football = Football.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchTeamStatsQuery.StatQueries(
        football = football!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMatchTeamStatsQuery.StatQueries,
    ) {
      writer.name("football")
      // obj() opens and closes the nested football object around Football.toJson.
      Football.obj().toJson(writer, customScalarAdapters, value.football)
    }
  }
}
