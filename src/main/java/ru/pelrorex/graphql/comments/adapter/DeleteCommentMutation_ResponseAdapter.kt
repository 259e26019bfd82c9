/*
 * Converts the JSON response of the comment delete mutation to and from DeleteCommentMutation's
 * nested types, with one adapter object per JSON object level. Data reads commentMutations, which
 * reads delete, which reads the success boolean. Each parent hands a child to its adapter through
 * obj(), which enters and leaves that child's JSON object around the child's own field loop.
 * Writing follows the same chain, emitting each field name before delegating its value.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.DeleteCommentMutation

object DeleteCommentMutation_ResponseAdapter {
  public object CommentMutations : Adapter<DeleteCommentMutation.CommentMutations> {
    /**
     * Field names this level recognises; selectName reports a match as its position in this list,
     * so index 0 means delete.
     */
    private val RESPONSE_NAMES: List<String> = listOf("delete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteCommentMutation.CommentMutations {
      var delete: DeleteCommentMutation.Delete? = null
      // Loops until selectName returns anything other than a listed index; a repeated delete key
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> delete =
              DeleteCommentMutation_ResponseAdapter.Delete.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // delete is required: if the object held no delete key, the !! throws a NullPointerException
      // instead of building a partial result.
      return DeleteCommentMutation.CommentMutations(
        delete = delete!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteCommentMutation.CommentMutations,
    ) {
      // Writes only the field and not the braces; the obj() wrapper used in Data.toJson opens and
      // closes this object around it.
      writer.name("delete")
      DeleteCommentMutation_ResponseAdapter.Delete.obj().toJson(writer,
          customScalarAdapters, value.delete)
    }
  }

  public object Data : Adapter<DeleteCommentMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("commentMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation.Data {
      var commentMutations: DeleteCommentMutation.CommentMutations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> commentMutations =
              DeleteCommentMutation_ResponseAdapter.CommentMutations.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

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
      DeleteCommentMutation_ResponseAdapter.CommentMutations.obj().toJson(writer,
          customScalarAdapters, value.commentMutations)
    }
  }

  public object Delete : Adapter<DeleteCommentMutation.Delete> {
    private val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation.Delete {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // success becomes a Kotlin Boolean from a JSON true or false, and if the key never
          // appears the !! below throws.
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteCommentMutation.Delete(
        success = success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteCommentMutation.Delete,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
