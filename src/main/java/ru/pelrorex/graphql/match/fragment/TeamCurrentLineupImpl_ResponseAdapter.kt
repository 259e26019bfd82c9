/*
 * Converts the teamCurrentLineup fragment between JSON and the TeamCurrentLineup model. The outer
 * adapter reads an optional team, an optional lineup list and a required reserve list. Team uses
 * its own Logotype and Ubersetzer adapters. Each lineup or reserve entry reads its __typename,
 * rewinds its buffered object and hands it to LineupPlayerImpl_ResponseAdapter.LineupPlayer, so
 * both lists share one parsing path for players.
 */
package ru.pelrorex.graphql.match.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TeamCurrentLineupImpl_ResponseAdapter {
  /**
   * Reads the teamCurrentLineup fragment (on statTeamMatch): the team, its line-up (aliased from
   * current_lineup) and its reserves (aliased from reserve_players), each entry a lineupPlayer.
   */
  object TeamCurrentLineup : Adapter<ru.pelrorex.graphql.match.fragment.TeamCurrentLineup> {
    /**
     * Index 1 is lineup and index 2 is reserve; the when branches depend on this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("team", "lineup", "reserve")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamCurrentLineup {
      var _team: ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Team? = null
      var _lineup: List<ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Lineup>? = null
      var _reserve: List<ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Reserve>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
          // list().nullable() lets the whole lineup be null while each entry must be an object;
          // obj(true) buffers every entry so Lineup can rewind it.
          1 -> _lineup = Lineup.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // reserve has no nullable() wrapper, so a JSON null here is not read as an empty or
          // missing list.
          2 -> _reserve = Reserve.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only reserve is enforced: a response without the reserve key throws at !!, while missing
      // team or lineup give nulls.
      return ru.pelrorex.graphql.match.fragment.TeamCurrentLineup(
        team = _team,
        lineup = _lineup,
        reserve = _reserve!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamCurrentLineup) {
      writer.name("team")
      Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("lineup")
      Lineup.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.lineup)
      // reserve is written last, after team and lineup, the same order as RESPONSE_NAMES.
      writer.name("reserve")
      Reserve.obj(true).list().toJson(writer, customScalarAdapters, value.reserve)
    }
  }

  object Team : Adapter<ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Team> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "logotype", "ubersetzer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Team {
      var _name: String? = null
      var _logotype: ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Logotype? = null
      var _ubersetzer: ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Ubersetzer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _logotype = Logotype.obj().nullable().fromJson(reader, customScalarAdapters)
          // ubersetzer is required, unlike logotype; a missing key throws at the !! below.
          2 -> _ubersetzer = Ubersetzer.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name and ubersetzer are required and throw at !! when absent; logotype may stay null.
      return ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Team(
        name = _name!!,
        logotype = _logotype,
        ubersetzer = _ubersetzer!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Team) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("logotype")
      Logotype.obj().nullable().toJson(writer, customScalarAdapters, value.logotype)
      writer.name("ubersetzer")
      Ubersetzer.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  object Logotype : Adapter<ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Logotype> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Logotype {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Logotype(
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Logotype) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Ubersetzer : Adapter<ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Ubersetzer> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Ubersetzer {
      var _sportsId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only sportsId is read here, and it may be null or absent without error.
          0 -> _sportsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Ubersetzer(
        sportsId = _sportsId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Ubersetzer) {
      writer.name("sportsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsId)
    }
  }

  object Lineup : Adapter<ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Lineup> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Lineup {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is taken by name; the lineupPlayer fields are left for the fragment
          // adapter after the rewind.
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind relies on TeamCurrentLineup wrapping Lineup with obj(true); it lets
      // LineupPlayer read jersey_number, coordinates and the rest from the same object.
      reader.rewind()
      val _lineupPlayer = LineupPlayerImpl_ResponseAdapter.LineupPlayer.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Lineup(
        __typename = ___typename!!,
        lineupPlayer = _lineupPlayer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Lineup) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // LineupPlayer writes its fields after __typename into the same object, giving a flat entry
      // that Lineup.fromJson can read back.
      LineupPlayerImpl_ResponseAdapter.LineupPlayer.toJson(writer, customScalarAdapters, value.lineupPlayer)
    }
  }

  object Reserve : Adapter<ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Reserve> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Reserve {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same rewind path as Lineup; it relies on TeamCurrentLineup wrapping Reserve with obj(true)
      // too.
      reader.rewind()
      val _lineupPlayer = LineupPlayerImpl_ResponseAdapter.LineupPlayer.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Reserve(
        __typename = ___typename!!,
        lineupPlayer = _lineupPlayer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.TeamCurrentLineup.Reserve) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LineupPlayerImpl_ResponseAdapter.LineupPlayer.toJson(writer, customScalarAdapters, value.lineupPlayer)
    }
  }
}
