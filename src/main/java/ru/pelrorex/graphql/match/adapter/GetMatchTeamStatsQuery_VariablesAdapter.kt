/*
 * Writes the query's variables as a single "id" string entry inside a JSON object opened by the
 * caller, while fromJson never returns a value.
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.match.GetMatchTeamStatsQuery

/**
 * Writes the variables of GetMatchTeamStatsQuery: the match id (ID!).
 */
object GetMatchTeamStatsQuery_VariablesAdapter : Adapter<GetMatchTeamStatsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTeamStatsQuery {
    // Always throws IllegalStateException and leaves the reader untouched.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTeamStatsQuery) {
    writer.name("id")
    // value.id passes unchanged through StringAdapter and is written as a JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
