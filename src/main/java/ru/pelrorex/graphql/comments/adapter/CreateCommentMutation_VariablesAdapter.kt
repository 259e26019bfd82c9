/*
 * Writes the input variable of CreateCommentMutation as a nested JSON object through the input
 * type's adapter; reading is not supported.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.CreateCommentMutation
import ru.pelrorex.graphql.type.adapter.CommentCreateInput_InputAdapter

/**
 * Serializes the variables of CreateCommentMutation for the request; absent optional variables are left out.
 */
object CreateCommentMutation_VariablesAdapter : Adapter<CreateCommentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation {
    // Only toJson does work here; parsing variables always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateCommentMutation,
  ) {
    writer.name("input")
    // obj() opens and closes a nested object, so the input fields land under "input": { ... }
    // rather than beside it.
    CommentCreateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
