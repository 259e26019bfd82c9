/*
 * Converts the GroupTournamentDataNoMatches fragment between JSON and its model using the same
 * two-pass layout as GroupTournamentData, but without a matches list. The outer adapter reads
 * __typename. Only when that type satisfies the mcFootballMatchGroup condition does it rewind and
 * let OnMcFootballMatchGroup read the two counts and the tournament from the same object.
 * Tournament reads its own __typename, rewinds inside its buffered nested object, and delegates to
 * the TournamentData fragment adapter. On writing, each adapter adds its fields to an object its
 * caller has already opened.
 */
package ru.pelrorex.graphql.matchcenter.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import ru.pelrorex.graphql.matchcenter.fragment.GroupTournamentDataNoMatches as GroupTournamentDataNoMatchesModel

public object GroupTournamentDataNoMatchesImpl_ResponseAdapter {
  public object GroupTournamentDataNoMatches : Adapter<GroupTournamentDataNoMatchesModel> {
    /**
     * Just __typename is collected before the type check; the remaining fields wait for the second
     * pass.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GroupTournamentDataNoMatchesModel {
      var __typename: String? = null
      var onMcFootballMatchGroup:
          GroupTournamentDataNoMatchesModel.OnMcFootballMatchGroup? = null
      // Index 0 stores the type name; any other result from selectName ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the type condition cannot be evaluated, so the parse stops with an
      // IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // For __typename "mcFootballMatchGroup" this is true and the group fields are read; for any
      // other type onMcFootballMatchGroup remains null in the result.
      if (possibleTypes("mcFootballMatchGroup").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)) {
        // Going back to the start of this object lets OnMcFootballMatchGroup read keys that the
        // first pass already passed over.
        reader.rewind()
        onMcFootballMatchGroup = OnMcFootballMatchGroup.fromJson(reader, customScalarAdapters)
      }
      return GroupTournamentDataNoMatchesModel(
        __typename = __typename,
        onMcFootballMatchGroup = onMcFootballMatchGroup
      )
    }

    /**
     * Writes into the caller's open object: __typename first, then the inline fragment's fields
     * flattened beside it.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GroupTournamentDataNoMatchesModel,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null here stands for a non-matching type, so nothing beyond __typename is written.
      if (value.onMcFootballMatchGroup != null) {
        OnMcFootballMatchGroup.toJson(writer, customScalarAdapters, value.onMcFootballMatchGroup)
      }
    }
  }

  public object OnMcFootballMatchGroup :
      Adapter<GroupTournamentDataNoMatchesModel.OnMcFootballMatchGroup> {
    /**
     * The positions give the branch indexes below: 0 countTotalMatches, 1 countLiveMatches, 2
     * tournament.
     */
    private val RESPONSE_NAMES: List<String> = listOf("countTotalMatches", "countLiveMatches",
        "tournament")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GroupTournamentDataNoMatchesModel.OnMcFootballMatchGroup {
      var countTotalMatches: Int? = null
      var countLiveMatches: Int? = null
      var tournament: GroupTournamentDataNoMatchesModel.Tournament? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> countTotalMatches = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> countLiveMatches = IntAdapter.fromJson(reader, customScalarAdapters)
          // The buffered wrapper from obj(true) is what lets Tournament rewind within the nested
          // object.
          2 -> tournament = Tournament.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required by the model, so a missing count or tournament makes its !! throw
      // NullPointerException.
      return GroupTournamentDataNoMatchesModel.OnMcFootballMatchGroup(
        countTotalMatches = countTotalMatches!!,
        countLiveMatches = countLiveMatches!!,
        tournament = tournament!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GroupTournamentDataNoMatchesModel.OnMcFootballMatchGroup,
    ) {
      writer.name("countTotalMatches")
      IntAdapter.toJson(writer, customScalarAdapters, value.countTotalMatches)

      writer.name("countLiveMatches")
      IntAdapter.toJson(writer, customScalarAdapters, value.countLiveMatches)

      writer.name("tournament")
      // The obj wrapper supplies the surrounding braces for the tournament object on writing.
      Tournament.obj(true).toJson(writer, customScalarAdapters, value.tournament)
    }
  }

  /**
   * Reads __typename, then rewinds so TournamentData parses the whole tournament object itself.
   */
  public object Tournament : Adapter<GroupTournamentDataNoMatchesModel.Tournament> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GroupTournamentDataNoMatchesModel.Tournament {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Rewinding works within the buffered object that Tournament.obj(true) hands this adapter.
      reader.rewind()
      val tournamentData = TournamentDataImpl_ResponseAdapter.TournamentData.fromJson(reader, customScalarAdapters)
      return GroupTournamentDataNoMatchesModel.Tournament(
        __typename = __typename,
        tournamentData = tournamentData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GroupTournamentDataNoMatchesModel.Tournament,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // TournamentData's fields follow __typename in the same object, matching the single object
      // that fromJson reads.
      TournamentDataImpl_ResponseAdapter.TournamentData.toJson(writer, customScalarAdapters, value.tournamentData)
    }
  }
}
