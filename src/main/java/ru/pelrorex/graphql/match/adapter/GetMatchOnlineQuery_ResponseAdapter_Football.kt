package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.GetMatchOnlineQuery

/**
 * Adapter for Football, wrapping one optional match object.
 */
public object `GetMatchOnlineQuery_ResponseAdapter$Football` : Adapter<GetMatchOnlineQuery.Football> {
  private val RESPONSE_NAMES: List<String> = listOf("match")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Football {
    var `match`: GetMatchOnlineQuery.Match? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A null or missing match gives a Football with match = null; no exception is thrown.
        0 -> `match` = `GetMatchOnlineQuery_ResponseAdapter$Match`.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetMatchOnlineQuery.Football(
      `match` = `match`,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMatchOnlineQuery.Football) {
    writer.name("match")
    // Always writes the "match" key, as JSON null when match is null.
    `GetMatchOnlineQuery_ResponseAdapter$Match`.obj().nullable().toJson(writer, customScalarAdapters, value.`match`)
  }
}
