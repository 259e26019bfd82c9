package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.GetMatchOnlineQuery

/**
 * Adapter for the query's root Data, holding a single required statQueries object.
 */
public object `GetMatchOnlineQuery_ResponseAdapter$Data` : Adapter<GetMatchOnlineQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("statQueries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Data {
    var statQueries: GetMatchOnlineQuery.StatQueries? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps the StatQueries adapter so it opens and closes the nested JSON object around
        // the field reads.
        0 -> statQueries = `GetMatchOnlineQuery_ResponseAdapter$StatQueries`.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetMatchOnlineQuery.Data(
      statQueries = statQueries!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMatchOnlineQuery.Data) {
    writer.name("statQueries")
    `GetMatchOnlineQuery_ResponseAdapter$StatQueries`.obj().toJson(writer, customScalarAdapters, value.statQueries)
  }
}
