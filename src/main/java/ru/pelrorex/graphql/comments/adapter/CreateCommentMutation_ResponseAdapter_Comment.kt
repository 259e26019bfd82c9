package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.comments.CreateCommentMutation
import ru.pelrorex.graphql.comments.fragment.`CommentDataImpl_ResponseAdapter$CommentData`

/**
 * Reads and writes one comment object of the create response: its __typename plus the CommentData
 * fragment fields, which share the same JSON object.
 */
public object `CreateCommentMutation_ResponseAdapter$Comment` : Adapter<CreateCommentMutation.Comment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.Comment {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Any name outside RESPONSE_NAMES ends this loop, leaving the rest of the object to the
        // fragment adapter after the rewind.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the start of the same object
    reader.rewind()
    val _field_CommentData = `CommentDataImpl_ResponseAdapter$CommentData`.fromJson(reader,
        customScalarAdapters)

    // Throws if __typename never appeared, since the model requires it.
    return CreateCommentMutation.Comment(
      __typename = __typename!!,
      commentData = _field_CommentData
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateCommentMutation.Comment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Writes the fragment fields into the same object as __typename, with no nested name.
    `CommentDataImpl_ResponseAdapter$CommentData`.toJson(
        writer,
        customScalarAdapters,
        value.commentData
    )
  }
}
