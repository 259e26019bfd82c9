/*
 * Parses the FavoriteGroupTournamentData fragment, whose fields depend on the concrete GraphQL
 * type. The top adapter reads __typename, and only for mcFavoriteFootballGroup does it rewind so
 * that OnMcFavoriteFootballGroup can read the group's flags, tournament and matches from the same
 * object. Tournament and Match follow the same two-pass pattern: each reads __typename, rewinds,
 * and hands the object to the TournamentData or MatchWithBettingData fragment adapter.
 * Serialization reverses this, writing __typename first and then the fragment fields flat into the
 * same object.
 */
package ru.pelrorex.graphql.matchcenter.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import ru.pelrorex.graphql.matchcenter.fragment.FavoriteGroupTournamentData as FavoriteGroupTournamentDataModel

object FavoriteGroupTournamentDataImpl_ResponseAdapter {
  object FavoriteGroupTournamentData : Adapter<FavoriteGroupTournamentDataModel> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteGroupTournamentDataModel  {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException with this message when the key is absent. It runs
      // before any fragment is read, because the type condition below needs the name.
      check(__typename != null) {
        "__typename was not found"
      }

      var onMcFavoriteFootballGroup: FavoriteGroupTournamentDataModel.OnMcFavoriteFootballGroup? = null
      // The condition holds when __typename is in the possibleTypes list. Its only entry is
      // mcFavoriteFootballGroup, so any other typename leaves onMcFavoriteFootballGroup null and
      // the rest of the object unread.
      if (possibleTypes("mcFavoriteFootballGroup").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The rewind is reached only inside this branch, so objects of any other type are read
        // just once.
        reader.rewind()
        onMcFavoriteFootballGroup = OnMcFavoriteFootballGroup.fromJson(reader, customScalarAdapters)
      }
      return FavoriteGroupTournamentDataModel(
        __typename = __typename,
        onMcFavoriteFootballGroup = onMcFavoriteFootballGroup,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteGroupTournamentDataModel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The inline fragment's fields are written only when present, so a model built from another
      // typename serializes to __typename alone.
      if (value.onMcFavoriteFootballGroup != null) {
        OnMcFavoriteFootballGroup.toJson(writer, customScalarAdapters, value.onMcFavoriteFootballGroup)
      }
    }
  }

  object OnMcFavoriteFootballGroup : Adapter<FavoriteGroupTournamentDataModel.OnMcFavoriteFootballGroup> {
    private val RESPONSE_NAMES: List<String> = listOf("isTournament", "isCommonGroup", "tournament", "matches")

    /**
     * isTournament, isCommonGroup and matches are required, and their !! throws if absent;
     * tournament may be missing or JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteGroupTournamentDataModel.OnMcFavoriteFootballGroup  {
      var isTournament: Boolean? = null
      var isCommonGroup: Boolean? = null
      var tournament: FavoriteGroupTournamentDataModel.Tournament? = null
      var matches: List<FavoriteGroupTournamentDataModel.Match>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isTournament = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isCommonGroup = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the tournament object because Tournament.fromJson rewinds it.
          2 -> tournament = Tournament.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array, sending each element through the buffered Match adapter; an
          // empty array gives an empty list.
          3 -> matches = Match.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoriteGroupTournamentDataModel.OnMcFavoriteFootballGroup(
        isTournament = isTournament!!,
        isCommonGroup = isCommonGroup!!,
        tournament = tournament,
        matches = matches!!
      )
    }

    /**
     * Writes the four fields in the order of RESPONSE_NAMES, using the same adapter chains as
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteGroupTournamentDataModel.OnMcFavoriteFootballGroup) {
      writer.name("isTournament")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTournament)

      writer.name("isCommonGroup")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCommonGroup)

      writer.name("tournament")
      Tournament.obj(true).nullable().toJson(writer, customScalarAdapters, value.tournament)

      writer.name("matches")
      Match.obj(true).list().toJson(writer, customScalarAdapters, value.matches)
    }
  }

  object Tournament : Adapter<FavoriteGroupTournamentDataModel.Tournament> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass only captures __typename; the TournamentData fragment then gets the object
     * from its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteGroupTournamentDataModel.Tournament {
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

      // Returns to the first key so that the fragment sees every field, including those the first
      // pass skipped.
      reader.rewind()
      val tournamentData = TournamentDataImpl_ResponseAdapter.TournamentData.fromJson(reader, customScalarAdapters)
      return FavoriteGroupTournamentDataModel.Tournament(
        __typename = __typename,
        tournamentData = tournamentData,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteGroupTournamentDataModel.Tournament) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TournamentDataImpl_ResponseAdapter.TournamentData.toJson(writer, customScalarAdapters, value.tournamentData)
    }
  }

  object Match : Adapter<FavoriteGroupTournamentDataModel.Match> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Mirrors Tournament, but delegates to the MatchWithBettingData fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteGroupTournamentDataModel.Match {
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

      reader.rewind()
      val matchWithBettingData = MatchWithBettingDataImpl_ResponseAdapter.MatchWithBettingData.fromJson(reader, customScalarAdapters)
      return FavoriteGroupTournamentDataModel.Match(
        __typename = __typename,
        matchWithBettingData = matchWithBettingData,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteGroupTournamentDataModel.Match) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename flat in the same object, with no key of their own.
      MatchWithBettingDataImpl_ResponseAdapter.MatchWithBettingData.toJson(writer, customScalarAdapters, value.matchWithBettingData)
    }
  }
}
