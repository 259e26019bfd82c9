package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.comments.CreateCommentMutation
import ru.pelrorex.graphql.comments.fragment.`CommentsErrorDataImpl_ResponseAdapter$CommentsErrorData`

/**
 * Reads and writes one error object: its __typename plus the CommentsErrorData fragment fields
 * from the same JSON object.
 */
public object `CreateCommentMutation_ResponseAdapter$Error` : Adapter<CreateCommentMutation.Error> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.Error {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Any other name ends the loop, and the rewind below hands the whole object to the
        // fragment adapter.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the start of the same object
    reader.rewind()
    // Reading the fragment after the rewind depends on a buffered reader; the create adapter
    // supplies one through obj(true).
    val _field_CommentsErrorData =
        `CommentsErrorDataImpl_ResponseAdapter$CommentsErrorData`.fromJson(reader, customScalarAdapters)

    // Throws if __typename was absent, since the model requires it.
    return CreateCommentMutation.Error(
      __typename = __typename!!,
      commentsErrorData = _field_CommentsErrorData
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateCommentMutation.Error,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Fragment fields go into the same object as __typename, not under a separate name.
    `CommentsErrorDataImpl_ResponseAdapter$CommentsErrorData`.toJson(
        writer,
        customScalarAdapters,
        value.commentsErrorData
    )
  }
}
