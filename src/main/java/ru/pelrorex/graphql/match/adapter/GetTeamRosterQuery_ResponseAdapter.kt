/*
 * Turns the JSON response of the team roster query into nested GetTeamRosterQuery objects, and
 * writes such objects back to JSON. Reading goes down one object adapter per level: Data, then
 * statQueries, then football, then an optional team holding lists of players and managers. Each
 * player or manager entry reads its own __typename first, then rewinds and hands the same object
 * to the shared RosterData fragment adapter. Writing retraces the same path, so the field order
 * matches reading.
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.GetTeamRosterQuery
import ru.pelrorex.graphql.match.fragment.RosterDataImpl_ResponseAdapter

object GetTeamRosterQuery_ResponseAdapter {

  public object Data : Adapter<GetTeamRosterQuery.Data> {
    /**
     * The position of each name is the index matched in fromJson, so reordering or inserting names
     * here must be mirrored in the when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("statQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamRosterQuery.Data {
      var _statQueries: GetTeamRosterQuery.StatQueries? = null
      while (true) {
        // Any result other than a listed index ends the loop. Fields are therefore accepted in
        // whatever order they arrive, and a repeated key keeps the last value read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _statQueries =
              StatQueries.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // statQueries is required: if the key never appeared the variable is still null and the !!
      // throws a NullPointerException, failing the whole parse.
      return GetTeamRosterQuery.Data(
        statQueries = _statQueries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeamRosterQuery.Data,
    ) {
      // Only field names and values are written here; the surrounding object is begun and ended by
      // the obj() wrapper that calls this adapter.
      writer.name("statQueries")
      StatQueries.obj().toJson(writer,
          customScalarAdapters, value.statQueries)
    }
  }

  public object StatQueries :
      Adapter<GetTeamRosterQuery.StatQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamRosterQuery.StatQueries {
      var _football: GetTeamRosterQuery.Football? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _football =
              Football.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // football is required in the same way as statQueries above; a missing key throws at this
      // !!.
      return GetTeamRosterQuery.StatQueries(
        football = _football!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeamRosterQuery.StatQueries,
    ) {
      writer.name("football")
      Football.obj().toJson(writer,
          customScalarAdapters, value.football)
    }
  }

  public object Football : Adapter<GetTeamRosterQuery.Football> {
    private val RESPONSE_NAMES: List<String> = listOf("team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamRosterQuery.Football {
      var _team: GetTeamRosterQuery.Team? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // team is wrapped in nullable(), so a JSON null yields a Football whose team is null
          // instead of an error.
          0 -> _team =
              Team.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetTeamRosterQuery.Football(
        team = _team
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeamRosterQuery.Football,
    ) {
      writer.name("team")
      Team.obj().nullable().toJson(writer,
          customScalarAdapters, value.team)
    }
  }

  public object Team : Adapter<GetTeamRosterQuery.Team> {
    /**
     * Index 0 is players and index 1 is managers, matching the two branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("players", "managers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamRosterQuery.Team {
      var _players: List<GetTeamRosterQuery.Player?>? = null
      var _managers: List<GetTeamRosterQuery.Manager?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() sits inside list(), so the array itself is required but each entry may be
          // null: "players": [null, {...}] gives a two-item list whose first item is null.
          // obj(true) buffers each object so that Player can rewind it.
          0 -> _players =
              Player.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          1 -> _managers =
              Manager.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both lists must have been present as keys; an absent one leaves its variable null and the
      // !! throws.
      return GetTeamRosterQuery.Team(
        players = _players!!,
        managers = _managers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeamRosterQuery.Team,
    ) {
      writer.name("players")
      // players is written before managers, the order in RESPONSE_NAMES.
      Player.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.players)

      writer.name("managers")
      Manager.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.managers)
    }
  }

  public object Player : Adapter<GetTeamRosterQuery.Player> {
    /**
     * Only __typename is picked out by name here; every other field of the entry is left for the
     * RosterData fragment adapter to read after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamRosterQuery.Player {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding returns the reader to the start of the buffered object, so RosterData sees all
      // its fields, including those the loop above passed over. This relies on Team wrapping
      // Player with obj(true).
      reader.rewind()
      val rosterData = RosterDataImpl_ResponseAdapter.RosterData.fromJson(reader, customScalarAdapters)
      return GetTeamRosterQuery.Player(
        __typename = __typename!!,
        rosterData = rosterData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeamRosterQuery.Player,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // RosterData writes its fields straight after __typename into the same object, so one flat
      // JSON object results rather than a nested one.
      RosterDataImpl_ResponseAdapter.RosterData.toJson(writer, customScalarAdapters, value.rosterData)
    }
  }

  public object Manager : Adapter<GetTeamRosterQuery.Manager> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamRosterQuery.Manager {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same rewind-then-fragment path as Player; it works because Team wraps Manager with
      // obj(true) as well.
      reader.rewind()
      val rosterData = RosterDataImpl_ResponseAdapter.RosterData.fromJson(reader, customScalarAdapters)
      return GetTeamRosterQuery.Manager(
        __typename = __typename!!,
        rosterData = rosterData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeamRosterQuery.Manager,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      RosterDataImpl_ResponseAdapter.RosterData.toJson(writer, customScalarAdapters, value.rosterData)
    }
  }
}
