/*
 * Emits the query's variables as a single "id" entry of an enclosing JSON object, while its decode
 * method always throws instead of returning a query.
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.match.GetMatchLineupQuery

/**
 * Writes the variables of GetMatchLineupQuery: the match id (ID!).
 */
object GetMatchLineupQuery_VariablesAdapter : Adapter<GetMatchLineupQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchLineupQuery {
    // Every call throws IllegalStateException, so a query is never rebuilt from JSON here.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchLineupQuery) {
    // The name must come first, because JsonWriter pairs the next value written with it.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
