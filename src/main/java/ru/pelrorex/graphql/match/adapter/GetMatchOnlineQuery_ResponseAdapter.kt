/*
 * Converts the JSON response of GetMatchOnlineQuery into its Kotlin model classes and writes those
 * models back to JSON, with one nested adapter object per model type. Reading starts at Data and
 * descends through StatQueries, Football and Match into the nested objects under a match. Each
 * adapter hands nested objects to the adapter of that type, wrapped with obj(), nullable() and
 * list() to match how the response nests them and where it allows null. Every fromJson gathers
 * keys in whatever order the reader yields them, then builds the model and forces required fields
 * with !!, so a missing required key throws. Adapters that merge a fragment or type condition
 * rewind and read the same object twice, which is why their callers wrap them in obj(true).
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import ru.pelrorex.graphql.match.GetMatchOnlineQuery
import ru.pelrorex.graphql.match.fragment.ScorerImpl_ResponseAdapter
import ru.pelrorex.graphql.match.fragment.TeamImpl_ResponseAdapter
import ru.pelrorex.graphql.match.fragment.TournamentShortImpl_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.matchStatus_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.stageType_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.statMethodScore_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.statPeriodId_ResponseAdapter
import ru.pelrorex.graphql.type.stageType
import ru.pelrorex.graphql.type.statMethodScore
import ru.pelrorex.graphql.type.statPeriodId

/**
 * Holds no state of its own; each nested object keeps only a constant RESPONSE_NAMES list, so one
 * instance serves every response.
 */
object GetMatchOnlineQuery_ResponseAdapter {
  /**
   * Reads the fields selected under the statScoreChange type condition of Value. Value calls it
   * after rewinding, so it sees the same JSON object Value already scanned for __typename.
   * homeScore and awayScore are the only required fields.
   */
  object OnStatScoreChange : Adapter<GetMatchOnlineQuery.OnStatScoreChange> {
    /**
     * The position of a name in this list is the index selectName returns, so the when branches
     * below must keep the same order; inserting a name shifts every later index.
     */
    private val RESPONSE_NAMES: List<String> = listOf("team", "homeScore",
        "awayScore", "matchTime", "typeScore", "goalScorerType", "assist",
        "goalScorer")

    /**
     * Each field starts as null and is filled when its key appears, in any order. If a key appears
     * twice, the later value overwrites the earlier one.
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
      // The loop runs until selectName returns something outside 0..7, which ends the scan of this
      // object. Keys that are not in RESPONSE_NAMES never reach a branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter is used without nullable(), so homeScore cannot be read from a JSON null;
          // only a missing key leaves it null for the !! below.
          1 -> homeScore = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> awayScore = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // typeScore is an enum; nullable() turns a JSON null into Kotlin null instead of passing
          // it to the enum adapter.
          4 -> typeScore = statMethodScore_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> goalScorerType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so the Assist adapter can rewind it and read its
          // Scorer fragment. A JSON null bypasses all of that and leaves assist null.
          6 -> assist = Assist.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> goalScorer = GoalScorer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // homeScore!! and awayScore!! throw NullPointerException when the response omitted either
      // key; the other six fields may stay null. Example: {"homeScore":1} with no awayScore parses
      // through the loop and fails only here.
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
     * Writes every key in a fixed order, writing JSON null for null fields, and writes no braces.
     * Value calls this inside an object it has already opened, so these keys land next to Value's
     * __typename.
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

  /**
   * Both name and type are required, so a referee entry missing either throws when built. A whole
   * null entry in the referees list is handled earlier, by the nullable() wrapper in Match.
   */
  object Referee : Adapter<GetMatchOnlineQuery.Referee> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "type")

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

  /**
   * Central match record under Football.match. Six fields are forced with !!: id,
   * scheduledAtStamp, matchStatus, roundName, season and ubersetzer. Everything else may be null.
   */
  object Match : Adapter<GetMatchOnlineQuery.Match> {
    /**
     * Fourteen names, so selectName yields indices 0 through 13 for the branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "scheduledAtStamp",
        "matchStatus", "periodId", "roundName", "home", "away", "season",
        "venue", "events", "relatedMatch", "referees", "tabs", "ubersetzer")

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
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
          // The matchStatus enum adapter has no nullable() wrapper, so a JSON null is not mapped
          // to Kotlin null here, unlike periodId on the next line.
          2 -> matchStatus = matchStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> periodId = statPeriodId_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> roundName = StringAdapter.fromJson(reader, customScalarAdapters)
          // Home and Away are read buffered with obj(true) because their adapters rewind to read
          // the Team fragment. Season, Venue and the remaining objects use plain obj(), since
          // their adapters read the object only once.
          5 -> home = Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> away = Away.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // season has no nullable() wrapper, so JSON null is not accepted, and the !! below also
          // rejects a missing key.
          7 -> season = Season.obj().fromJson(reader, customScalarAdapters)
          8 -> venue = Venue.obj().nullable().fromJson(reader, customScalarAdapters)
          // Two nullable() layers apply here. The outer one allows "events": null, which gives a
          // null list. The inner one allows null entries, so [null, {...}] yields a two-element
          // list whose first element is null.
          9 -> events = Event.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> relatedMatch = RelatedMatch.obj().nullable().fromJson(reader, customScalarAdapters)
          // Same two-layer nullability as events: the referees list and each entry in it may be
          // null.
          11 -> referees = Referee.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          12 -> tabs = Tabs.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> ubersetzer = Ubersetzer5.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments are evaluated in the order written. For {"id":"1"} with every other key
      // absent, id!! passes and scheduledAtStamp!! throws NullPointerException.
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
     * Writes all fourteen keys in RESPONSE_NAMES order, including nullable fields that are null.
     * The output has the same shape whatever order the input keys came in.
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
      // Home.toJson emits __typename followed by the Team fragment's fields inside the single
      // object opened by this obj() wrapper.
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

  /**
   * Home side of relatedMatch. Unlike Home it merges no fragment: team and score are plain keys,
   * score is required and team may be null.
   */
  object Home1 : Adapter<GetMatchOnlineQuery.Home1> {
    private val RESPONSE_NAMES: List<String> = listOf("team", "score")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Home1 {
      var team: GetMatchOnlineQuery.Team? = null
      var score: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // team is a nested object read in a single pass, so the unbuffered obj() is enough.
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
  /**
   * Match linked to the current one, read through Match.relatedMatch. It uses Home1 and Away1,
   * which carry explicit scores, rather than the fragment-based Home and Away. scheduledAtStamp
   * and ubersetzer are required.
   */
  public object RelatedMatch : Adapter<GetMatchOnlineQuery.RelatedMatch> {
    private val RESPONSE_NAMES: List<String> = listOf("scheduledAtStamp", "home", "away", "ubersetzer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMatchOnlineQuery.RelatedMatch {
      var scheduledAtStamp: Int? = null
      var home: GetMatchOnlineQuery.Home1? = null
      var away: GetMatchOnlineQuery.Away1? = null
      var ubersetzer: GetMatchOnlineQuery.Ubersetzer4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> home = Home1.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> away = Away1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> ubersetzer = Ubersetzer4.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.RelatedMatch(
        scheduledAtStamp = scheduledAtStamp!!,
        home = home,
        away = away,
        ubersetzer = ubersetzer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMatchOnlineQuery.RelatedMatch,
    ) {
      writer.name("scheduledAtStamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
      writer.name("home")
      Home1.obj().nullable().toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      Away1.obj().nullable().toJson(writer, customScalarAdapters, value.away)
      writer.name("ubersetzer")
      Ubersetzer4.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  /**
   * All three fields are required. stages accepts neither a null list nor null elements, because
   * Stage.obj().list() has no nullable() wrapper at either level.
   */
  public object Season : Adapter<GetMatchOnlineQuery.Season> {
    private val RESPONSE_NAMES: List<String> = listOf("stages", "tournament", "ubersetzer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMatchOnlineQuery.Season {
      var stages: List<GetMatchOnlineQuery.Stage>? = null
      var tournament: GetMatchOnlineQuery.Tournament? = null
      var ubersetzer: GetMatchOnlineQuery.Ubersetzer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stages = Stage.obj().list().fromJson(reader, customScalarAdapters)
          // Tournament rewinds to read its TournamentShort fragment, so it needs the buffered
          // obj(true) reader.
          1 -> tournament = Tournament.obj(true).fromJson(reader, customScalarAdapters)
          2 -> ubersetzer = Ubersetzer.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.Season(
        stages = stages!!,
        tournament = tournament!!,
        ubersetzer = ubersetzer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMatchOnlineQuery.Season,
    ) {
      writer.name("stages")
      // Writes stages as a JSON array, with each Stage emitted as its own object through obj().
      Stage.obj().list().toJson(writer, customScalarAdapters, value.stages)
      writer.name("tournament")
      Tournament.obj(true).toJson(writer, customScalarAdapters, value.tournament)
      writer.name("ubersetzer")
      Ubersetzer.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  /**
   * Carries only the stage's enum type, which is required. An object without a type key leaves
   * type null, and the !! below throws.
   */
  public object Stage : Adapter<GetMatchOnlineQuery.Stage> {
    private val RESPONSE_NAMES: List<String> = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMatchOnlineQuery.Stage {
      var type: stageType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = stageType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.Stage(
        type = type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMatchOnlineQuery.Stage,
    ) {
      writer.name("type")
      stageType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Wrapper level between Data and Football; football is required and cannot be JSON null.
   */
  public object StatQueries : Adapter<GetMatchOnlineQuery.StatQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMatchOnlineQuery.StatQueries {
      var football: GetMatchOnlineQuery.Football? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> football = Football.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.StatQueries(
        football = football!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMatchOnlineQuery.StatQueries,
    ) {
      writer.name("football")
      Football.obj().toJson(writer, customScalarAdapters, value.football)
    }
  }

  /**
   * Six boolean flags, all required: BooleanAdapter is used without nullable(), and every flag is
   * forced with !!.
   */
  public object Tabs : Adapter<GetMatchOnlineQuery.Tabs> {
    private val RESPONSE_NAMES: List<String> = listOf("online", "chat", "arrangement", "video",
        "table", "stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMatchOnlineQuery.Tabs {
      var online: Boolean? = null
      var chat: Boolean? = null
      var arrangement: Boolean? = null
      var video: Boolean? = null
      var table: Boolean? = null
      var stat: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> online = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> chat = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> arrangement = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> video = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> table = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> stat = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are checked in order. For {"online":true,"chat":false}, building stops at
      // arrangement!! because arrangement, video, table and stat were never set.
      return GetMatchOnlineQuery.Tabs(
        online = online!!,
        chat = chat!!,
        arrangement = arrangement!!,
        video = video!!,
        table = table!!,
        stat = stat!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMatchOnlineQuery.Tabs,
    ) {
      writer.name("online")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.online)
      writer.name("chat")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.chat)
      writer.name("arrangement")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.arrangement)
      writer.name("video")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.video)
      writer.name("table")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.table)
      writer.name("stat")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.stat)
    }
  }

  /**
   * Team wrapper under Home1 whose only field, ubersetzer, is required. Team1 has the same shape
   * for Away1 but produces Ubersetzer3.
   */
  public object Team : Adapter<GetMatchOnlineQuery.Team> {
    private val RESPONSE_NAMES: List<String> = listOf("ubersetzer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMatchOnlineQuery.Team {
      var ubersetzer: GetMatchOnlineQuery.Ubersetzer2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ubersetzer = Ubersetzer2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.Team(
        ubersetzer = ubersetzer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMatchOnlineQuery.Team,
    ) {
      writer.name("ubersetzer")
      Ubersetzer2.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  /**
   * Used by Away1. It differs from Team only in the model classes it builds.
   */
  public object Team1 : Adapter<GetMatchOnlineQuery.Team1> {
    private val RESPONSE_NAMES: List<String> = listOf("ubersetzer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMatchOnlineQuery.Team1 {
      var ubersetzer: GetMatchOnlineQuery.Ubersetzer3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ubersetzer = Ubersetzer3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.Team1(
        ubersetzer = ubersetzer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMatchOnlineQuery.Team1,
    ) {
      writer.name("ubersetzer")
      Ubersetzer3.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  /**
   * Reads the assist object in two passes: first __typename, then, after a rewind, the whole
   * object again through the Scorer fragment adapter. That way __typename and the fragment fields
   * come from one JSON object.
   */
  public object Assist : Adapter<GetMatchOnlineQuery.Assist> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Assist {
      var __typename: String? = null


      // This pass looks only for __typename; every other key is left for the fragment pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // remaining_properties_scorer is the same reader object, not a copy, so the rewind below
      // applies to it as well.
      val remaining_properties_scorer = reader
      // Fragment fields live in the same object, so read it again from the start
      reader.rewind()
      // The Scorer adapter starts again at the first key of the object. Rewinding works because
      // OnStatScoreChange enters Assist through obj(true), which buffers the object.
      val scorer = remaining_properties_scorer.let {  ScorerImpl_ResponseAdapter.Scorer.fromJson(it, customScalarAdapters) }

      // __typename!! throws when the object lacks that key, even if the fragment pass found its
      // own fields.
      return GetMatchOnlineQuery.Assist(
        __typename = __typename!!,
        scorer = scorer,
      )
    }

    /**
     * No braces are written here: __typename and the fragment's fields go into the one object
     * opened by the caller's obj() wrapper, mirroring how fromJson read them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Assist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.scorer.let {
        ScorerImpl_ResponseAdapter.Scorer.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Same two-pass read as Home, using the Team fragment. Match reads it through obj(true), so the
   * rewind has a buffered object to return to.
   */
  public object Away : Adapter<GetMatchOnlineQuery.Away> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Away {
      var __typename: String? = null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val remaining_properties_team = reader
      // Fragment fields live in the same object, so read it again from the start
      reader.rewind()
      // The Team fragment adapter sees the whole object again from its first key, including
      // __typename.
      val team = remaining_properties_team.let {  TeamImpl_ResponseAdapter.Team.fromJson(it, customScalarAdapters) }

      return GetMatchOnlineQuery.Away(
        __typename = __typename!!,
        team = team,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Away) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.team.let {
        TeamImpl_ResponseAdapter.Team.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Mirror of Home1 for the away side of relatedMatch: plain team and score keys, with score
   * required.
   */
  public object Away1 : Adapter<GetMatchOnlineQuery.Away1> {
    private val RESPONSE_NAMES: List<String> = listOf("team", "score")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Away1 {
      var team: GetMatchOnlineQuery.Team1? = null
      var score: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> team = Team1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMatchOnlineQuery.Away1(
        team = team,
        score = score!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMatchOnlineQuery.Away1) {
      writer.name("team")
      Team1.obj().nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)
    }
  }

  /**
   * Entry point for the response's data object. Its single field statQueries is required, so a
   * data object without it throws when built.
   */
  public object Data : Adapter<GetMatchOnlineQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("statQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Data {
      var statQueries: GetMatchOnlineQuery.StatQueries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statQueries = StatQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMatchOnlineQuery.Data(
        statQueries = statQueries!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMatchOnlineQuery.Data) {
      writer.name("statQueries")
      StatQueries.obj().toJson(writer, customScalarAdapters, value.statQueries)
    }
  }

  /**
   * An event with an optional period and an optional polymorphic value. Neither field is forced,
   * so an empty object {} yields an Event with both fields null.
   */
  public object Event : Adapter<GetMatchOnlineQuery.Event> {
    private val RESPONSE_NAMES: List<String> = listOf("periodId", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Event {
      var periodId: statPeriodId? = null
      var `value`: GetMatchOnlineQuery.Value? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> periodId = statPeriodId_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Value rewinds to read its type-conditioned fields, hence the buffered obj(true).
          1 -> value = Value.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMatchOnlineQuery.Event(
        periodId = periodId,
        value = value,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMatchOnlineQuery.Event) {
      writer.name("periodId")
      statPeriodId_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.periodId)
      writer.name("value")
      Value.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * match may be null, so a JSON null match still parses into a Football whose match is null.
   */
  public object Football : Adapter<GetMatchOnlineQuery.Football> {
    private val RESPONSE_NAMES: List<String> = listOf("match")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Football {
      var `match`: GetMatchOnlineQuery.Match? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `match` = Match.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMatchOnlineQuery.Football(
        `match` = `match`,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMatchOnlineQuery.Football) {
      writer.name("match")
      Match.obj().nullable().toJson(writer, customScalarAdapters, value.`match`)
    }
  }

  /**
   * Same shape and two-pass read as Assist, also using the Scorer fragment; it builds the
   * GoalScorer model class instead.
   */
  public object GoalScorer : Adapter<GetMatchOnlineQuery.GoalScorer> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.GoalScorer {
      var __typename: String? = null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val remaining_properties_scorer = reader
      // Fragment fields live in the same object, so read it again from the start
      reader.rewind()
      // Like Assist, this depends on OnStatScoreChange entering GoalScorer through obj(true) so
      // the rewound reader starts at the object's first key.
      val scorer = remaining_properties_scorer.let {  ScorerImpl_ResponseAdapter.Scorer.fromJson(it, customScalarAdapters) }

      return GetMatchOnlineQuery.GoalScorer(
        __typename = __typename!!,
        scorer = scorer,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.GoalScorer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.scorer.let {
        ScorerImpl_ResponseAdapter.Scorer.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Home team of the match: __typename comes from the first pass, then the Team fragment is read
   * from the rewound object.
   */
  public object Home : Adapter<GetMatchOnlineQuery.Home> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Home {
      var __typename: String? = null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val remaining_properties_team = reader
      // Fragment fields live in the same object, so read it again from the start
      reader.rewind()
      val team = remaining_properties_team.let {  TeamImpl_ResponseAdapter.Team.fromJson(it, customScalarAdapters) }

      return GetMatchOnlineQuery.Home(
        __typename = __typename!!,
        team = team,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Home) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.team.let {
        TeamImpl_ResponseAdapter.Team.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Unlike Assist and Home, this reads the fragment straight from the rewound reader without an
   * alias; the result is the same two-pass read of one object.
   */
  object Tournament : Adapter<GetMatchOnlineQuery.Tournament> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Tournament {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has already consumed the object to its end. Without this rewind, TournamentShort
      // would find no keys left to read.
      reader.rewind()
      val tournamentShort = TournamentShortImpl_ResponseAdapter.TournamentShort.fromJson(reader, customScalarAdapters)

      return GetMatchOnlineQuery.Tournament(
        __typename = __typename!!,
        tournamentShort = tournamentShort
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Tournament) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // TournamentShort's fields follow __typename inside the same object, with no key of their
      // own.
      TournamentShortImpl_ResponseAdapter.TournamentShort.toJson(writer, customScalarAdapters, value.tournamentShort)
    }
  }

  /**
   * name and ubersetzer are both required, even though Match allows the whole venue to be null.
   */
  object Venue : Adapter<GetMatchOnlineQuery.Venue> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "ubersetzer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Venue {
      var name: String? = null
      var ubersetzer: GetMatchOnlineQuery.Ubersetzer1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> ubersetzer = Ubersetzer1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.Venue(
        name = name!!,
        ubersetzer = ubersetzer!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Venue) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("ubersetzer")
      Ubersetzer1.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  /**
   * Polymorphic value. It reads __typename, then rewinds and reads the same object as
   * OnStatScoreChange only when the statScoreChange condition matches; otherwise onStatScoreChange
   * stays null.
   */
  object Value : Adapter<GetMatchOnlineQuery.Value> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Value {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException when the object has no __typename, because the type
      // decision below depends on it.
      check(__typename != null) { "__typename was not found" }
      var onStatScoreChange: GetMatchOnlineQuery.OnStatScoreChange? = null
      // The evaluate call returns true when __typename is one of the listed possible types. For
      // example, "statScoreChange" takes the branch, while any other type name leaves
      // onStatScoreChange null.
      if (possibleTypes("statScoreChange").evaluate(customScalarAdapters.adapterContext.variables(),
                  __typename,
                  customScalarAdapters.adapterContext, null)) {
        // OnStatScoreChange must see every key of the object, so the reader goes back to the start
        // that the loop above has already passed.
        reader.rewind()
        onStatScoreChange = OnStatScoreChange.fromJson(reader, customScalarAdapters)
      }

      // check smart-casts __typename to non-null, so no !! is needed here.
      return GetMatchOnlineQuery.Value(
        __typename = __typename,
        onStatScoreChange = onStatScoreChange
      )
    }

    /**
     * When present, onStatScoreChange's fields are written into this same object right after
     * __typename, matching how fromJson read them. When it is null, only __typename is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Value) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onStatScoreChange != null) {
        OnStatScoreChange.toJson(writer, customScalarAdapters, value.onStatScoreChange)
      }
    }
  }

  /**
   * Used by Season. sportsId may be absent or JSON null and then stays null; nothing here is
   * forced.
   */
  object Ubersetzer : Adapter<GetMatchOnlineQuery.Ubersetzer> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Ubersetzer {
      var sportsId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sportsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.Ubersetzer(
        sportsId = sportsId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Ubersetzer) {
      writer.name("sportsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsId)
    }
  }

  /**
   * Used by Venue. It is the only adapter of the six Ubersetzer variants that reads sportsTag
   * instead of sportsId.
   */
  object Ubersetzer1 : Adapter<GetMatchOnlineQuery.Ubersetzer1> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Ubersetzer1 {
      var sportsTag: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sportsTag = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.Ubersetzer1(
        sportsTag = sportsTag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Ubersetzer1) {
      writer.name("sportsTag")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsTag)
    }
  }

  /**
   * Used by Team. It reads like Ubersetzer but builds its own model class, Ubersetzer2.
   */
  object Ubersetzer2 : Adapter<GetMatchOnlineQuery.Ubersetzer2> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Ubersetzer2 {
      var sportsId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sportsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.Ubersetzer2(
        sportsId = sportsId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Ubersetzer2) {
      writer.name("sportsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsId)
    }
  }

  /**
   * Used by Team1. It reads the optional sportsId in the same way and builds Ubersetzer3.
   */
  object Ubersetzer3 : Adapter<GetMatchOnlineQuery.Ubersetzer3> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Ubersetzer3 {
      var sportsId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sportsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.Ubersetzer3(
        sportsId = sportsId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Ubersetzer3) {
      writer.name("sportsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsId)
    }
  }

  /**
   * Used by RelatedMatch. Its optional sportsId stays null when the key is missing.
   */
  object Ubersetzer4 : Adapter<GetMatchOnlineQuery.Ubersetzer4> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Ubersetzer4 {
      var sportsId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sportsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.Ubersetzer4(
        sportsId = sportsId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Ubersetzer4) {
      writer.name("sportsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsId)
    }
  }

  /**
   * Used by Match. The object itself is required there, but its sportsId may still be null.
   */
  object Ubersetzer5 : Adapter<GetMatchOnlineQuery.Ubersetzer5> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Ubersetzer5 {
      var sportsId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sportsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMatchOnlineQuery.Ubersetzer5(
        sportsId = sportsId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Ubersetzer5) {
      writer.name("sportsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsId)
    }
  }
}
