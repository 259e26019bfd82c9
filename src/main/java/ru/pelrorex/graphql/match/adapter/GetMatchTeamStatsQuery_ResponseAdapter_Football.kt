package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.match.GetMatchTeamStatsQuery

object GetMatchTeamStatsQuery_ResponseAdapter_Football: Adapter<GetMatchTeamStatsQuery.Football> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "match"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTeamStatsQuery.Football {
    var match: GetMatchTeamStatsQuery.Match? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null through; a missing "match" key also leaves it null, so
        // Football never fails on it.
        0 -> match =
            GetMatchTeamStatsQuery_ResponseAdapter_Match.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMatchTeamStatsQuery.Football(
      match = match
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMatchTeamStatsQuery.Football,
  ) {
    writer.name("match")
    // nullable() writes an explicit JSON null when match is null, so the "match" key is always
    // present in the output.
    GetMatchTeamStatsQuery_ResponseAdapter_Match.obj().nullable().toJson(writer,
        customScalarAdapters, value.match)
  }
}
