/*
 * Converts the teamPlayerStats fragment between JSON and its Kotlin classes, with one adapter
 * object per nested selection. Reading starts at TeamPlayerStats, which passes the team object to
 * Team and each line-up item to Lineup. Team goes on to Logotype and Ubersetzer, Lineup to Player
 * and Stat, and Player to Ubersetzer1 and then to the PlayerCountries fragment adapter. Each
 * fromJson collects values in local vars while selectName matches names from its RESPONSE_NAMES
 * list, and builds the class only after that loop ends. Each toJson writes the same names in list
 * order and leaves opening and closing the object to the obj() wrapper at the call site.
 */
package ru.pelrorex.graphql.match.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.type.Position
import ru.pelrorex.graphql.type.adapter.Position_ResponseAdapter

/**
 * Holds no state of its own; each nested object keeps only an immutable RESPONSE_NAMES list, so
 * one instance serves every parse.
 */
object TeamPlayerStatsImpl_ResponseAdapter {
  /**
   * Reads the teamPlayerStats fragment (on statTeamMatch): the team and, for each player of its
   * line-up, his position, countries and match stat.
   */
  object TeamPlayerStats : Adapter<ru.pelrorex.graphql.match.fragment.TeamPlayerStats> {
    /**
     * The position of a name here is the branch number used in fromJson, so team must stay at 0
     * and lineup at 1 unless the when branches change with it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("team", "lineup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamPlayerStats {
      var _team: ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Team? = null
      var _lineup: List<ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Lineup>? = null
      // Both vars stay null when their names never appear, which the result accepts because team
      // and lineup are nullable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
          // nullable() lets lineup be JSON null, and list() reads the array and runs each item
          // through Lineup inside obj(), so an empty array gives an empty list.
          1 -> _lineup = Lineup.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.match.fragment.TeamPlayerStats(
        team = _team,
        lineup = _lineup
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamPlayerStats) {
      // A null team or lineup is written as JSON null through the nullable wrapper, so both names
      // always appear in the output.
      writer.name("team")
      Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("lineup")
      Lineup.obj().list().nullable().toJson(writer, customScalarAdapters, value.lineup)
    }
  }

  object Team : Adapter<ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Team> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "logotype", "ubersetzer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Team {
      var _name: String? = null
      var _logotype: ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Logotype? = null
      var _ubersetzer: ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Ubersetzer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _logotype = Logotype.obj().nullable().fromJson(reader, customScalarAdapters)
          // ubersetzer is read without nullable(), so unlike logotype this adapter expects an
          // object here.
          2 -> _ubersetzer = Ubersetzer.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name and ubersetzer are required: if either never arrived, !! throws NullPointerException
      // and the whole fragment fails to parse; only logotype may be null.
      return ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Team(
        name = _name!!,
        logotype = _logotype,
        ubersetzer = _ubersetzer!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Team) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("logotype")
      Logotype.obj().nullable().toJson(writer, customScalarAdapters, value.logotype)
      writer.name("ubersetzer")
      Ubersetzer.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  object Logotype : Adapter<ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Logotype> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Logotype {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A Logotype object without url makes !! throw, even though Team allows the logotype itself
      // to be null.
      return ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Logotype(
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Logotype) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * sportsTag goes through NullableIntAdapter, so an absent name and a JSON null both give null.
   */
  object Ubersetzer : Adapter<ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Ubersetzer> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Ubersetzer {
      var _sportsTag: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sportsTag = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Ubersetzer(
        sportsTag = _sportsTag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Ubersetzer) {
      writer.name("sportsTag")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsTag)
    }
  }

  object Lineup : Adapter<ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Lineup> {
    /**
     * Lineup is the only adapter here that leads to Player, and so to the fragment read, which is
     * why only its player field uses obj(true).
     */
    private val RESPONSE_NAMES: List<String> = listOf("lineupStarting", "jersey_number", "player", "stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Lineup {
      var _lineupStarting: Boolean? = null
      var _jersey_number: String? = null
      var _player: ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Player? = null
      var _stat: ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Stat? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // lineupStarting and jersey_number use non-null adapters and are forced with !! when the
          // Lineup is built, so each line-up item must carry both.
          0 -> _lineupStarting = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _jersey_number = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the player object, which Player.fromJson needs because it rewinds
          // the reader to read the same object again for PlayerCountries.
          2 -> _player = Player.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _stat = Stat.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Lineup(
        lineupStarting = _lineupStarting!!,
        jersey_number = _jersey_number!!,
        player = _player,
        stat = _stat
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Lineup) {
      writer.name("lineupStarting")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.lineupStarting)
      writer.name("jersey_number")
      StringAdapter.toJson(writer, customScalarAdapters, value.jersey_number)
      writer.name("player")
      // Player's own fields and the PlayerCountries fields end up together inside the single
      // object that this obj(true) opens.
      Player.obj(true).nullable().toJson(writer, customScalarAdapters, value.player)
      writer.name("stat")
      Stat.obj().nullable().toJson(writer, customScalarAdapters, value.stat)
    }
  }

  object Player : Adapter<ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Player> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "fieldPosition", "ubersetzer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Player {
      var ___typename: String? = null
      var _name: String? = null
      var _fieldPosition: Position? = null
      var _ubersetzer: ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Ubersetzer1? = null
      // This first pass fills only the four fields named above and does not store any field that
      // belongs to PlayerCountries.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _fieldPosition = Position_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _ubersetzer = Ubersetzer1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind goes back to the start of the buffered player object so the fragment adapter can
      // pick out its own fields; it must run after the loop and before that read.
      reader.rewind()
      // No type test guards this read, so every player gets a playerCountries value whatever its
      // __typename.
      val _playerCountries = PlayerCountriesImpl_ResponseAdapter.PlayerCountries.fromJson(reader, customScalarAdapters)

      // __typename, name, fieldPosition and ubersetzer are all required; the first missing one
      // makes !! throw before anything is built.
      return ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Player(
        __typename = ___typename!!,
        name = _name!!,
        fieldPosition = _fieldPosition!!,
        ubersetzer = _ubersetzer!!,
        playerCountries = _playerCountries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("fieldPosition")
      Position_ResponseAdapter.toJson(writer, customScalarAdapters, value.fieldPosition)
      writer.name("ubersetzer")
      Ubersetzer1.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
      // The fragment's fields are written into the player object after ubersetzer, under no name
      // of their own.
      PlayerCountriesImpl_ResponseAdapter.PlayerCountries.toJson(writer, customScalarAdapters, value.playerCountries)
    }
  }

  object Ubersetzer1 : Adapter<ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Ubersetzer1> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsId", "sportsTag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Ubersetzer1 {
      var _sportsId: Int? = null
      var _sportsTag: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sportsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sportsTag = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing here is required: either id is null when it is absent or JSON null.
      return ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Ubersetzer1(
        sportsId = _sportsId,
        sportsTag = _sportsTag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Ubersetzer1) {
      writer.name("sportsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsId)
      writer.name("sportsTag")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsTag)
    }
  }

  object Stat : Adapter<ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Stat> {
    /**
     * All five counters are nullable, so a stat object with none of them still parses into a Stat
     * whose fields are all null.
     */
    private val RESPONSE_NAMES: List<String> = listOf("minutesPlayed", "goalsScored", "assists", "yellowCards", "redCards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Stat {
      var _minutesPlayed: Int? = null
      var _goalsScored: Int? = null
      var _assists: Int? = null
      var _yellowCards: Int? = null
      var _redCards: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _minutesPlayed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _goalsScored = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _assists = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _yellowCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _redCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Stat(
        minutesPlayed = _minutesPlayed,
        goalsScored = _goalsScored,
        assists = _assists,
        yellowCards = _yellowCards,
        redCards = _redCards
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamPlayerStats.Stat) {
      // Null counters are written as JSON null, so all five names always appear.
      writer.name("minutesPlayed")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minutesPlayed)
      writer.name("goalsScored")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.goalsScored)
      writer.name("assists")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.assists)
      writer.name("yellowCards")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.yellowCards)
      writer.name("redCards")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.redCards)
    }
  }
}
