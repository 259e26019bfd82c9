package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.DeleteCommentMutation

/**
 * Top-level data adapter for the delete mutation; its only field is commentMutations.
 */
public object `DeleteCommentMutation_ResponseAdapter$Data` : Adapter<DeleteCommentMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("commentMutations")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation.Data {
    var commentMutations: DeleteCommentMutation.CommentMutations? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Names other than commentMutations end the loop rather than being read.
        0 -> commentMutations =
            `DeleteCommentMutation_ResponseAdapter$CommentMutations`.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // Throws when commentMutations is absent, since the model declares it non-null.
    return DeleteCommentMutation.Data(
      commentMutations = commentMutations!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteCommentMutation.Data,
  ) {
    writer.name("commentMutations")
    // Written through obj() so the nested value becomes its own JSON object.
    `DeleteCommentMutation_ResponseAdapter$CommentMutations`.obj().toJson(writer,
        customScalarAdapters, value.commentMutations)
  }
}
