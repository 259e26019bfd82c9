/*
 * Converts the create-comment mutation's response between JSON and Kotlin: Data holds
 * commentMutations, which holds create, whose status is required and whose comment and error are
 * optional. Comment and Error are backed by fragments: each reads its __typename, rewinds, and
 * hands the same object to the fragment adapter (CommentDataImpl_ResponseAdapter or
 * CommentsErrorDataImpl_ResponseAdapter), then pairs the two results. Create reaches those two
 * through obj(true), which buffers the nested object so the rewind can read it twice. On writing,
 * each adapter emits its names in the order of its RESPONSE_NAMES list.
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
import ru.pelrorex.graphql.comments.CreateCommentMutation
import ru.pelrorex.graphql.comments.fragment.CommentDataImpl_ResponseAdapter
import ru.pelrorex.graphql.comments.fragment.CommentsErrorDataImpl_ResponseAdapter

object CreateCommentMutation_ResponseAdapter {
  public object Comment : Adapter<CreateCommentMutation.Comment> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.Comment {
      // The first pass reads only __typename; the loop ends when selectName returns any index but
      // 0.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object
      reader.rewind()
      // The fragment adapter gets the reader at the object's first key and builds CommentData from
      // it; it is not wrapped in obj(), since the surrounding object is already open.
      val _field_CommentData = CommentDataImpl_ResponseAdapter.CommentData.fromJson(reader,
          customScalarAdapters)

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

      // The fragment writes its fields into the same open object right after __typename, so the
      // JSON has one flat object rather than a nested one.
      CommentDataImpl_ResponseAdapter.CommentData.toJson(
          writer,
          customScalarAdapters,
          value.commentData
      )
    }
  }

  public object CommentMutations :
      Adapter<CreateCommentMutation.CommentMutations> {
    private val RESPONSE_NAMES: List<String> = listOf("create")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateCommentMutation.CommentMutations {
      var create: CreateCommentMutation.Create? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because Create itself never rewinds; only its comment and
          // error children do.
          0 -> create = CreateCommentMutation_ResponseAdapter.Create.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return CreateCommentMutation.CommentMutations(
        create = create!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateCommentMutation.CommentMutations,
    ) {
      writer.name("create")
      CreateCommentMutation_ResponseAdapter.Create.obj().toJson(writer,
          customScalarAdapters, value.create)
    }
  }

  public object Create : Adapter<CreateCommentMutation.Create> {
    private val RESPONSE_NAMES: List<String> = listOf("status", "comment", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.Create {
      var status: Boolean? = null
      var comment: CreateCommentMutation.Comment? = null
      var error: CreateCommentMutation.Error? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the comment object so Comment.fromJson can rewind it, and nullable()
          // turns a JSON null into a null comment.
          1 -> comment = CreateCommentMutation_ResponseAdapter.Comment.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          2 -> error = CreateCommentMutation_ResponseAdapter.Error.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // status is required, so a missing status throws NullPointerException here, while comment
      // and error stay null when absent or null. For {"status":true,"comment":{...},"error":null}
      // the result is Create(true, Comment(...), null).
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

      // comment and error are written even when null, through the nullable() adapter, so both keys
      // are always present in the output.
      writer.name("comment")
      CreateCommentMutation_ResponseAdapter.Comment.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.comment)

      writer.name("error")
      CreateCommentMutation_ResponseAdapter.Error.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.error)
    }
  }

  public object Data : Adapter<CreateCommentMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("commentMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.Data {
      var commentMutations: CreateCommentMutation.CommentMutations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> commentMutations =
              CreateCommentMutation_ResponseAdapter.CommentMutations.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // For {"commentMutations":{"create":{"status":false,"comment":null,"error":{...}}}} this
      // yields Data(CommentMutations(Create(false, null, Error(...)))).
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
      CreateCommentMutation_ResponseAdapter.CommentMutations.obj().toJson(writer,
          customScalarAdapters, value.commentMutations)
    }
  }

  public object Error : Adapter<CreateCommentMutation.Error> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.Error {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object
      reader.rewind()
      // This is the same two-pass read as in Comment: __typename comes from the first pass and
      // CommentsErrorData from the rewound object.
      val _field_CommentsErrorData =
          CommentsErrorDataImpl_ResponseAdapter.CommentsErrorData.fromJson(reader, customScalarAdapters)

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

      CommentsErrorDataImpl_ResponseAdapter.CommentsErrorData.toJson(
          writer,
          customScalarAdapters,
          value.commentsErrorData
      )
    }
  }
}
