/*
 * Converts the JSON response of MatchCenterTournamentsMatchesQuery to and from its Kotlin model,
 * with one adapter object per nesting level. Data holds matchCenterQueries, which holds
 * getMatches, whose views list holds typed blocks, and each football block lists tournaments with
 * a tournament object and its matches. Every fromJson loops on reader.selectName over its
 * RESPONSE_NAMES, keeps the matched values in local nullables and builds the model only after the
 * loop ends. View, Tournament1 and Match read __typename first and then rewind the reader so that
 * a type-condition or fragment adapter can read the same object again, which is why their callers
 * wrap them with obj(true).
 */
package ru.pelrorex.graphql.matchcenter.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.variable
import ru.pelrorex.graphql.matchcenter.fragment.MatchWithBettingDataImpl_ResponseAdapter
import ru.pelrorex.graphql.matchcenter.fragment.TournamentData
import ru.pelrorex.graphql.matchcenter.fragment.TournamentDataImpl_ResponseAdapter
import ru.pelrorex.graphql.matchcenter.MatchCenterTournamentsMatchesQuery

public object MatchCenterTournamentsMatchesQuery_ResponseAdapter {
  public object Data : Adapter<MatchCenterTournamentsMatchesQuery.Data> {
    /**
     * The index a key has in RESPONSE_NAMES is the number selectName returns for it, so this list
     * and the when branches below must stay in the same order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("matchCenterQueries")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterTournamentsMatchesQuery.Data {
      var _matchCenterQueries: MatchCenterTournamentsMatchesQuery.MatchCenterQueries? = null

      // The loop reads keys until selectName returns an index with no branch, such as at the end
      // of the object, so the keys may arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // matchCenterQueries may be JSON null or absent, and either way Data is built with null
          // instead of failing.
          0 -> _matchCenterQueries = MatchCenterQueries.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterTournamentsMatchesQuery.Data(
        matchCenterQueries = _matchCenterQueries
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterTournamentsMatchesQuery.Data,
    ) {
      writer.name("matchCenterQueries")
      // Because of nullable(), a null matchCenterQueries is still written, as an explicit JSON
      // null under its key.
      MatchCenterQueries.obj().nullable().toJson(writer, customScalarAdapters, value.matchCenterQueries)
    }
  }

  public object MatchCenterQueries : Adapter<MatchCenterTournamentsMatchesQuery.MatchCenterQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("getMatches")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterTournamentsMatchesQuery.MatchCenterQueries {
      var _getMatches: MatchCenterTournamentsMatchesQuery.GetMatches? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getMatches = GetMatches.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterTournamentsMatchesQuery.MatchCenterQueries(
        getMatches = _getMatches
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterTournamentsMatchesQuery.MatchCenterQueries,
    ) {
      writer.name("getMatches")
      GetMatches.obj().nullable().toJson(writer, customScalarAdapters, value.getMatches)
    }
  }

  public object GetMatches : Adapter<MatchCenterTournamentsMatchesQuery.GetMatches> {
    private val RESPONSE_NAMES: List<String> = listOf("views")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterTournamentsMatchesQuery.GetMatches {
      var _views: List<MatchCenterTournamentsMatchesQuery.View>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list and its elements are non-null, and View is wrapped with obj(true) because
          // View.fromJson rewinds the reader to read the same object twice, which needs the object
          // buffered.
          0 -> _views = View.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // views is required, so if the key never appeared the !! throws NullPointerException.
      return MatchCenterTournamentsMatchesQuery.GetMatches(
        views = _views!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterTournamentsMatchesQuery.GetMatches,
    ) {
      writer.name("views")
      View.obj(true).list().toJson(writer, customScalarAdapters, value.views)
    }
  }

  public object View : Adapter<MatchCenterTournamentsMatchesQuery.View> {
    /**
     * Only __typename is read in the first pass, and the football-specific fields are left to
     * OnMcViewFootball.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterTournamentsMatchesQuery.View {
      var __typename: String? = null
      // Stays null for any typename that fails the type condition below.
      var onMcViewFootball: MatchCenterTournamentsMatchesQuery.OnMcViewFootball? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when __typename is absent, since the type condition cannot be
      // tested without it.
      check(__typename != null) {
        "__typename was not found"
      }

      // For example, __typename "mcViewFootball" passes and the tournaments are read, while any
      // other typename gives a View with only __typename set.
      if (possibleTypes("mcViewFootball").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Returns to the object's start so that OnMcViewFootball can read tournaments, which the
        // first pass did not consume.
        reader.rewind()
        onMcViewFootball = OnMcViewFootball.fromJson(reader, customScalarAdapters)
      }

      return MatchCenterTournamentsMatchesQuery.View(
        __typename = __typename,
        onMcViewFootball = onMcViewFootball
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterTournamentsMatchesQuery.View,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The football fields go into the same JSON object as __typename, without a key of their
      // own, matching how fromJson reads them.
      if (value.onMcViewFootball != null) {
        OnMcViewFootball.toJson(writer, customScalarAdapters, value.onMcViewFootball)
      }
    }
  }

  public object OnMcViewFootball : Adapter<MatchCenterTournamentsMatchesQuery.OnMcViewFootball> {
    private val RESPONSE_NAMES: List<String> = listOf("tournaments")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterTournamentsMatchesQuery.OnMcViewFootball {
      var _tournaments: List<MatchCenterTournamentsMatchesQuery.Tournament>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Tournament needs no buffering because its fromJson never rewinds, while its own
          // tournament and matches entries are buffered one level down.
          0 -> _tournaments = Tournament.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterTournamentsMatchesQuery.OnMcViewFootball(
        tournaments = _tournaments!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterTournamentsMatchesQuery.OnMcViewFootball,
    ) {
      writer.name("tournaments")
      Tournament.obj().list().toJson(writer, customScalarAdapters, value.tournaments)
    }
  }

  public object Tournament : Adapter<MatchCenterTournamentsMatchesQuery.Tournament> {
    /**
     * All four keys are required, and their positions here give the branch numbers 0 to 3.
     */
    private val RESPONSE_NAMES: List<String> = listOf("matchesCount", "liveMatchesCount", "tournament", "matches")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterTournamentsMatchesQuery.Tournament {
      var _matchesCount: Int? = null
      var _liveMatchesCount: Int? = null
      var _tournament: MatchCenterTournamentsMatchesQuery.Tournament1? = null
      var _matches: List<MatchCenterTournamentsMatchesQuery.Match>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _matchesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _liveMatchesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Both tournament and matches use obj(true) because Tournament1 and Match each rewind
          // the reader.
          2 -> _tournament = Tournament1.obj(true).fromJson(reader, customScalarAdapters)
          3 -> _matches = Match.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If any of the four keys is missing from the JSON, its !! throws NullPointerException, so a
      // partial Tournament is never built.
      return MatchCenterTournamentsMatchesQuery.Tournament(
        matchesCount = _matchesCount!!,
        liveMatchesCount = _liveMatchesCount!!,
        tournament = _tournament!!,
        matches = _matches!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterTournamentsMatchesQuery.Tournament,
    ) {
      writer.name("matchesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.matchesCount)

      writer.name("liveMatchesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.liveMatchesCount)

      writer.name("tournament")
      Tournament1.obj(true).toJson(writer, customScalarAdapters, value.tournament)

      writer.name("matches")
      Match.obj(true).list().toJson(writer, customScalarAdapters, value.matches)
    }
  }

  public object Tournament1 : Adapter<MatchCenterTournamentsMatchesQuery.Tournament1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterTournamentsMatchesQuery.Tournament1 {
      var __typename: String? = null
      var _id: String? = null
      // This is filled only by the fragment adapter, never by the key loop, so it has no entry in
      // RESPONSE_NAMES.
      var _tournamentData: TournamentData? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Unlike View, the test here is the operation variable withTournamentData and not the
      // typename. When the query runs with it true the fragment is read; otherwise tournamentData
      // stays null whatever the typename.
      if (variable("withTournamentData").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Rewinds so that the TournamentData fragment adapter reads the object from its start,
        // including keys the loop above did not match.
        reader.rewind()
        _tournamentData = TournamentDataImpl_ResponseAdapter.TournamentData.fromJson(reader, customScalarAdapters)
      }

      // id is required and fails with NullPointerException when absent, while tournamentData may
      // be null.
      return MatchCenterTournamentsMatchesQuery.Tournament1(
        __typename = __typename,
        id = _id!!,
        tournamentData = _tournamentData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterTournamentsMatchesQuery.Tournament1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's fields are merged into the same JSON object, after id, and only when
      // present.
      if (value.tournamentData != null) {
        TournamentDataImpl_ResponseAdapter.TournamentData.toJson(writer, customScalarAdapters, value.tournamentData)
      }
    }
  }

  public object Match : Adapter<MatchCenterTournamentsMatchesQuery.Match> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterTournamentsMatchesQuery.Match {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // There is no condition here: every Match reads the MatchWithBettingData fragment, so its
      // model field is always set.
      reader.rewind()
      val matchWithBettingData = MatchWithBettingDataImpl_ResponseAdapter.MatchWithBettingData.fromJson(reader, customScalarAdapters)

      return MatchCenterTournamentsMatchesQuery.Match(
        __typename = __typename,
        matchWithBettingData = matchWithBettingData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterTournamentsMatchesQuery.Match,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same JSON object instead of under a
      // separate key.
      MatchWithBettingDataImpl_ResponseAdapter.MatchWithBettingData.toJson(writer, customScalarAdapters, value.matchWithBettingData)
    }
  }
}
