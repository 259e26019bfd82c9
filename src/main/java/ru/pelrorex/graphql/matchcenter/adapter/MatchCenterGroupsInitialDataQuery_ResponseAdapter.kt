/*
 * Converts the JSON of MatchCenterGroupsInitialDataQuery into its Kotlin model and back. The path
 * runs from Data through matchCenterQueries and groupMatches, down to a match-of-the-day entry and
 * three lists of tournament groups. matchCenterQueries, groupMatches and matchDay may each be
 * null, while the favoriteView, popularView and otherView lists are required. matchDay and each
 * list element are read as buffered objects: their adapters first take __typename, then rewind and
 * pass the whole object to the fragment adapters imported from the fragment package. Which
 * fragments of matchDay are filled depends on both its typename and the matchOfDayWithCoefs
 * operation variable found in the adapter context of customScalarAdapters.
 */
package ru.pelrorex.graphql.matchcenter.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.variable
import ru.pelrorex.graphql.matchcenter.fragment.BettingOddsData
import ru.pelrorex.graphql.matchcenter.fragment.BettingOddsDataImpl_ResponseAdapter
import ru.pelrorex.graphql.matchcenter.fragment.BettingOddsPromoData
import ru.pelrorex.graphql.matchcenter.fragment.BettingOddsPromoDataImpl_ResponseAdapter
import ru.pelrorex.graphql.matchcenter.fragment.FavoriteGroupTournamentDataImpl_ResponseAdapter
import ru.pelrorex.graphql.matchcenter.fragment.GroupTournamentDataImpl_ResponseAdapter
import ru.pelrorex.graphql.matchcenter.fragment.GroupTournamentDataNoMatchesImpl_ResponseAdapter
import ru.pelrorex.graphql.matchcenter.fragment.MatchData
import ru.pelrorex.graphql.matchcenter.fragment.MatchDataImpl_ResponseAdapter
import ru.pelrorex.graphql.matchcenter.MatchCenterGroupsInitialDataQuery

public object MatchCenterGroupsInitialDataQuery_ResponseAdapter {
  public object Data : Adapter<MatchCenterGroupsInitialDataQuery.Data> {
    /**
     * The single entry is at index 0, the number the when-branch in fromJson matches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("matchCenterQueries")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterGroupsInitialDataQuery.Data {
      var _matchCenterQueries: MatchCenterGroupsInitialDataQuery.MatchCenterQueries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing matchCenterQueries gives a Data whose matchCenterQueries is null,
          // and no deeper adapter runs.
          0 -> _matchCenterQueries = MatchCenterQueries.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterGroupsInitialDataQuery.Data(
        matchCenterQueries = _matchCenterQueries
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterGroupsInitialDataQuery.Data,
    ) {
      writer.name("matchCenterQueries")
      // A null matchCenterQueries is written as an explicit JSON null, not left out.
      MatchCenterQueries.obj().nullable().toJson(writer, customScalarAdapters, value.matchCenterQueries)
    }
  }

  public object MatchCenterQueries : Adapter<MatchCenterGroupsInitialDataQuery.MatchCenterQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("groupMatches")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterGroupsInitialDataQuery.MatchCenterQueries {
      var _groupMatches: MatchCenterGroupsInitialDataQuery.GroupMatches? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // groupMatches may also be null or absent, in which case none of the day or list
          // adapters below are used.
          0 -> _groupMatches = GroupMatches.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterGroupsInitialDataQuery.MatchCenterQueries(
        groupMatches = _groupMatches
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterGroupsInitialDataQuery.MatchCenterQueries,
    ) {
      writer.name("groupMatches")
      GroupMatches.obj().nullable().toJson(writer, customScalarAdapters, value.groupMatches)
    }
  }

  public object GroupMatches : Adapter<MatchCenterGroupsInitialDataQuery.GroupMatches> {
    /**
     * Indices 0 to 3 in this list correspond to the four when-branches in fromJson, so the order
     * here and there must match.
     */
    private val RESPONSE_NAMES: List<String> = listOf("matchDay", "favoriteView", "popularView", "otherView")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterGroupsInitialDataQuery.GroupMatches {
      var _matchDay: MatchCenterGroupsInitialDataQuery.MatchDay? = null
      var _favoriteView: List<MatchCenterGroupsInitialDataQuery.FavoriteView>? = null
      var _popularView: List<MatchCenterGroupsInitialDataQuery.PopularView>? = null
      var _otherView: List<MatchCenterGroupsInitialDataQuery.OtherView>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the matchDay object so MatchDay.fromJson can rewind and reread it
          // once for each fragment it selects. nullable() maps JSON null to a null matchDay.
          0 -> _matchDay = MatchDay.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // list() reads the JSON array element by element. Each element is buffered in the same
          // way because FavoriteView rewinds after reading __typename. A JSON null instead of an
          // array is not accepted here.
          1 -> _favoriteView = FavoriteView.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> _popularView = PopularView.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> _otherView = OtherView.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The three lists must be present, though they may be empty; a missing key throws
      // NullPointerException. matchDay alone may stay null.
      return MatchCenterGroupsInitialDataQuery.GroupMatches(
        matchDay = _matchDay,
        favoriteView = _favoriteView!!,
        popularView = _popularView!!,
        otherView = _otherView!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterGroupsInitialDataQuery.GroupMatches,
    ) {
      writer.name("matchDay")
      // The same wrappers used for reading are used for writing, so matchDay is written as JSON
      // null when absent, and each list is written as an array.
      MatchDay.obj(true).nullable().toJson(writer, customScalarAdapters, value.matchDay)

      writer.name("favoriteView")
      FavoriteView.obj(true).list().toJson(writer, customScalarAdapters, value.favoriteView)

      writer.name("popularView")
      PopularView.obj(true).list().toJson(writer, customScalarAdapters, value.popularView)

      writer.name("otherView")
      OtherView.obj(true).list().toJson(writer, customScalarAdapters, value.otherView)
    }
  }

  public object MatchDay : Adapter<MatchCenterGroupsInitialDataQuery.MatchDay> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterGroupsInitialDataQuery.MatchDay {
      // Everything apart from __typename starts as null and is set only by the conditional
      // fragment reads below.
      var __typename: String? = null
      var onStatMatch: MatchCenterGroupsInitialDataQuery.OnStatMatch? = null
      var matchData: MatchData? = null
      var bettingOddsData: BettingOddsData? = null
      var bettingOddsPromoData: BettingOddsPromoData? = null

      // This first pass looks only for __typename. Fragment fields are read later, after the
      // reader is rewound.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without a typename the statMatch checks cannot be decided, so a missing one throws
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // This check and the next one both test for statMatch. One typename therefore fills both
      // onStatMatch and matchData, or neither of them. Each read starts again from the beginning
      // of the same buffered object.
      if (possibleTypes("statMatch").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onStatMatch = OnStatMatch.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("statMatch").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        matchData = MatchDataImpl_ResponseAdapter.MatchData.fromJson(reader, customScalarAdapters)
      }

      // These two checks ignore the typename and depend only on the matchOfDayWithCoefs variable.
      // For example, with typename statMatch and the variable false, onStatMatch and matchData are
      // filled and both betting fields stay null. With the variable true, all four are filled.
      // With another typename and the variable true, only the two betting fields are filled.
      if (variable("matchOfDayWithCoefs").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        bettingOddsData = BettingOddsDataImpl_ResponseAdapter.BettingOddsData.fromJson(reader, customScalarAdapters)
      }

      if (variable("matchOfDayWithCoefs").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        bettingOddsPromoData = BettingOddsPromoDataImpl_ResponseAdapter.BettingOddsPromoData.fromJson(reader, customScalarAdapters)
      }

      return MatchCenterGroupsInitialDataQuery.MatchDay(
        __typename = __typename,
        onStatMatch = onStatMatch,
        matchData = matchData,
        bettingOddsData = bettingOddsData,
        bettingOddsPromoData = bettingOddsPromoData
      )
    }

    /**
     * Writing does not re-evaluate any type or variable condition. It relies only on which
     * fragment values are non-null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterGroupsInitialDataQuery.MatchDay,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null fragment writes its fields straight into the matchDay object after
      // __typename, with no nested key, matching the flat object the fragments were read from.
      if (value.onStatMatch != null) {
        OnStatMatch.toJson(writer, customScalarAdapters, value.onStatMatch)
      }
      if (value.matchData != null) {
        MatchDataImpl_ResponseAdapter.MatchData.toJson(writer, customScalarAdapters, value.matchData)
      }
      if (value.bettingOddsData != null) {
        BettingOddsDataImpl_ResponseAdapter.BettingOddsData.toJson(writer, customScalarAdapters, value.bettingOddsData)
      }
      if (value.bettingOddsPromoData != null) {
        BettingOddsPromoDataImpl_ResponseAdapter.BettingOddsPromoData.toJson(writer, customScalarAdapters, value.bettingOddsPromoData)
      }
    }
  }

  public object OnStatMatch : Adapter<MatchCenterGroupsInitialDataQuery.OnStatMatch> {
    private val RESPONSE_NAMES: List<String> = listOf("season")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterGroupsInitialDataQuery.OnStatMatch {
      var _season: MatchCenterGroupsInitialDataQuery.Season? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Within the statMatch case, season is required; a missing key throws
          // NullPointerException.
          0 -> _season = Season.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterGroupsInitialDataQuery.OnStatMatch(
        season = _season!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterGroupsInitialDataQuery.OnStatMatch,
    ) {
      writer.name("season")
      Season.obj().toJson(writer, customScalarAdapters, value.season)
    }
  }

  public object Season : Adapter<MatchCenterGroupsInitialDataQuery.Season> {
    private val RESPONSE_NAMES: List<String> = listOf("tournament")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterGroupsInitialDataQuery.Season {
      var _tournament: MatchCenterGroupsInitialDataQuery.Tournament? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // tournament is read as a plain object and must be present for the Season to be built.
          0 -> _tournament = Tournament.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterGroupsInitialDataQuery.Season(
        tournament = _tournament!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterGroupsInitialDataQuery.Season,
    ) {
      writer.name("tournament")
      Tournament.obj().toJson(writer, customScalarAdapters, value.tournament)
    }
  }

  public object Tournament : Adapter<MatchCenterGroupsInitialDataQuery.Tournament> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterGroupsInitialDataQuery.Tournament {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is required; a tournament object without it throws NullPointerException when the
          // Tournament is constructed.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterGroupsInitialDataQuery.Tournament(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterGroupsInitialDataQuery.Tournament,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object FavoriteView : Adapter<MatchCenterGroupsInitialDataQuery.FavoriteView> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterGroupsInitialDataQuery.FavoriteView {
      // The typename is the only field this adapter reads itself. Everything else comes from
      // FavoriteGroupTournamentData.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike matchDay, a list element's typename only needs to exist here. It does not choose
      // between fragments.
      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment is read unconditionally: whatever the typename, the whole element is reread
      // from its start by the fragment adapter. This works only because GroupMatches wraps each
      // element with obj(true).
      reader.rewind()
      val favoriteGroupTournamentData = FavoriteGroupTournamentDataImpl_ResponseAdapter.FavoriteGroupTournamentData.fromJson(reader, customScalarAdapters)

      return MatchCenterGroupsInitialDataQuery.FavoriteView(
        __typename = __typename,
        favoriteGroupTournamentData = favoriteGroupTournamentData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterGroupsInitialDataQuery.FavoriteView,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the element's object directly after __typename,
      // without a key of its own.
      FavoriteGroupTournamentDataImpl_ResponseAdapter.FavoriteGroupTournamentData.toJson(writer, customScalarAdapters, value.favoriteGroupTournamentData)
    }
  }

  public object PopularView : Adapter<MatchCenterGroupsInitialDataQuery.PopularView> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterGroupsInitialDataQuery.PopularView {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A popularView element with no __typename throws IllegalStateException, which aborts
      // parsing of the whole list.
      check(__typename != null) {
        "__typename was not found"
      }

      // Every popularView element, whatever its typename, is handed in full to GroupTournamentData
      // after rewinding.
      reader.rewind()
      val groupTournamentData = GroupTournamentDataImpl_ResponseAdapter.GroupTournamentData.fromJson(reader, customScalarAdapters)

      return MatchCenterGroupsInitialDataQuery.PopularView(
        __typename = __typename,
        groupTournamentData = groupTournamentData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterGroupsInitialDataQuery.PopularView,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // GroupTournamentData supplies the rest of the element's fields in the same JSON object.
      GroupTournamentDataImpl_ResponseAdapter.GroupTournamentData.toJson(writer, customScalarAdapters, value.groupTournamentData)
    }
  }

  public object OtherView : Adapter<MatchCenterGroupsInitialDataQuery.OtherView> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterGroupsInitialDataQuery.OtherView {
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

      // otherView elements follow the same unconditional path but use
      // GroupTournamentDataNoMatches, which keeps them a different model type from popularView
      // elements.
      reader.rewind()
      val groupTournamentDataNoMatches = GroupTournamentDataNoMatchesImpl_ResponseAdapter.GroupTournamentDataNoMatches.fromJson(reader, customScalarAdapters)

      return MatchCenterGroupsInitialDataQuery.OtherView(
        __typename = __typename,
        groupTournamentDataNoMatches = groupTournamentDataNoMatches
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterGroupsInitialDataQuery.OtherView,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The element is written as __typename followed by the fragment's own fields, all in one
      // object.
      GroupTournamentDataNoMatchesImpl_ResponseAdapter.GroupTournamentDataNoMatches.toJson(writer, customScalarAdapters, value.groupTournamentDataNoMatches)
    }
  }
}
