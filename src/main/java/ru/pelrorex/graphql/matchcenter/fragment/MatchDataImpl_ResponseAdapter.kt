/*
 * Converts the match data fragment between JSON and its Kotlin model in both directions, with one
 * adapter object for each nested selection. The top adapter matches keys by their position in its
 * name list and stores each value in a nullable slot. It hands nested objects to the sibling
 * adapters through obj() and nullable(), and builds the model only after the whole object has been
 * read. Home and Away receive a buffered object, so they can read __typename, rewind, and let the
 * team fragment adapter read the same object again. Writing mirrors reading, emitting each name
 * just before its value.
 */
package ru.pelrorex.graphql.matchcenter.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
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
import ru.pelrorex.graphql.matchcenter.fragment.MatchData as MatchDataModel

public object MatchDataImpl_ResponseAdapter {
  public object MatchData : Adapter<MatchDataModel> {
    /**
     * The position of each name is the number matched in fromJson's when, so reordering or
     * inserting a name means renumbering every branch below. For example, "hadPenalties" sits at 6
     * and "aggregateWinner" at 14.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "ubersetzer", "scheduledAtStamp", "matchStatus", "periodId", "currentMinute", "hadPenalties", "winner", "dateOnly", "hasXG", "home", "away", "relatedMatch", "matchMeta", "aggregateWinner")

    /**
     * Expects the reader to be already inside the object, since this method never opens or closes
     * it; the obj() wrapper used by callers does that. Keys may arrive in any order, and a key
     * that appears twice keeps its last value because each branch simply reassigns its slot.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchDataModel {
      // Every slot starts null. After the loop, null means the key never appeared or, for the
      // nullable fields, that it held JSON null.
      var _id: String? = null
      var _ubersetzer: MatchDataModel.Ubersetzer? = null
      var _scheduledAtStamp: Int? = null
      var _matchStatus: matchStatus? = null
      var _periodId: statPeriodId? = null
      var _currentMinute: String? = null
      var _hadPenalties: Boolean? = null
      var _winner: statWinner? = null
      var _dateOnly: Boolean? = null
      var _hasXG: Boolean? = null
      var _home: MatchDataModel.Home? = null
      var _away: MatchDataModel.Away? = null
      var _relatedMatch: MatchDataModel.RelatedMatch? = null
      var _matchMeta: MatchDataModel.MatchMeta? = null
      var _aggregateWinner: MatchDataModel.AggregateWinner? = null

      // The loop ends as soon as selectName returns a number outside 0..14, which finishes reading
      // this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ubersetzer = Ubersetzer.obj().fromJson(reader, customScalarAdapters)
          2 -> _scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _matchStatus = matchStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // periodId and winner go through nullable(), so a JSON null is stored as null instead of
          // being passed to the enum adapter.
          4 -> _periodId = statPeriodId_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> _currentMinute = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _hadPenalties = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _winner = statWinner_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> _dateOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _hasXG = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) asks for a buffered object so that Home.fromJson can rewind over it. Without
          // buffering, the second pass there would have nothing to go back to.
          10 -> _home = Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> _away = Away.obj(true).nullable().fromJson(reader, customScalarAdapters)
          12 -> _relatedMatch = RelatedMatch.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> _matchMeta = MatchMeta.obj().nullable().fromJson(reader, customScalarAdapters)
          14 -> _aggregateWinner = AggregateWinner.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fields asserted with !! are required. If scheduledAtStamp were absent, for instance, the
      // assertion throws a NullPointerException and no model is returned. periodId, winner, home,
      // away, relatedMatch, matchMeta and aggregateWinner may stay null.
      return MatchDataModel(
        id = _id!!,
        ubersetzer = _ubersetzer!!,
        scheduledAtStamp = _scheduledAtStamp!!,
        matchStatus = _matchStatus!!,
        periodId = _periodId,
        currentMinute = _currentMinute!!,
        hadPenalties = _hadPenalties!!,
        winner = _winner,
        dateOnly = _dateOnly!!,
        hasXG = _hasXG!!,
        home = _home,
        away = _away,
        relatedMatch = _relatedMatch,
        matchMeta = _matchMeta,
        aggregateWinner = _aggregateWinner
      )
    }

    /**
     * Writes the fields into an object the caller has already begun, in the same order as
     * RESPONSE_NAMES, so fromJson can read the output back with the same indices.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchDataModel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("ubersetzer")
      // ubersetzer is written through obj() without nullable(), matching fromJson, where it is
      // required.
      Ubersetzer.obj().toJson(writer, customScalarAdapters, value.ubersetzer)

      writer.name("scheduledAtStamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)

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

      writer.name("hasXG")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasXG)

      writer.name("home")
      // The nullable wrapper writes JSON null for a missing side, and the buffered wrapper matches
      // the one used when reading.
      Home.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)

      writer.name("away")
      Away.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)

      writer.name("relatedMatch")
      RelatedMatch.obj().nullable().toJson(writer, customScalarAdapters, value.relatedMatch)

      writer.name("matchMeta")
      MatchMeta.obj().nullable().toJson(writer, customScalarAdapters, value.matchMeta)

      writer.name("aggregateWinner")
      AggregateWinner.obj().nullable().toJson(writer, customScalarAdapters, value.aggregateWinner)
    }
  }

  /**
   * Holds only sportsId, which is nullable on both sides, so {} and {"sportsId":null} both give
   * sportsId = null.
   */
  public object Ubersetzer : Adapter<MatchDataModel.Ubersetzer> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchDataModel.Ubersetzer {
      var _sportsId: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts JSON null here, unlike the IntAdapter used for required
          // integers elsewhere in this file.
          0 -> _sportsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchDataModel.Ubersetzer(
        sportsId = _sportsId
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchDataModel.Ubersetzer,
    ) {
      writer.name("sportsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsId)
    }
  }

  /**
   * Reads the home team in two passes over one buffered object: first only __typename, then the
   * whole object again through the team fragment adapter.
   */
  public object Home : Adapter<MatchDataModel.Home> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchDataModel.Home {
      var __typename: String? = null

      while (true) {
        // The team fragment's own fields are not matched here; they are read in the second pass
        // after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails with an IllegalStateException carrying this message, before the
      // second pass starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves the reader back to the start of this object so that TeamData sees every key,
      // including those already passed. This depends on the buffering requested by obj(true) in
      // MatchData.
      reader.rewind()
      val teamData = TeamDataImpl_ResponseAdapter.TeamData.fromJson(reader, customScalarAdapters)

      return MatchDataModel.Home(
        __typename = __typename,
        teamData = teamData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchDataModel.Home,
    ) {
      // The fragment's fields are written into the same object right after __typename, with no
      // name of their own. This produces the flat shape that fromJson reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamDataImpl_ResponseAdapter.TeamData.toJson(writer, customScalarAdapters, value.teamData)
    }
  }

  /**
   * Uses the same two-pass reading and flat writing as Home, for the away team.
   */
  public object Away : Adapter<MatchDataModel.Away> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchDataModel.Away {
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
      val teamData = TeamDataImpl_ResponseAdapter.TeamData.fromJson(reader, customScalarAdapters)

      return MatchDataModel.Away(
        __typename = __typename,
        teamData = teamData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchDataModel.Away,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamDataImpl_ResponseAdapter.TeamData.toJson(writer, customScalarAdapters, value.teamData)
    }
  }

  /**
   * scheduledAtStamp and matchStatus are required and asserted below. home and away are plain,
   * unbuffered objects because they carry no fragment that needs a second pass.
   */
  public object RelatedMatch : Adapter<MatchDataModel.RelatedMatch> {
    private val RESPONSE_NAMES: List<String> = listOf("scheduledAtStamp", "matchStatus", "home", "away")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchDataModel.RelatedMatch {
      var _scheduledAtStamp: Int? = null
      var _matchStatus: matchStatus? = null
      var _home: MatchDataModel.Home1? = null
      var _away: MatchDataModel.Away1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _matchStatus = matchStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a missing side. A side that is present must still
          // carry a score, which Home1 and Away1 assert.
          2 -> _home = Home1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _away = Away1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchDataModel.RelatedMatch(
        scheduledAtStamp = _scheduledAtStamp!!,
        matchStatus = _matchStatus!!,
        home = _home,
        away = _away
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchDataModel.RelatedMatch,
    ) {
      writer.name("scheduledAtStamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)

      writer.name("matchStatus")
      matchStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.matchStatus)

      writer.name("home")
      Home1.obj().nullable().toJson(writer, customScalarAdapters, value.home)

      writer.name("away")
      Away1.obj().nullable().toJson(writer, customScalarAdapters, value.away)
    }
  }

  /**
   * All four flags are required, so an object holding only three of them throws a
   * NullPointerException when the missing one is asserted.
   */
  public object MatchMeta : Adapter<MatchDataModel.MatchMeta> {
    private val RESPONSE_NAMES: List<String> = listOf("hasTextBroadcast", "hasVideoReview", "hasLiveLink", "hasTVBroadcast")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchDataModel.MatchMeta {
      var _hasTextBroadcast: Boolean? = null
      var _hasVideoReview: Boolean? = null
      var _hasLiveLink: Boolean? = null
      var _hasTVBroadcast: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasTextBroadcast = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasVideoReview = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _hasLiveLink = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasTVBroadcast = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchDataModel.MatchMeta(
        hasTextBroadcast = _hasTextBroadcast!!,
        hasVideoReview = _hasVideoReview!!,
        hasLiveLink = _hasLiveLink!!,
        hasTVBroadcast = _hasTVBroadcast!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchDataModel.MatchMeta,
    ) {
      writer.name("hasTextBroadcast")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasTextBroadcast)

      writer.name("hasVideoReview")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasVideoReview)

      writer.name("hasLiveLink")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasLiveLink)

      writer.name("hasTVBroadcast")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasTVBroadcast)
    }
  }

  /**
   * A present aggregateWinner must contain id. A null aggregateWinner is handled by the nullable()
   * wrapper in MatchData and never reaches this adapter.
   */
  public object AggregateWinner : Adapter<MatchDataModel.AggregateWinner> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchDataModel.AggregateWinner {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchDataModel.AggregateWinner(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchDataModel.AggregateWinner,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * team may be null or absent, but score must be present. For example, {"team":null,"score":2}
   * gives team = null and score = 2, while {"team":null} throws at the score assertion.
   */
  public object Home1 : Adapter<MatchDataModel.Home1> {
    private val RESPONSE_NAMES: List<String> = listOf("team", "score")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchDataModel.Home1 {
      var _team: MatchDataModel.Team? = null
      var _score: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _score = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchDataModel.Home1(
        team = _team,
        score = _score!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchDataModel.Home1,
    ) {
      writer.name("team")
      Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)

      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)
    }
  }

  /**
   * Follows the same rules as Home1 but reads its team through Team1.
   */
  public object Away1 : Adapter<MatchDataModel.Away1> {
    private val RESPONSE_NAMES: List<String> = listOf("team", "score")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchDataModel.Away1 {
      var _team: MatchDataModel.Team1? = null
      var _score: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _team = Team1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _score = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchDataModel.Away1(
        team = _team,
        score = _score!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchDataModel.Away1,
    ) {
      writer.name("team")
      Team1.obj().nullable().toJson(writer, customScalarAdapters, value.team)

      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)
    }
  }

  /**
   * Team and Team1 have the same shape and rules, each requiring id; they differ only in the model
   * type they produce.
   */
  public object Team : Adapter<MatchDataModel.Team> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchDataModel.Team {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchDataModel.Team(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchDataModel.Team,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object Team1 : Adapter<MatchDataModel.Team1> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchDataModel.Team1 {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchDataModel.Team1(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchDataModel.Team1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
