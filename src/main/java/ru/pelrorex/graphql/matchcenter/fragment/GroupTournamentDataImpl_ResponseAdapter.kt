/*
 * Converts the GraphQL fragment GroupTournamentData between JSON and its Kotlin model, with one
 * adapter object per level of the model. The outer adapter reads only __typename. When that type
 * satisfies the mcFootballMatchGroup condition, it rewinds and hands the same JSON object to
 * OnMcFootballMatchGroup, which reads two counts and nests Tournament and a list of Match through
 * buffered object adapters. Tournament and Match each read __typename, rewind, and pass the rest
 * of their object to the TournamentData and MatchWithBettingData fragment adapters. No toJson here
 * opens an object of its own; each writes fields into the object its caller has opened.
 */
package ru.pelrorex.graphql.matchcenter.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import ru.pelrorex.graphql.matchcenter.fragment.GroupTournamentData as GroupTournamentDataModel

public object GroupTournamentDataImpl_ResponseAdapter {
  public object GroupTournamentData : Adapter<GroupTournamentDataModel> {
    /**
     * Only __typename is matched in this first pass; the fragment's other fields are read later by
     * OnMcFootballMatchGroup after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GroupTournamentDataModel {
      var __typename: String? = null
      var onMcFootballMatchGroup: GroupTournamentDataModel.OnMcFootballMatchGroup? = null
      // selectName gives the index of the next key found in RESPONSE_NAMES; index 0 stores the
      // type name and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type condition below is decided from __typename, so a response without it cannot be
      // parsed at all.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Tests the runtime type against the fragment's type condition, with the operation variables
      // passed along; __typename "mcFootballMatchGroup" gives true, while any other type gives
      // false and leaves onMcFootballMatchGroup null.
      if (possibleTypes("mcFootballMatchGroup").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)) {
        // The first pass has already moved through this object's keys, so the reader goes back to
        // the object's start and the inline fragment adapter reads its own fields from the same
        // JSON.
        reader.rewind()
        onMcFootballMatchGroup = OnMcFootballMatchGroup.fromJson(reader, customScalarAdapters)
      }
      return GroupTournamentDataModel(
        __typename = __typename,
        onMcFootballMatchGroup = onMcFootballMatchGroup
      )
    }

    /**
     * The inline fragment's fields are written into the same object as __typename, not under a key
     * of their own, which matches how fromJson reads them back from one object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GroupTournamentDataModel,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null inline fragment means the type did not match on reading, so only __typename is
      // written.
      if (value.onMcFootballMatchGroup != null) {
        OnMcFootballMatchGroup.toJson(writer, customScalarAdapters, value.onMcFootballMatchGroup)
      }
    }
  }

  public object OnMcFootballMatchGroup : Adapter<GroupTournamentDataModel.OnMcFootballMatchGroup> {
    /**
     * The order here fixes the branch indexes below: 0 countTotalMatches, 1 countLiveMatches, 2
     * tournament, 3 matches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("countTotalMatches", "countLiveMatches",
        "tournament", "matches")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GroupTournamentDataModel.OnMcFootballMatchGroup {
      var countTotalMatches: Int? = null
      var countLiveMatches: Int? = null
      var tournament: GroupTournamentDataModel.Tournament? = null
      var matches: List<GroupTournamentDataModel.Match>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> countTotalMatches = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> countLiveMatches = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which lets the Tournament adapter rewind within
          // it.
          2 -> tournament = Tournament.obj(true).fromJson(reader, customScalarAdapters)
          // Each element of the matches array is buffered the same way, because Match also
          // rewinds.
          3 -> matches = Match.obj(
              true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are non-null in the model; if any one is absent from the JSON, its !!
      // throws NullPointerException rather than building a partial object.
      return GroupTournamentDataModel.OnMcFootballMatchGroup(
        countTotalMatches = countTotalMatches!!,
        countLiveMatches = countLiveMatches!!,
        tournament = tournament!!,
        matches = matches!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GroupTournamentDataModel.OnMcFootballMatchGroup,
    ) {
      writer.name("countTotalMatches")
      IntAdapter.toJson(writer, customScalarAdapters, value.countTotalMatches)

      writer.name("countLiveMatches")
      IntAdapter.toJson(writer, customScalarAdapters, value.countLiveMatches)

      writer.name("tournament")
      // On writing, the obj wrapper opens and closes the nested tournament object around
      // Tournament.toJson.
      Tournament.obj(true).toJson(writer, customScalarAdapters, value.tournament)

      writer.name("matches")
      Match.obj(true).list().toJson(writer, customScalarAdapters, value.matches)
    }
  }

  /**
   * Two-pass read: __typename first, then a rewind so TournamentData parses the whole tournament
   * object itself.
   */
  public object Tournament : Adapter<GroupTournamentDataModel.Tournament> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GroupTournamentDataModel.Tournament {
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
      // Rewinding depends on the buffered reader that Tournament.obj(true) supplies in
      // OnMcFootballMatchGroup.
      reader.rewind()
      val tournamentData = TournamentDataImpl_ResponseAdapter.TournamentData.fromJson(reader, customScalarAdapters)
      return GroupTournamentDataModel.Tournament(
        __typename = __typename,
        tournamentData = tournamentData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GroupTournamentDataModel.Tournament,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // TournamentData's fields go into the same object right after __typename.
      TournamentDataImpl_ResponseAdapter.TournamentData.toJson(writer, customScalarAdapters, value.tournamentData)
    }
  }

  /**
   * Same two-pass shape as Tournament but delegating to MatchWithBettingData; in the list adapter
   * above it runs once per element of matches.
   */
  public object Match : Adapter<GroupTournamentDataModel.Match> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GroupTournamentDataModel.Match {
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
      // Rewinding depends on the buffering from Match.obj(true) for each list element.
      reader.rewind()
      val matchWithBettingData = MatchWithBettingDataImpl_ResponseAdapter.MatchWithBettingData.fromJson(reader, customScalarAdapters)
      return GroupTournamentDataModel.Match(
        __typename = __typename,
        matchWithBettingData = matchWithBettingData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GroupTournamentDataModel.Match,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // MatchWithBettingData's fields go into the same object right after __typename.
      MatchWithBettingDataImpl_ResponseAdapter.MatchWithBettingData.toJson(writer, customScalarAdapters, value.matchWithBettingData)
    }
  }
}
