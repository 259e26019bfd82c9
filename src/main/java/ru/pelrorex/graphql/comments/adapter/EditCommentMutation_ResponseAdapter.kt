/*
 * Converts the JSON response of the comment-edit mutation to and from EditCommentMutation's model
 * classes. Data is the entry point: it reads "commentMutations", which reads "edit", which reads
 * "status" plus the optional "comment" and "error" objects. Comment and Error each read their own
 * "__typename", then rewind and hand the same JSON object to a fragment adapter. Writing follows
 * the same nesting in reverse, and each nested object is wrapped by obj(), which opens and closes
 * it around these adapters.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.EditCommentMutation
import ru.pelrorex.graphql.comments.fragment.CommentDataImpl_ResponseAdapter
import ru.pelrorex.graphql.comments.fragment.CommentsErrorDataImpl_ResponseAdapter

public object EditCommentMutation_ResponseAdapter {
  /**
   * Reads a comment object twice: once here for "__typename", then again in full through the
   * CommentData fragment adapter, whose result is stored beside the typename.
   */
  public object Comment : Adapter<EditCommentMutation.Comment> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditCommentMutation.Comment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only index 0 is handled, so any other index returned by selectName ends the loop.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // The fragment adapter sees the whole object again, including "__typename", so its fields
      // come from the same JSON as the typename above.
      val commentData = CommentDataImpl_ResponseAdapter.CommentData.fromJson(reader, customScalarAdapters)
      // A comment object with no "__typename" throws a NullPointerException here instead of
      // producing a Comment.
      return EditCommentMutation.Comment(
        `__typename` = __typename!!,
        commentData = commentData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditCommentMutation.Comment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same open object right after "__typename". No
      // begin or end of object is written here, because the caller's obj() wrapper does that.
      CommentDataImpl_ResponseAdapter.CommentData.toJson(writer, customScalarAdapters, value.commentData)
    }
  }

  public object CommentMutations : Adapter<EditCommentMutation.CommentMutations> {
    private val RESPONSE_NAMES: List<String> = listOf("edit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditCommentMutation.CommentMutations {
      var edit: EditCommentMutation.Edit? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // "edit" is a nested JSON object, so obj() opens it, runs Edit.fromJson inside it and
          // closes it.
          0 -> edit = Edit.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // "edit" is required. A response without it fails with a NullPointerException.
      return EditCommentMutation.CommentMutations(
        edit = edit!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditCommentMutation.CommentMutations,
    ) {
      writer.name("edit")
      Edit.obj().toJson(writer, customScalarAdapters, value.edit)
    }
  }

  public object Data : Adapter<EditCommentMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("commentMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditCommentMutation.Data {
      var commentMutations: EditCommentMutation.CommentMutations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> commentMutations = CommentMutations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the top-level result of the mutation, and it fails if "commentMutations" is
      // missing.
      return EditCommentMutation.Data(
        commentMutations = commentMutations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditCommentMutation.Data,
    ) {
      writer.name("commentMutations")
      CommentMutations.obj().toJson(writer, customScalarAdapters, value.commentMutations)
    }
  }

  public object Edit : Adapter<EditCommentMutation.Edit> {
    /**
     * The list's positions are the indices matched below: 0 is "status", 1 is "comment" and 2 is
     * "error".
     */
    private val RESPONSE_NAMES: List<String> = listOf("status", "comment", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditCommentMutation.Edit {
      var status: Boolean? = null
      var comment: EditCommentMutation.Comment? = null
      var error: EditCommentMutation.Error? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is the buffered object wrapper, which lets Comment.fromJson rewind.
          // nullable() turns a JSON null into a null comment.
          1 -> comment = Comment.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> error = Error.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only "status" is required. For example, {"status": false, "comment": null, "error": {...}}
      // gives Edit(status = false, comment = null, error = Error(...)).
      return EditCommentMutation.Edit(
        status = status!!,
        comment = comment,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditCommentMutation.Edit,
    ) {
      writer.name("status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("comment")
      // A null comment is written as a JSON null, so the "comment" key is always present in the
      // output.
      Comment.obj(true).nullable().toJson(writer, customScalarAdapters, value.comment)

      writer.name("error")
      Error.obj(true).nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  public object Error : Adapter<EditCommentMutation.Error> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditCommentMutation.Error {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // This works like Comment: after the rewind, the CommentsErrorData fragment reads the whole
      // error object, including "__typename".
      val commentsErrorData =
          CommentsErrorDataImpl_ResponseAdapter.CommentsErrorData.fromJson(reader, customScalarAdapters)
      return EditCommentMutation.Error(
        `__typename` = __typename!!,
        commentsErrorData = commentsErrorData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditCommentMutation.Error,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommentsErrorDataImpl_ResponseAdapter.CommentsErrorData.toJson(writer, customScalarAdapters, value.commentsErrorData)
    }
  }
}
