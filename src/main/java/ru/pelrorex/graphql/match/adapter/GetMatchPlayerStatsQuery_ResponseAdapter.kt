/*
 * Converts the JSON response of the match player stats query to and from Kotlin objects, one
 * adapter per level of nesting: Data holds StatQueries, which holds Football, which holds Match,
 * which holds Home and Away. Each fromJson collects the fields it knows into local variables and
 * then builds the model object, and each toJson writes the same field names back in a fixed order.
 * Home and Away also read the TeamPlayerStats fragment from the same JSON object that holds their
 * __typename, so they need a reader that can rewind.
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.match.GetMatchPlayerStatsQuery
import ru.pelrorex.graphql.match.fragment.TeamPlayerStatsImpl_ResponseAdapter

object GetMatchPlayerStatsQuery_ResponseAdapter {
  /**
   * match?: Match
   */
  object Football : Adapter<GetMatchPlayerStatsQuery.Football> {
    private val RESPONSE_NAMES: List<String> = listOf("match")

    /**
     * Reads names until selectName stops returning a listed index. If "match" never appears,
     * _match stays null, just as it does for an explicit JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPlayerStatsQuery.Football {
      var _match: GetMatchPlayerStatsQuery.Match? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the object's braces around Match, and nullable() maps a JSON null to a
          // Kotlin null.
          0 -> _match = Match.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchPlayerStatsQuery.Football(
        match = _match
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPlayerStatsQuery.Football) {
      writer.name("match")
      Match.obj().nullable().toJson(writer, customScalarAdapters, value.match)
    }
  }

  /**
   * home?: Home
   * away?: Away
   */
  object Match : Adapter<GetMatchPlayerStatsQuery.Match> {
    /**
     * Lists the names in the order the when branches use: index 0 selects home and index 1 selects
     * away.
     */
    private val RESPONSE_NAMES: List<String> = listOf("home", "away")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPlayerStatsQuery.Match {
      var _home: GetMatchPlayerStatsQuery.Home? = null
      var _away: GetMatchPlayerStatsQuery.Away? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object, which is what lets Home.fromJson call
          // reader.rewind() and read the same object a second time. Away relies on the same
          // buffering.
          0 -> _home = Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _away = Away.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchPlayerStatsQuery.Match(
        home = _home,
        away = _away
      )
    }

    /**
     * Always writes both keys, and writes JSON null for a side that is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPlayerStatsQuery.Match) {
      writer.name("home")
      Home.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      Away.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)
    }
  }

  object Data : Adapter<GetMatchPlayerStatsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("statQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPlayerStatsQuery.Data {
      var _statQueries: GetMatchPlayerStatsQuery.StatQueries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This field is not nullable, so there is no nullable() wrapper and a JSON null here is
          // not accepted.
          0 -> _statQueries = StatQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when "statQueries" is missing from the response, so
      // Data can never hold a null statQueries.
      return GetMatchPlayerStatsQuery.Data(
        statQueries = _statQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPlayerStatsQuery.Data) {
      writer.name("statQueries")
      StatQueries.obj().toJson(writer, customScalarAdapters, value.statQueries)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the TeamPlayerStats fragment from the same object.
   */
  object Away : Adapter<GetMatchPlayerStatsQuery.Away> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPlayerStatsQuery.Away {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any other field in this object is left alone here and is read later, after the rewind,
          // by the fragment adapter.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the loop the reader sits at the end of the object. Rewinding moves it back to the
      // first field, so the fragment adapter below can find its own fields. Without it, the
      // fragment adapter would see nothing left to read.
      reader.rewind()
      val _teamPlayerStats = TeamPlayerStatsImpl_ResponseAdapter.TeamPlayerStats.fromJson(reader, customScalarAdapters)
      // The !! fails if the object carried no __typename, even when the fragment fields themselves
      // parsed.
      return GetMatchPlayerStatsQuery.Away(
        __typename = __typename!!,
        teamPlayerStats = _teamPlayerStats
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPlayerStatsQuery.Away) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no
      // nested object of their own, which mirrors how fromJson reads them.
      TeamPlayerStatsImpl_ResponseAdapter.TeamPlayerStats.toJson(writer, customScalarAdapters, value.teamPlayerStats)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the TeamPlayerStats fragment from the same object.
   */
  object Home : Adapter<GetMatchPlayerStatsQuery.Home> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPlayerStatsQuery.Home {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same rewind as in Away, and it relies on the buffering from Match's obj(true) in the
      // same way.
      reader.rewind()
      val _teamPlayerStats = TeamPlayerStatsImpl_ResponseAdapter.TeamPlayerStats.fromJson(reader, customScalarAdapters)
      return GetMatchPlayerStatsQuery.Home(
        __typename = __typename!!,
        teamPlayerStats = _teamPlayerStats
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPlayerStatsQuery.Home) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamPlayerStatsImpl_ResponseAdapter.TeamPlayerStats.toJson(writer, customScalarAdapters, value.teamPlayerStats)
    }
  }

  /**
   * football: Football
   */
  object StatQueries : Adapter<GetMatchPlayerStatsQuery.StatQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPlayerStatsQuery.StatQueries {
      var _football: GetMatchPlayerStatsQuery.Football? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Data, a missing "football" field throws here rather than producing a partly filled
      // StatQueries.
      return GetMatchPlayerStatsQuery.StatQueries(
        football = _football!!
      )
    }

    /**
     * Writes the non-null football value with no nullable() wrapper, so the pair with fromJson
     * keeps the same shape on both sides.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPlayerStatsQuery.StatQueries) {
      writer.name("football")
      Football.obj().toJson(writer, customScalarAdapters, value.football)
    }
  }
}
