package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.GetMatchOnlineQuery
import ru.pelrorex.graphql.type.adapter.matchStatus_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.statMethodScore_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.statPeriodId_ResponseAdapter
import ru.pelrorex.graphql.type.statMethodScore
import ru.pelrorex.graphql.type.statPeriodId

object GetMatchOnlineQuery_ResponseAdapter {
  object OnStatScoreChange : Adapter<GetMatchOnlineQuery.OnStatScoreChange> {
    private val RESPONSE_NAMES: List<String> = listOf("team", "homeScore",
        "awayScore", "matchTime", "typeScore", "goalScorerType", "assist",
        "goalScorer")

    /**
     * Only homeScore and awayScore are required. Every other field may be absent or null and stays
     * null in the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.OnStatScoreChange {
      var team: String? = null
      var homeScore: Int? = null
      var awayScore: Int? = null
      var matchTime: Int? = null
      var typeScore: statMethodScore? = null
      var goalScorerType: String? = null
      var assist: GetMatchOnlineQuery.Assist? = null
      var goalScorer: GetMatchOnlineQuery.GoalScorer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> homeScore = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> awayScore = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> typeScore = statMethodScore_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> goalScorerType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Assist and GoalScorer are read through buffered obj(true) adapters for the same reason
          // as Home and Away in Match, and either may be null.
          6 -> assist = Assist.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> goalScorer = GoalScorer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.OnStatScoreChange(
        team = team,
        homeScore = homeScore!!,
        awayScore = awayScore!!,
        matchTime = matchTime,
        typeScore = typeScore,
        goalScorerType = goalScorerType,
        assist = assist,
        goalScorer = goalScorer
      )
    }

    /**
     * The field order mirrors RESPONSE_NAMES so the written JSON reads back through fromJson index
     * by index.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.OnStatScoreChange) {
      writer.name("team")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
      writer.name("homeScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.homeScore)
      writer.name("awayScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.awayScore)
      writer.name("matchTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchTime)
      writer.name("typeScore")
      statMethodScore_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.typeScore)
      writer.name("goalScorerType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.goalScorerType)
      writer.name("assist")
      Assist.obj(true).nullable().toJson(writer, customScalarAdapters, value.assist)
      writer.name("goalScorer")
      GoalScorer.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.goalScorer)
    }
  }

  object Referee : Adapter<GetMatchOnlineQuery.Referee> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "type")

    /**
     * Both name and type are required strings. A referee object lacking either one fails with a
     * NullPointerException, while a null referee inside the list is handled by the nullable
     * wrapper in Match.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Referee {
      var name: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.Referee(
        name = name!!,
        type = type!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Referee) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object Match : Adapter<GetMatchOnlineQuery.Match> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "scheduledAtStamp",
        "matchStatus", "periodId", "roundName", "home", "away", "season",
        "venue", "events", "relatedMatch", "referees", "tabs", "ubersetzer")

    /**
     * Match lookups depend on the order of RESPONSE_NAMES: selectName returns the index of the key
     * it matched, and the when branches below map those indices to fields. Reordering or inserting
     * a name without renumbering the branches routes values into the wrong variables.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Match {
      var id: String? = null
      var scheduledAtStamp: Int? = null
      var matchStatus: ru.pelrorex.graphql.type.matchStatus? = null
      var periodId: statPeriodId? = null
      var roundName: String? = null
      var home: GetMatchOnlineQuery.Home? = null
      var away: GetMatchOnlineQuery.Away? = null
      var season: GetMatchOnlineQuery.Season? = null
      var venue: GetMatchOnlineQuery.Venue? = null
      var events: List<GetMatchOnlineQuery.Event?>? = null
      var relatedMatch: GetMatchOnlineQuery.RelatedMatch? = null
      var referees: List<GetMatchOnlineQuery.Referee?>? = null
      var tabs: GetMatchOnlineQuery.Tabs? = null
      var ubersetzer: GetMatchOnlineQuery.Ubersetzer5? = null
      while (true) {
        // Keys missing from the response leave their variable null. Unknown keys are skipped by
        // selectName, and the loop ends when selectName returns -1 at the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> matchStatus = matchStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> periodId = statPeriodId_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> roundName = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object before reading it. Home and Away need this because their
          // adapters may read fields out of order, which the streaming reader can only do on
          // buffered input. Season, Venue and the others use the plain streaming form.
          5 -> home = Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> away = Away.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> season = Season.obj().fromJson(reader, customScalarAdapters)
          8 -> venue = Venue.obj().nullable().fromJson(reader, customScalarAdapters)
          // The adapter chain is applied inside out: each element may be null, the list itself may
          // be null, and an empty JSON array yields an empty list rather than null.
          9 -> events = Event.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> relatedMatch = RelatedMatch.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> referees = Referee.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          12 -> tabs = Tabs.obj().nullable().fromJson(reader, customScalarAdapters)
          // Ubersetzer5 is the only required object besides season. An explicit JSON null here
          // fails inside the non-nullable obj adapter instead of at the assertion below.
          13 -> ubersetzer = Ubersetzer5.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The non-null assertions enforce the required fields: if id, scheduledAtStamp, matchStatus,
      // roundName, season or ubersetzer never appeared, parsing fails with a NullPointerException
      // rather than building a partial Match.
      return GetMatchOnlineQuery.Match(
        id = id!!,
        scheduledAtStamp = scheduledAtStamp!!,
        matchStatus = matchStatus!!,
        periodId = periodId,
        roundName = roundName!!,
        home = home,
        away = away,
        season = season!!,
        venue = venue,
        events = events,
        relatedMatch = relatedMatch,
        referees = referees,
        tabs = tabs,
        ubersetzer = ubersetzer!!
      )
    }

    /**
     * Writes every field, including null ones as explicit JSON nulls, in the same order as
     * RESPONSE_NAMES. A round trip through fromJson therefore restores an equal Match.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Match) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("scheduledAtStamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
      writer.name("matchStatus")
      matchStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
      writer.name("periodId")
      statPeriodId_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.periodId)
      writer.name("roundName")
      StringAdapter.toJson(writer, customScalarAdapters, value.roundName)
      writer.name("home")
      Home.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      Away.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)
      writer.name("season")
      Season.obj().toJson(writer, customScalarAdapters, value.season)
      writer.name("venue")
      Venue.obj().nullable().toJson(writer, customScalarAdapters, value.venue)
      writer.name("events")
      Event.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.events)
      writer.name("relatedMatch")
      RelatedMatch.obj().nullable().toJson(writer, customScalarAdapters,
          value.relatedMatch)
      writer.name("referees")
      Referee.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.referees)
      writer.name("tabs")
      Tabs.obj().nullable().toJson(writer, customScalarAdapters, value.tabs)
      writer.name("ubersetzer")
      Ubersetzer5.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  object Home1 : Adapter<GetMatchOnlineQuery.Home1> {
    private val RESPONSE_NAMES: List<String> = listOf("team", "score")

    /**
     * score is required and team is optional. For example, {"score": 2} parses to Home1(team =
     * null, score = 2), but {"team": null} fails at the assertion.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Home1 {
      var team: GetMatchOnlineQuery.Team? = null
      var score: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.Home1(
        team = team,
        score = score!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Home1) {
      writer.name("team")
      Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)
    }
  }
}
