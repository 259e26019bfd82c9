/*
 * Writes the id variable of DeleteCommentMutation as a single JSON string; reading is not
 * supported.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.comments.DeleteCommentMutation

/**
 * Serializes the variables of DeleteCommentMutation for the request; absent optional variables are left out.
 */
object DeleteCommentMutation_VariablesAdapter : Adapter<DeleteCommentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation {
    // Parsing variables always throws, so this adapter only works in the write direction.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteCommentMutation,
  ) {
    // Adds just "id" and its value, so the enclosing object must already be open.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
