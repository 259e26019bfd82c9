/*
 * Converts the lineupPlayer fragment between JSON and the LineupPlayer model, with one adapter per
 * nested object: coordinates holding an application point, the player with an optional logotype
 * and an ubersetzer block, and a stat block. The LineupPlayer adapter is the entry point and calls
 * the other adapters through obj() wrappers, which open and close each nested object around their
 * field reads and writes. Every fromJson collects fields into local variables in a name-matching
 * loop and then builds the model, throwing at !! when a required field never appeared.
 */
package ru.pelrorex.graphql.match.fragment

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

object LineupPlayerImpl_ResponseAdapter {
  /**
   * Reads the lineupPlayer fragment (on statLineupLine): shirt number, starting flag, position on the
   * pitch drawing, the player and his cards and goals.
   */
  object LineupPlayer : Adapter<ru.pelrorex.graphql.match.fragment.LineupPlayer> {
    /**
     * Indices follow this order, so "player" is matched as 3 and "stat" as 4 in the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("jersey_number", "lineupStarting", "coordinates", "player", "stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.LineupPlayer {
      var _jersey_number: String? = null
      var _lineupStarting: Boolean? = null
      var _coordinates: ru.pelrorex.graphql.match.fragment.LineupPlayer.Coordinates? = null
      var _player: ru.pelrorex.graphql.match.fragment.LineupPlayer.Player? = null
      var _stat: ru.pelrorex.graphql.match.fragment.LineupPlayer.Stat? = null
      // Any result other than a listed index ends the loop. Fields may arrive in any order, and a
      // key seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // jersey_number is read as a String, not through IntAdapter.
          0 -> _jersey_number = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lineupStarting = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // coordinates, player and stat pass through nullable(), so a JSON null for any of them
          // gives a null property and does not fail the parse.
          2 -> _coordinates = Coordinates.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _player = Player.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _stat = Stat.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only jersey_number and lineupStarting are required; if either key is absent the !! throws
      // a NullPointerException. The three object fields stay null when absent.
      return ru.pelrorex.graphql.match.fragment.LineupPlayer(
        jersey_number = _jersey_number!!,
        lineupStarting = _lineupStarting!!,
        coordinates = _coordinates,
        player = _player,
        stat = _stat
      )
    }

    /**
     * Fields are written in RESPONSE_NAMES order, and the nullable() wrappers write a JSON null
     * for null properties.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.LineupPlayer) {
      writer.name("jersey_number")
      StringAdapter.toJson(writer, customScalarAdapters, value.jersey_number)
      writer.name("lineupStarting")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.lineupStarting)
      writer.name("coordinates")
      Coordinates.obj().nullable().toJson(writer, customScalarAdapters, value.coordinates)
      writer.name("player")
      Player.obj().nullable().toJson(writer, customScalarAdapters, value.player)
      writer.name("stat")
      Stat.obj().nullable().toJson(writer, customScalarAdapters, value.stat)
    }
  }

  /**
   * Inside coordinates, only the application object is read; coordinates itself is optional at the
   * LineupPlayer level.
   */
  object Coordinates : Adapter<ru.pelrorex.graphql.match.fragment.LineupPlayer.Coordinates> {
    private val RESPONSE_NAMES: List<String> = listOf("application")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.LineupPlayer.Coordinates {
      var _application: ru.pelrorex.graphql.match.fragment.LineupPlayer.Application? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _application = Application.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // application is required whenever coordinates is present, so {"coordinates": {}} throws
      // here.
      return ru.pelrorex.graphql.match.fragment.LineupPlayer.Coordinates(
        application = _application!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.LineupPlayer.Coordinates) {
      writer.name("application")
      Application.obj().toJson(writer, customScalarAdapters, value.application)
    }
  }

  object Application : Adapter<ru.pelrorex.graphql.match.fragment.LineupPlayer.Application> {
    private val RESPONSE_NAMES: List<String> = listOf("x", "y")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.LineupPlayer.Application {
      var _x: Int? = null
      var _y: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both values go through IntAdapter and are required. {"y": 70, "x": 40} gives x = 40
          // and y = 70, since each is matched by name and not by position.
          0 -> _x = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _y = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.match.fragment.LineupPlayer.Application(
        x = _x!!,
        y = _y!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.LineupPlayer.Application) {
      writer.name("x")
      IntAdapter.toJson(writer, customScalarAdapters, value.x)
      writer.name("y")
      IntAdapter.toJson(writer, customScalarAdapters, value.y)
    }
  }

  object Player : Adapter<ru.pelrorex.graphql.match.fragment.LineupPlayer.Player> {
    /**
     * Index 3 is ubersetzer; logotype at index 2 is the only optional object here.
     */
    private val RESPONSE_NAMES: List<String> = listOf("name", "lastName", "logotype", "ubersetzer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.LineupPlayer.Player {
      var _name: String? = null
      var _lastName: String? = null
      var _logotype: ru.pelrorex.graphql.match.fragment.LineupPlayer.Logotype? = null
      var _ubersetzer: ru.pelrorex.graphql.match.fragment.LineupPlayer.Ubersetzer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _logotype = Logotype.obj().nullable().fromJson(reader, customScalarAdapters)
          // ubersetzer is read without nullable(), unlike logotype on the line above, so a JSON
          // null here is not accepted as a missing value.
          3 -> _ubersetzer = Ubersetzer.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name, lastName and ubersetzer are required and throw at !! when absent; logotype may be
      // null.
      return ru.pelrorex.graphql.match.fragment.LineupPlayer.Player(
        name = _name!!,
        lastName = _lastName!!,
        logotype = _logotype,
        ubersetzer = _ubersetzer!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.LineupPlayer.Player) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("logotype")
      Logotype.obj().nullable().toJson(writer, customScalarAdapters, value.logotype)
      writer.name("ubersetzer")
      Ubersetzer.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  object Ubersetzer : Adapter<ru.pelrorex.graphql.match.fragment.LineupPlayer.Ubersetzer> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsId", "sportsTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.LineupPlayer.Ubersetzer {
      var _sportsId: Int? = null
      var _sportsTag: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null, and a key that never appears also leaves the
          // value null, so Ubersetzer never fails on missing numbers.
          0 -> _sportsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sportsTag = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.match.fragment.LineupPlayer.Ubersetzer(
        sportsId = _sportsId,
        sportsTag = _sportsTag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.LineupPlayer.Ubersetzer) {
      writer.name("sportsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsId)
      writer.name("sportsTag")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsTag)
    }
  }

  object Logotype : Adapter<ru.pelrorex.graphql.match.fragment.LineupPlayer.Logotype> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.LineupPlayer.Logotype {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A logotype object that is present must carry url; {"logotype": {}} throws here, whereas
      // "logotype": null is handled by the nullable() wrapper in Player.
      return ru.pelrorex.graphql.match.fragment.LineupPlayer.Logotype(
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.LineupPlayer.Logotype) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Stat : Adapter<ru.pelrorex.graphql.match.fragment.LineupPlayer.Stat> {
    private val RESPONSE_NAMES: List<String> = listOf("yellowCards", "redCards", "goalsScored")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.LineupPlayer.Stat {
      var _yellowCards: Int? = null
      var _redCards: Int? = null
      var _goalsScored: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // All three counts accept null. {"yellowCards": 1, "redCards": null} gives yellowCards =
          // 1, redCards = null and goalsScored = null because that key never appeared.
          0 -> _yellowCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _redCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _goalsScored = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.match.fragment.LineupPlayer.Stat(
        yellowCards = _yellowCards,
        redCards = _redCards,
        goalsScored = _goalsScored
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.LineupPlayer.Stat) {
      writer.name("yellowCards")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.yellowCards)
      writer.name("redCards")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.redCards)
      writer.name("goalsScored")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.goalsScored)
    }
  }
}
