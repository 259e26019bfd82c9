package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.CreateCommentMutation

/**
 * Adapter for the create result: a required status flag and an optional comment or error.
 */
public object `CreateCommentMutation_ResponseAdapter$Create` : Adapter<CreateCommentMutation.Create> {
  private val RESPONSE_NAMES: List<String> = listOf("status", "comment", "error")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.Create {
    var status: Boolean? = null
    var comment: CreateCommentMutation.Comment? = null
    var error: CreateCommentMutation.Error? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> status = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the object so the comment adapter can rewind and read its fragment;
        // nullable() accepts JSON null.
        1 -> comment = `CreateCommentMutation_ResponseAdapter$Comment`.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        // Buffered for the same reason as comment, since the error adapter also rewinds.
        2 -> error = `CreateCommentMutation_ResponseAdapter$Error`.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only status is required; comment and error stay null when absent or null in the JSON.
    return CreateCommentMutation.Create(
      status = status!!,
      comment = comment,
      error = error
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateCommentMutation.Create,
  ) {
    writer.name("status")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.status)

    writer.name("comment")
    // A null comment or error is written as JSON null, not skipped, so all three names always
    // appear.
    `CreateCommentMutation_ResponseAdapter$Comment`.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.comment)

    writer.name("error")
    `CreateCommentMutation_ResponseAdapter$Error`.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.error)
  }
}
