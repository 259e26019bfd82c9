/*
 * Writes RemoveUserFromBlacklistMutation's one variable, id, as a JSON string; parsing variables
 * is not supported.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.comments.RemoveUserFromBlacklistMutation

/**
 * Serializes the variables of RemoveUserFromBlacklistMutation for the request; absent optional variables are left out.
 */
object RemoveUserFromBlacklistMutation_VariablesAdapter : Adapter<RemoveUserFromBlacklistMutation> {
  /**
   * Always throws, since this adapter only serializes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveUserFromBlacklistMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveUserFromBlacklistMutation,
  ) {
    // id is non-null and always written; the writer must already be inside the variables object,
    // since no beginObject is issued here.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
