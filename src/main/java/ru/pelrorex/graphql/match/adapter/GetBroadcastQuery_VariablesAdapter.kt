/*
 * Turns the query's one variable into a key and value inside an enclosing JSON object, while
 * reading the other way always fails.
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.match.GetBroadcastQuery

/**
 * Writes the variables of GetBroadcastQuery: the match id (ID!).
 */
object GetBroadcastQuery_VariablesAdapter : Adapter<GetBroadcastQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBroadcastQuery {
    // error() throws IllegalStateException on every call, so nothing is parsed.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBroadcastQuery) {
    // No braces are written here, so the caller must have opened the object first.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
