package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.DeleteCommentMutation

/**
 * Adapter for the commentMutations object of the delete mutation, holding only the delete result.
 */
public object `DeleteCommentMutation_ResponseAdapter$CommentMutations` : Adapter<DeleteCommentMutation.CommentMutations> {
  private val RESPONSE_NAMES: List<String> = listOf("delete")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteCommentMutation.CommentMutations {
    var delete: DeleteCommentMutation.Delete? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The delete object is not buffered here because its adapter never rewinds.
        0 -> delete =
            `DeleteCommentMutation_ResponseAdapter$Delete`.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // Throws when delete is missing, since the model treats it as required.
    return DeleteCommentMutation.CommentMutations(
      delete = delete!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteCommentMutation.CommentMutations,
  ) {
    writer.name("delete")
    // Mirrors the reading path so the written JSON has the same shape it parses.
    `DeleteCommentMutation_ResponseAdapter$Delete`.obj().toJson(writer,
        customScalarAdapters, value.delete)
  }
}
