package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.GetMatchOnlineQuery
import ru.pelrorex.graphql.type.adapter.stageType_ResponseAdapter
import ru.pelrorex.graphql.type.stageType

/**
 * Each nested object pairs a streaming fromJson, which collects fields into locals in any key
 * order, with a toJson that writes the same keys back in list order.
 */
public object GetMatchOnlineQuery_ResponseAdapter {
  public object RelatedMatch : Adapter<GetMatchOnlineQuery.RelatedMatch> {
    /**
     * Order of these names fixes the branch numbers in fromJson and mirrors the key order toJson
     * writes; reordering one without the other mislabels fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("scheduledAtStamp", "home", "away", "ubersetzer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMatchOnlineQuery.RelatedMatch {
      var scheduledAtStamp: Int? = null
      var home: GetMatchOnlineQuery.Home1? = null
      var away: GetMatchOnlineQuery.Away1? = null
      var ubersetzer: GetMatchOnlineQuery.Ubersetzer4? = null
      while (true) {
        // selectName returns the index of the next key in RESPONSE_NAMES, so the when branches
        // must stay in the same order as that list; any other result (including end of object)
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> home = Home1.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> away = Away1.obj().nullable().fromJson(reader, customScalarAdapters)
          // ubersetzer has no nullable() wrapper, so a JSON null here fails inside the object
          // adapter instead of producing a null field.
          3 -> ubersetzer = Ubersetzer4.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing scheduledAtStamp or ubersetzer key throws a NullPointerException here, while
      // absent home and away stay null because only they are read as nullable.
      return GetMatchOnlineQuery.RelatedMatch(
        scheduledAtStamp = scheduledAtStamp!!,
        home = home,
        away = away,
        ubersetzer = ubersetzer!!
      )
    }

    /**
     * Writes all four keys every time, emitting null for home and away when absent, so the output
     * always has the shape fromJson expects.
     */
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

  public object Season : Adapter<GetMatchOnlineQuery.Season> {
    private val RESPONSE_NAMES: List<String> = listOf("stages", "tournament", "ubersetzer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMatchOnlineQuery.Season {
      var stages: List<GetMatchOnlineQuery.Stage>? = null
      var tournament: GetMatchOnlineQuery.Tournament? = null
      var ubersetzer: GetMatchOnlineQuery.Ubersetzer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty JSON array yields an empty list, which passes the non-null check below; only
          // a missing key fails.
          0 -> stages = Stage.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) makes the object adapter buffer this field before parsing it, unlike the
          // other nested objects here; toJson passes the same flag so both directions agree.
          1 -> tournament = Tournament.obj(true).fromJson(reader, customScalarAdapters)
          2 -> ubersetzer = Ubersetzer.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; a response lacking any of them fails here rather than
      // yielding a partial Season.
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
      Stage.obj().list().toJson(writer, customScalarAdapters, value.stages)
      writer.name("tournament")
      Tournament.obj(true).toJson(writer, customScalarAdapters, value.tournament)
      writer.name("ubersetzer")
      Ubersetzer.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  public object Stage : Adapter<GetMatchOnlineQuery.Stage> {
    private val RESPONSE_NAMES: List<String> = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMatchOnlineQuery.Stage {
      var type: stageType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter maps the raw string to stageType; the non-null check below rejects a
          // missing type key.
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
   * Wraps a single required football object; the absence of that key ends in a
   * NullPointerException.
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

  public object Tabs : Adapter<GetMatchOnlineQuery.Tabs> {
    private val RESPONSE_NAMES: List<String> = listOf("online", "chat", "arrangement", "video",
        "table", "stat")

    /**
     * Every tab flag is required; a false value is kept, but a missing key throws on the non-null
     * checks.
     */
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
      // If the response repeats a key, the last value read wins because each branch overwrites its
      // local.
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
   * Team and Team1 differ only in which generated ubersetzer type they hold, so the two cannot
   * share one adapter.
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
}
