package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.match.GetMatchTeamStatsQuery

object GetMatchTeamStatsQuery_ResponseAdapter_Data: Adapter<GetMatchTeamStatsQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "statQueries"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTeamStatsQuery.Data {
    var statQueries: GetMatchTeamStatsQuery.StatQueries? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() without true, so the nested object is read as its own JSON object, not buffered
        // for a rewind.
        0 -> statQueries = GetMatchTeamStatsQuery_ResponseAdapter_StatQueries.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "statQueries" key leaves the value null, and `!!` then throws instead of building
    // a partial Data.
    return GetMatchTeamStatsQuery.Data(
      statQueries = statQueries!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMatchTeamStatsQuery.Data,
  ) {
    writer.name("statQueries")
    GetMatchTeamStatsQuery_ResponseAdapter_StatQueries.obj().toJson(writer, customScalarAdapters, value.statQueries)
  }
}
