/*
 * Converts the team fragment between JSON and the Team model: an optional team object, an optional
 * list of current line-up entries, an optional stat block and two required integer scores. The
 * outer Team adapter calls Team_2, CurrentLineup and Stat through obj() wrappers; Team_2 in turn
 * uses the Logotype and Ubersetzer adapters. Each fromJson gathers fields by name in a loop and
 * then builds the model, throwing at !! for required fields that never appeared.
 */
package ru.pelrorex.graphql.match.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TeamImpl_ResponseAdapter {
  /**
   * Reads the team fragment (on statTeamMatch): the team, its current line-up entries (aliased from
   * current_lineup), its stat and the scores.
   */
  object Team : Adapter<ru.pelrorex.graphql.match.fragment.Team> {
    /**
     * Indices follow this order: team 0, currentLineup 1, stat 2, score 3, penaltyScore 4.
     */
    private val RESPONSE_NAMES: List<String> = listOf("team", "currentLineup", "stat", "score", "penaltyScore")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.Team {
      var _team: ru.pelrorex.graphql.match.fragment.Team.Team_2? = null
      var _currentLineup: List<ru.pelrorex.graphql.match.fragment.Team.CurrentLineup>? = null
      var _stat: ru.pelrorex.graphql.match.fragment.Team.Stat? = null
      var _score: Int? = null
      var _penaltyScore: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _team = Team_2.obj().nullable().fromJson(reader, customScalarAdapters)
          // CurrentLineup is wrapped with plain obj(), not obj(true), because its adapter never
          // rewinds. list().nullable() makes the list optional while each entry must be an object.
          1 -> _currentLineup = CurrentLineup.obj().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _stat = Stat.obj().nullable().fromJson(reader, customScalarAdapters)
          // Both scores go through IntAdapter and are required, unlike the nullable integers in
          // Ubersetzer and Stat.
          3 -> _score = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _penaltyScore = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response lacking score or penaltyScore throws at !!; team, currentLineup and stat stay
      // null when absent.
      return ru.pelrorex.graphql.match.fragment.Team(
        team = _team,
        currentLineup = _currentLineup,
        stat = _stat,
        score = _score!!,
        penaltyScore = _penaltyScore!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.Team) {
      writer.name("team")
      Team_2.obj().nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("currentLineup")
      CurrentLineup.obj().list().nullable().toJson(writer, customScalarAdapters, value.currentLineup)
      writer.name("stat")
      Stat.obj().nullable().toJson(writer, customScalarAdapters, value.stat)
      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("penaltyScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.penaltyScore)
    }
  }

  object Team_2 : Adapter<ru.pelrorex.graphql.match.fragment.Team.Team_2> {
    /**
     * Index 0 is id and index 3 is ubersetzer; id is read as a String.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "logotype", "ubersetzer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.Team.Team_2 {
      var _id: String? = null
      var _name: String? = null
      var _logotype: ru.pelrorex.graphql.match.fragment.Team.Logotype? = null
      var _ubersetzer: ru.pelrorex.graphql.match.fragment.Team.Ubersetzer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _logotype = Logotype.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _ubersetzer = Ubersetzer.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, name and ubersetzer are required and throw at !! when absent; logotype may be null.
      return ru.pelrorex.graphql.match.fragment.Team.Team_2(
        id = _id!!,
        name = _name!!,
        logotype = _logotype,
        ubersetzer = _ubersetzer!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.Team.Team_2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("logotype")
      Logotype.obj().nullable().toJson(writer, customScalarAdapters, value.logotype)
      writer.name("ubersetzer")
      Ubersetzer.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  object Logotype : Adapter<ru.pelrorex.graphql.match.fragment.Team.Logotype> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.Team.Logotype {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A logotype object that is present must contain url, or the !! throws.
      return ru.pelrorex.graphql.match.fragment.Team.Logotype(
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.Team.Logotype) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Ubersetzer : Adapter<ru.pelrorex.graphql.match.fragment.Team.Ubersetzer> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsId", "sportsTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.Team.Ubersetzer {
      var _sportsId: Int? = null
      var _sportsTag: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both values accept a JSON null, and an absent key also leaves null, so this adapter
          // never throws on missing fields.
          0 -> _sportsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sportsTag = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.match.fragment.Team.Ubersetzer(
        sportsId = _sportsId,
        sportsTag = _sportsTag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.Team.Ubersetzer) {
      writer.name("sportsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsId)
      writer.name("sportsTag")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsTag)
    }
  }

  object CurrentLineup : Adapter<ru.pelrorex.graphql.match.fragment.Team.CurrentLineup> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Only __typename is read from each entry. Any other field in the object is never assigned,
     * and no rewind follows.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.Team.CurrentLineup {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.match.fragment.Team.CurrentLineup(
        __typename = ___typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.Team.CurrentLineup) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object Stat : Adapter<ru.pelrorex.graphql.match.fragment.Team.Stat> {
    private val RESPONSE_NAMES: List<String> = listOf("ballPossession")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.Team.Stat {
      var _ballPossession: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ballPossession accepts null, so {"ballPossession": null} and {} both give a Stat whose
          // ballPossession is null.
          0 -> _ballPossession = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.match.fragment.Team.Stat(
        ballPossession = _ballPossession
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.Team.Stat) {
      writer.name("ballPossession")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.ballPossession)
    }
  }
}
