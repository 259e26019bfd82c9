/*
 * Adds the query's id variable to a JSON object the caller has already begun, and refuses to
 * decode by throwing.
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.match.GetMatchOnlineQuery

/**
 * Writes the variables of GetMatchOnlineQuery: the match id (ID!).
 */
object GetMatchOnlineQuery_VariablesAdapter : Adapter<GetMatchOnlineQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery {
    // error() always throws here, so the reader is never read or advanced.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery) {
    writer.name("id")
    // StringAdapter writes the id as a JSON string, so an ID! value goes out quoted even when its
    // text is all digits.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
