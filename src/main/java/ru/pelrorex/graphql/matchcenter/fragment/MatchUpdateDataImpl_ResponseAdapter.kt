/*
 * Converts the match update fragment between JSON and its Kotlin model, following the same pattern
 * as the match data adapters. Keys are matched by position into nullable slots, and the model is
 * built afterwards with the required fields asserted. Home and Away read __typename from a
 * buffered object, rewind, and pass the same object to the team update fragment adapter. Season
 * and Tournament are plain nested objects, and every level down to the tournament id is required.
 */
package ru.pelrorex.graphql.matchcenter.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.type.adapter.matchStatus_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.statPeriodId_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.statWinner_ResponseAdapter
import ru.pelrorex.graphql.type.matchStatus
import ru.pelrorex.graphql.type.statPeriodId
import ru.pelrorex.graphql.type.statWinner
import ru.pelrorex.graphql.matchcenter.fragment.MatchUpdateData as MatchUpdateDataModel

public object MatchUpdateDataImpl_ResponseAdapter {
  public object MatchUpdateData : Adapter<MatchUpdateDataModel> {
    /**
     * Index 9 is "season". Any change to this list's order must be matched in the when branches
     * below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "matchStatus", "periodId", "currentMinute", "hadPenalties", "winner", "dateOnly", "home", "away", "season")

    /**
     * Reads from inside an object the caller has already opened. Keys may come in any order, and a
     * later duplicate replaces the earlier value.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchUpdateDataModel {
      var _id: String? = null
      var _matchStatus: matchStatus? = null
      var _periodId: statPeriodId? = null
      var _currentMinute: String? = null
      var _hadPenalties: Boolean? = null
      var _winner: statWinner? = null
      var _dateOnly: Boolean? = null
      var _home: MatchUpdateDataModel.Home? = null
      var _away: MatchUpdateDataModel.Away? = null
      var _season: MatchUpdateDataModel.Season? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _matchStatus = matchStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for periodId or winner becomes null instead of reaching the enum adapter.
          2 -> _periodId = statPeriodId_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _currentMinute = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _hadPenalties = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _winner = statWinner_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _dateOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Buffered so that Home.fromJson can rewind over this object for its second pass.
          7 -> _home = Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> _away = Away.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // season is not wrapped in nullable(), so the model always gets a Season, and a missing
          // key fails at the assertion below.
          9 -> _season = Season.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id, matchStatus, currentMinute, hadPenalties, dateOnly or season throws a
      // NullPointerException at its !!. periodId, winner, home and away may be null.
      return MatchUpdateDataModel(
        id = _id!!,
        matchStatus = _matchStatus!!,
        periodId = _periodId,
        currentMinute = _currentMinute!!,
        hadPenalties = _hadPenalties!!,
        winner = _winner,
        dateOnly = _dateOnly!!,
        home = _home,
        away = _away,
        season = _season!!
      )
    }

    /**
     * Writes in list order into an object the caller opened, so fromJson reads the output back
     * with the same indices.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchUpdateDataModel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("matchStatus")
      matchStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.matchStatus)

      writer.name("periodId")
      statPeriodId_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.periodId)

      writer.name("currentMinute")
      StringAdapter.toJson(writer, customScalarAdapters, value.currentMinute)

      writer.name("hadPenalties")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hadPenalties)

      writer.name("winner")
      statWinner_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.winner)

      writer.name("dateOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.dateOnly)

      writer.name("home")
      Home.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)

      writer.name("away")
      Away.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)

      writer.name("season")
      Season.obj().toJson(writer, customScalarAdapters, value.season)
    }
  }

  /**
   * Makes two passes over one buffered object: first __typename, then the whole object through the
   * team update fragment adapter.
   */
  public object Home : Adapter<MatchUpdateDataModel.Home> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchUpdateDataModel.Home {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with an IllegalStateException when __typename is absent, before the second pass.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of this object so that the fragment adapter sees all keys. This works
      // only because MatchUpdateData requested buffering with obj(true).
      reader.rewind()
      val teamUpdateData = TeamUpdateDataImpl_ResponseAdapter.TeamUpdateData.fromJson(reader, customScalarAdapters)

      return MatchUpdateDataModel.Home(
        __typename = __typename,
        teamUpdateData = teamUpdateData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchUpdateDataModel.Home,
    ) {
      // The fragment's fields follow __typename inside the same object, giving the flat shape that
      // fromJson expects.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamUpdateDataImpl_ResponseAdapter.TeamUpdateData.toJson(writer, customScalarAdapters, value.teamUpdateData)
    }
  }

  /**
   * Uses the same reading and writing as Home, for the away side.
   */
  public object Away : Adapter<MatchUpdateDataModel.Away> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchUpdateDataModel.Away {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val teamUpdateData = TeamUpdateDataImpl_ResponseAdapter.TeamUpdateData.fromJson(reader, customScalarAdapters)

      return MatchUpdateDataModel.Away(
        __typename = __typename,
        teamUpdateData = teamUpdateData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchUpdateDataModel.Away,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamUpdateDataImpl_ResponseAdapter.TeamUpdateData.toJson(writer, customScalarAdapters, value.teamUpdateData)
    }
  }

  /**
   * Season requires its tournament. For example, {"tournament":{"id":"t"}} yields a Season whose
   * tournament id is "t", while {} throws at the assertion.
   */
  public object Season : Adapter<MatchUpdateDataModel.Season> {
    private val RESPONSE_NAMES: List<String> = listOf("tournament")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchUpdateDataModel.Season {
      var _tournament: MatchUpdateDataModel.Tournament? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // tournament has no nullable() wrapper, matching the non-null assertion below and the
          // plain obj() used when writing.
          0 -> _tournament = Tournament.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchUpdateDataModel.Season(
        tournament = _tournament!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchUpdateDataModel.Season,
    ) {
      writer.name("tournament")
      Tournament.obj().toJson(writer, customScalarAdapters, value.tournament)
    }
  }

  /**
   * Requires only id; any other key does not match the single name and ends the loop.
   */
  public object Tournament : Adapter<MatchUpdateDataModel.Tournament> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchUpdateDataModel.Tournament {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchUpdateDataModel.Tournament(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchUpdateDataModel.Tournament,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
