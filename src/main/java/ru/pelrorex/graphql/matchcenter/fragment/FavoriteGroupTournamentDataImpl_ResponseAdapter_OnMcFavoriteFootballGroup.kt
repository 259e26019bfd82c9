package ru.pelrorex.graphql.matchcenter.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object `FavoriteGroupTournamentDataImpl_ResponseAdapter$OnMcFavoriteFootballGroup` : Adapter<FavoriteGroupTournamentData.OnMcFavoriteFootballGroup> {
  private val RESPONSE_NAMES: List<String> = listOf("isTournament", "isCommonGroup", "tournament", "matches")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteGroupTournamentData.OnMcFavoriteFootballGroup  {
    var isTournament: Boolean? = null
    var isCommonGroup: Boolean? = null
    var tournament: FavoriteGroupTournamentData.Tournament? = null
    var matches: List<FavoriteGroupTournamentData.Match>? = null
    while (true) {
      // Keys come in any order; an unlisted key returns a non-matching index and ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isTournament = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> isCommonGroup = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // Only tournament may be null or absent; obj(true) merges the nested fields into the same
        // object.
        2 -> tournament = `FavoriteGroupTournamentDataImpl_ResponseAdapter$Tournament`.obj(true).nullable().fromJson(reader, customScalarAdapters)
        3 -> matches = `FavoriteGroupTournamentDataImpl_ResponseAdapter$Match`.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // isTournament, isCommonGroup and matches are required; if any is absent the !! throws
    // NullPointerException instead of returning a partial group.
    return FavoriteGroupTournamentData.OnMcFavoriteFootballGroup(
      isTournament = isTournament!!,
      isCommonGroup = isCommonGroup!!,
      tournament = tournament,
      matches = matches!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteGroupTournamentData.OnMcFavoriteFootballGroup) {
    writer.name("isTournament")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isTournament)

    writer.name("isCommonGroup")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isCommonGroup)

    writer.name("tournament")
    `FavoriteGroupTournamentDataImpl_ResponseAdapter$Tournament`.obj(true).nullable().toJson(writer, customScalarAdapters, value.tournament)

    writer.name("matches")
    // Written in the same key order as RESPONSE_NAMES, so the output reads back through fromJson
    // unchanged.
    `FavoriteGroupTournamentDataImpl_ResponseAdapter$Match`.obj(true).list().toJson(writer, customScalarAdapters, value.matches)
  }
}
