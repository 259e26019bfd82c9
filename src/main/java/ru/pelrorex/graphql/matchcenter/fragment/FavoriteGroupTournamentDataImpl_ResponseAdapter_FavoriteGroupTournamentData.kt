package ru.pelrorex.graphql.matchcenter.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object `FavoriteGroupTournamentDataImpl_ResponseAdapter$FavoriteGroupTournamentData` : Adapter<FavoriteGroupTournamentData> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteGroupTournamentData  {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every object in this fragment must carry __typename; without it the type condition below
    // cannot be evaluated, so a missing field fails with IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }

    var onMcFavoriteFootballGroup: FavoriteGroupTournamentData.OnMcFavoriteFootballGroup? = null
    // The type condition is tested against the __typename already read; any other typename leaves
    // onMcFavoriteFootballGroup null.
    if (possibleTypes("mcFavoriteFootballGroup").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      // The first pass stopped after __typename, so the reader returns to the object's start to
      // let the nested adapter read the group's fields from it.
      reader.rewind()
      onMcFavoriteFootballGroup = `FavoriteGroupTournamentDataImpl_ResponseAdapter$OnMcFavoriteFootballGroup`.fromJson(reader, customScalarAdapters)
    }
    return FavoriteGroupTournamentData(
      __typename = __typename,
      onMcFavoriteFootballGroup = onMcFavoriteFootballGroup,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteGroupTournamentData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Written into the same JSON object as __typename rather than under its own key, mirroring how
    // fromJson reads it.
    if (value.onMcFavoriteFootballGroup != null) {
      `FavoriteGroupTournamentDataImpl_ResponseAdapter$OnMcFavoriteFootballGroup`.toJson(writer, customScalarAdapters, value.onMcFavoriteFootballGroup)
    }
  }
}
