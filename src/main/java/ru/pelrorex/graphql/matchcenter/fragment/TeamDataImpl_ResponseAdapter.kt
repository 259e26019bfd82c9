/*
 * Converts the team part of a match-center response between JSON and the TeamData model, with one
 * Apollo adapter object per selection set. TeamData reads team and stat through the Team and Stat
 * adapters, and Team in turn uses Logotype and Ubersetzer. A read therefore walks down the nesting
 * with one shared JsonReader, and a write walks it the same way with one JsonWriter. Each fromJson
 * collects fields by name into nullable locals and builds the model once the object has no more
 * listed names. Each toJson writes the fields under their keys in list order.
 */
package ru.pelrorex.graphql.matchcenter.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.matchcenter.fragment.TeamData as TeamDataModel

public object TeamDataImpl_ResponseAdapter {
  public object TeamData : Adapter<TeamDataModel> {
    /**
     * Order matters here: selectName returns an index into this list, and the when branches in
     * fromJson are keyed by those indices. Reordering or inserting a name means renumbering the
     * branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("team", "score", "penaltyScore", "stat", "xG")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamDataModel {
      var _team: TeamDataModel.Team? = null
      var _score: Int? = null
      var _penaltyScore: Int? = null
      var _stat: TeamDataModel.Stat? = null
      var _xG: Double? = null

      // selectName skips keys not in the list and returns -1 once the object is exhausted, which
      // lands in else and ends the loop. A repeated key overwrites the earlier value. Example:
      // {"score":2,"penaltyScore":0,"team":null} yields 1, 2, 0, then -1, so team, stat and xG
      // stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps obj(), so a JSON null is taken as null before obj() tries to open an
          // object.
          0 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
          // IntAdapter, unlike the nullable adapters here, does not accept a JSON null, so score
          // and penaltyScore must be numbers when present.
          1 -> _score = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _penaltyScore = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _stat = Stat.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _xG = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // score and penaltyScore are required: if either key never appeared, !! throws
      // NullPointerException and the team entry fails to parse. team, stat and xG may stay null.
      return TeamDataModel(
        team = _team,
        score = _score!!,
        penaltyScore = _penaltyScore!!,
        stat = _stat,
        xG = _xG
      )
    }

    /**
     * Writes only name/value pairs; the enclosing braces come from an outer obj() wrapper, as with
     * the nested types here. A null team or stat goes out as JSON null through nullable().
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamDataModel,
    ) {
      writer.name("team")
      Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)

      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)

      writer.name("penaltyScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.penaltyScore)

      writer.name("stat")
      Stat.obj().nullable().toJson(writer, customScalarAdapters, value.stat)

      writer.name("xG")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.xG)
    }
  }

  public object Team : Adapter<TeamDataModel.Team> {
    /**
     * Same index contract: id is 0 through ubersetzer at 4, and these must line up with the
     * branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "logotype", "inFavorites", "ubersetzer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamDataModel.Team {
      var _id: String? = null
      var _name: String? = null
      var _logotype: TeamDataModel.Logotype? = null
      var _inFavorites: Boolean? = null
      var _ubersetzer: TeamDataModel.Ubersetzer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _logotype = Logotype.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _inFavorites = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // ubersetzer uses obj() without nullable(), so the field must hold a JSON object; a JSON
          // null here does not become a null model.
          4 -> _ubersetzer = Ubersetzer.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, name and ubersetzer are required and throw through !! when missing. logotype and
      // inFavorites default to null.
      return TeamDataModel.Team(
        id = _id!!,
        name = _name!!,
        logotype = _logotype,
        inFavorites = _inFavorites,
        ubersetzer = _ubersetzer!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamDataModel.Team,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("logotype")
      Logotype.obj().nullable().toJson(writer, customScalarAdapters, value.logotype)

      // The key is written even when inFavorites is null, as JSON null, so all five keys always
      // appear in the output.
      writer.name("inFavorites")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.inFavorites)

      writer.name("ubersetzer")
      Ubersetzer.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  public object Logotype : Adapter<TeamDataModel.Logotype> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamDataModel.Logotype {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A logotype object without url throws here. A logotype that is absent or null is handled
      // one level up, by nullable() in Team.
      return TeamDataModel.Logotype(
        url = _url!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamDataModel.Logotype,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Ubersetzer : Adapter<TeamDataModel.Ubersetzer> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsTag")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamDataModel.Ubersetzer {
      var _sportsTag: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sportsTag = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // sportsTag is nullable, so an empty object {} yields Ubersetzer(sportsTag = null).
      return TeamDataModel.Ubersetzer(
        sportsTag = _sportsTag
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamDataModel.Ubersetzer,
    ) {
      writer.name("sportsTag")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsTag)
    }
  }

  public object Stat : Adapter<TeamDataModel.Stat> {
    private val RESPONSE_NAMES: List<String> = listOf("redCards", "yellowRedCards")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamDataModel.Stat {
      var _redCards: Int? = null
      var _yellowRedCards: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _redCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _yellowRedCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both counts are nullable: {"redCards":1} yields redCards = 1 and yellowRedCards = null.
      return TeamDataModel.Stat(
        redCards = _redCards,
        yellowRedCards = _yellowRedCards
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamDataModel.Stat,
    ) {
      writer.name("redCards")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.redCards)

      writer.name("yellowRedCards")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.yellowRedCards)
    }
  }
}
