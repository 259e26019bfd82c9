/*
 * Converts the JSON response of GetTournamentInfoQuery into its Kotlin model and back, with one
 * adapter object per nested selection. Reading starts at Data and goes down through statQueries,
 * football, tournament, currentSeason, stages and tree, each level handing off to the next through
 * obj(), list() and nullable() wrappers. Each fromJson collects fields into local nullable
 * variables while selectName matches a listed name, then builds the model. Each toJson writes the
 * same names in list order.
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.match.GetTournamentInfoQuery
import ru.pelrorex.graphql.match.fragment.TournamentShortImpl_ResponseAdapter
import ru.pelrorex.graphql.type.adapter.stageType_ResponseAdapter
import ru.pelrorex.graphql.type.stageType

object GetTournamentInfoQuery_ResponseAdapter {
  object CurrentSeason : Adapter<GetTournamentInfoQuery.CurrentSeason> {
    /**
     * The positions here match the when branches below, so 0 means id and 1 means stages.
     * Reordering this list without the branches would swap the two fields.
     */
    private val RESPONSE_NAMES = listOf("id", "stages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTournamentInfoQuery.CurrentSeason {
      var id: String? = null
      var list2: List<GetTournamentInfoQuery.Stage>? = null
      // Fields may arrive in any order. The loop keeps assigning until selectName returns an index
      // that has no branch, and then it stops.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads each stage object and list() reads the array around them, so a stages
          // array with two entries gives a two-item list.
          1 -> list2 =
              GetTournamentInfoQuery_ResponseAdapter.Stage.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and stages are required. If either key was never read, its variable is still null
      // and the !! throws instead of building a partial season.
      return GetTournamentInfoQuery.CurrentSeason(
        id = id!!,
        stages = list2!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTournamentInfoQuery.CurrentSeason,
    ) {
      // Only the name and value pairs are written here. The braces around the object come from the
      // obj() wrapper used by whichever adapter calls this one.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("stages")
      GetTournamentInfoQuery_ResponseAdapter.Stage.obj().list().toJson(writer, customScalarAdapters, value.stages)
    }
  }

  /**
   * This is the root of the response. Parsing begins here and reaches every other adapter through
   * statQueries.
   */
  object Data : Adapter<GetTournamentInfoQuery.Data> {
    private val RESPONSE_NAMES = listOf("statQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTournamentInfoQuery.Data {
      var statQueries: GetTournamentInfoQuery.StatQueries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statQueries =
              GetTournamentInfoQuery_ResponseAdapter.StatQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // statQueries is required, so a response without it fails here with the !! rather than
      // returning empty data.
      return GetTournamentInfoQuery.Data(
        statQueries = statQueries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTournamentInfoQuery.Data,
    ) {
      writer.name("statQueries")
      GetTournamentInfoQuery_ResponseAdapter.StatQueries.obj().toJson(writer, customScalarAdapters, value.statQueries)
    }
  }

  object Football : Adapter<GetTournamentInfoQuery.Football> {
    private val RESPONSE_NAMES = listOf("tournament")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTournamentInfoQuery.Football {
      var tournament: GetTournamentInfoQuery.Tournament? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) asks for the buffered object form, which Tournament needs because its
          // fromJson rewinds the reader. nullable() lets a JSON null tournament come through as a
          // null property.
          0 -> tournament = GetTournamentInfoQuery_ResponseAdapter.Tournament.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the required fields elsewhere, tournament has no !!, so a missing or null key gives
      // a Football whose tournament is null.
      return GetTournamentInfoQuery.Football(
        tournament = tournament
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTournamentInfoQuery.Football,
    ) {
      writer.name("tournament")
      // The write uses the same obj(true).nullable() chain as the read, so a null tournament goes
      // out as JSON null.
      GetTournamentInfoQuery_ResponseAdapter.Tournament.obj(true).nullable().toJson(writer, customScalarAdapters, value.tournament)
    }
  }

  object Logo : Adapter<GetTournamentInfoQuery.Logo> {
    private val RESPONSE_NAMES = listOf("resize")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTournamentInfoQuery.Logo {
      var resize: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> resize = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // resize is required, so a logo object without it makes the !! throw.
      return GetTournamentInfoQuery.Logo(
        resize = resize!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTournamentInfoQuery.Logo,
    ) {
      writer.name("resize")
      StringAdapter.toJson(writer, customScalarAdapters, value.resize)
    }
  }

  object Stage : Adapter<GetTournamentInfoQuery.Stage> {
    private val RESPONSE_NAMES = listOf("type", "tree")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTournamentInfoQuery.Stage {
      var type: stageType? = null
      var tree: GetTournamentInfoQuery.Tree? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type goes through the shared stageType adapter rather than StringAdapter, so the
          // stored value is a stageType.
          0 -> type = stageType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> tree = GetTournamentInfoQuery_ResponseAdapter.Tree.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // type must be present, but tree may be missing or null. For example, an object with a type
      // and "tree": null gives a Stage whose tree is null.
      return GetTournamentInfoQuery.Stage(
        type = type!!,
        tree = tree
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTournamentInfoQuery.Stage,
    ) {
      writer.name("type")
      stageType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("tree")
      GetTournamentInfoQuery_ResponseAdapter.Tree.obj().nullable().toJson(writer, customScalarAdapters, value.tree)
    }
  }

  object StatQueries : Adapter<GetTournamentInfoQuery.StatQueries> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTournamentInfoQuery.StatQueries {
      var football: GetTournamentInfoQuery.Football? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // football is read with plain obj() and is required, so within this chain only the
          // tournament inside it may be null.
          0 -> football = GetTournamentInfoQuery_ResponseAdapter.Football.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTournamentInfoQuery.StatQueries(
        football = football!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTournamentInfoQuery.StatQueries,
    ) {
      writer.name("football")
      GetTournamentInfoQuery_ResponseAdapter.Football.obj().toJson(writer, customScalarAdapters, value.football)
    }
  }

  object Tournament : Adapter<GetTournamentInfoQuery.Tournament> {
    /**
     * __typename is listed alongside the selected fields, so the first pass reads it like any
     * other key.
     */
    private val RESPONSE_NAMES = listOf("__typename", "type", "logo", "currentSeason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTournamentInfoQuery.Tournament {
      var __typename: String? = null
      var type: String? = null
      var logo: GetTournamentInfoQuery.Logo? = null
      var currentSeason: GetTournamentInfoQuery.CurrentSeason? = null
      // The first pass fills only the four listed keys. The fragment is read in a second pass
      // after the rewind below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = GetTournamentInfoQuery_ResponseAdapter.Logo.obj().fromJson(reader, customScalarAdapters)
          3 -> currentSeason =
              GetTournamentInfoQuery_ResponseAdapter.CurrentSeason.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the same object, so parse it again from the start
      reader.rewind()
      // The fragment adapter reads from the rewound reader and returns its own object. That object
      // is stored whole as tournamentShort instead of being merged into the four fields.
      val tournamentShort = TournamentShortImpl_ResponseAdapter.TournamentShort.fromJson(reader,
          customScalarAdapters)
      // __typename, type and logo are required and throw through !! when missing, while
      // currentSeason may stay null.
      return GetTournamentInfoQuery.Tournament(
        __typename = __typename!!,
        type = type!!,
        logo = logo!!,
        currentSeason = currentSeason,
        tournamentShort = tournamentShort
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTournamentInfoQuery.Tournament,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("logo")
      GetTournamentInfoQuery_ResponseAdapter.Logo.obj().toJson(writer, customScalarAdapters, value.logo)
      writer.name("currentSeason")
      GetTournamentInfoQuery_ResponseAdapter.CurrentSeason.obj().nullable().toJson(writer, customScalarAdapters, value.currentSeason)

      // No name is written before this call, so whatever the fragment adapter writes goes into the
      // same JSON object as the four fields above. This mirrors fromJson, which reads both from
      // one object.
      TournamentShortImpl_ResponseAdapter.TournamentShort.toJson(writer, customScalarAdapters,
          value.tournamentShort)
    }
  }

  object Tree : Adapter<GetTournamentInfoQuery.Tree> {
    private val RESPONSE_NAMES = listOf("countRounds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTournamentInfoQuery.Tree {
      var countRounds: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // countRounds is read as a JSON number, so "countRounds": 5 gives a Tree holding 5.
          0 -> countRounds = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // countRounds is required, so a tree object without it throws through the !!.
      return GetTournamentInfoQuery.Tree(
        countRounds = countRounds!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTournamentInfoQuery.Tree,
    ) {
      // Only countRounds is written, matching the single name in RESPONSE_NAMES.
      writer.name("countRounds")
      IntAdapter.toJson(writer, customScalarAdapters, value.countRounds)
    }
  }
}
