/*
 * Writes EditCommentMutation's single variable, input, as a nested JSON object; the adapter works
 * only toward the request.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.EditCommentMutation
import ru.pelrorex.graphql.type.adapter.CommentEditInput_InputAdapter

/**
 * Serializes the variables of EditCommentMutation for the request; absent optional variables are left out.
 */
object EditCommentMutation_VariablesAdapter : Adapter<EditCommentMutation> {
  /**
   * Variables are never parsed back, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditCommentMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EditCommentMutation,
  ) {
    // The caller must already have opened the variables object; obj() wraps the input adapter so
    // the input becomes a nested object.
    writer.name("input")
    CommentEditInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
