/*
 * Writes RemoveFavoriteTagsMutation's ids variable as a string array; the adapter cannot parse
 * variables.
 */
package ru.pelrorex.graphql.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import ru.pelrorex.graphql.core.RemoveFavoriteTagsMutation

object RemoveFavoriteTagsMutation_VariablesAdapter : Adapter<RemoveFavoriteTagsMutation> {
  /**
   * Always throws IllegalStateException; only toJson is meaningful here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFavoriteTagsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFavoriteTagsMutation) {
    // The whole list is written in order under ids, with [] for an empty list; the caller opens
    // the surrounding variables object.
    writer.name("ids")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
  }
}
