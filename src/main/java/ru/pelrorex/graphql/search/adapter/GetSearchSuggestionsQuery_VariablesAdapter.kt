/*
 * Writes the single count variable of GetSearchSuggestionsQuery as a required integer; count is
 * not wrapped in Optional, so it is sent on every call. Reading variables back from JSON throws
 * IllegalStateException.
 */
package ru.pelrorex.graphql.search.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.search.GetSearchSuggestionsQuery

object GetSearchSuggestionsQuery_VariablesAdapter : Adapter<GetSearchSuggestionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchSuggestionsQuery {
    // Variables only flow into requests, so this adapter has no decoding path.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchSuggestionsQuery) {
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
