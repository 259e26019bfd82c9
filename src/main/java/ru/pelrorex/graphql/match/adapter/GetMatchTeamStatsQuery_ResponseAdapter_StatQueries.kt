package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.match.GetMatchTeamStatsQuery

object GetMatchTeamStatsQuery_ResponseAdapter_StatQueries: Adapter<GetMatchTeamStatsQuery.StatQueries> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "football"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTeamStatsQuery.StatQueries {
    var football: GetMatchTeamStatsQuery.Football? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing "football" key leaves this null, and the `!!` below throws, because
        // StatQueries requires it.
        0 -> football = GetMatchTeamStatsQuery_ResponseAdapter_Football.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetMatchTeamStatsQuery.StatQueries(
      football = football!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMatchTeamStatsQuery.StatQueries,
  ) {
    writer.name("football")
    // obj() writes football as a nested JSON object under the "football" key.
    GetMatchTeamStatsQuery_ResponseAdapter_Football.obj().toJson(writer, customScalarAdapters, value.football)
  }
}
