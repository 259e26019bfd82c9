package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.CreateCommentMutation

/**
 * Top-level data adapter for the create mutation; its only field is commentMutations.
 */
public object `CreateCommentMutation_ResponseAdapter$Data` : Adapter<CreateCommentMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("commentMutations")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.Data {
    var commentMutations: CreateCommentMutation.CommentMutations? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Names other than commentMutations end the loop rather than being read.
        0 -> commentMutations =
            `CreateCommentMutation_ResponseAdapter$CommentMutations`.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // Throws when commentMutations is absent, since the model declares it non-null.
    return CreateCommentMutation.Data(
      commentMutations = commentMutations!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateCommentMutation.Data,
  ) {
    writer.name("commentMutations")
    // Writes the nested object through the same obj() wrapper used when reading.
    `CreateCommentMutation_ResponseAdapter$CommentMutations`.obj().toJson(writer,
        customScalarAdapters, value.commentMutations)
  }
}
