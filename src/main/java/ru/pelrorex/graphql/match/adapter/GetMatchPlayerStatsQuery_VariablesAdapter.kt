/*
 * Serializes the query's id into the request variables object as one key with one string value,
 * and deserializing is not supported and throws.
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.match.GetMatchPlayerStatsQuery

/**
 * Writes the variables of GetMatchPlayerStatsQuery: the match id (ID!).
 */
object GetMatchPlayerStatsQuery_VariablesAdapter : Adapter<GetMatchPlayerStatsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPlayerStatsQuery {
    // Every call ends here with IllegalStateException from error() and returns nothing.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPlayerStatsQuery) {
    // The key and value go straight into the open object, and no beginObject or endObject is
    // called here.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
