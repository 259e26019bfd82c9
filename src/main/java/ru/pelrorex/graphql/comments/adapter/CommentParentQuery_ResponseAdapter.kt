/*
 * Converts the JSON response of the parent-comment lookup into CommentParentQuery models and back,
 * with one nested adapter per JSON level. Data reads commentQueries, which reads byIds, which
 * reads a list of comments, each holding an id and an optional parentComment with its own id.
 * Every fromJson walks its object with selectName against RESPONSE_NAMES, keeps found values in
 * local nullable variables and builds the model once the loop ends. Each parent wraps the child
 * adapter in obj(), which opens and closes the child's JSON object. Each toJson writes the same
 * names in the same order and never opens its own object.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.CommentParentQuery

object CommentParentQuery_ResponseAdapter {
  object Data : Adapter<CommentParentQuery.Data> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("commentQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentParentQuery.Data {
      var _commentQueries: CommentParentQuery.CommentQueries? = null

      while (true) {
        // selectName gives the index of the matched name in RESPONSE_NAMES, and any other result
        // ends the loop; a field seen twice simply overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _commentQueries = CommentQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws NullPointerException if commentQueries was never read, so the response must
      // contain it.
      return CommentParentQuery.Data(
        commentQueries = _commentQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentParentQuery.Data) {
      writer.name("commentQueries")
      CommentQueries.obj().toJson(writer, customScalarAdapters, value.commentQueries)
    }
  }

  object CommentQueries : Adapter<CommentParentQuery.CommentQueries> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("byIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentParentQuery.CommentQueries {
      var _byIds: CommentParentQuery.ByIds? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _byIds = ByIds.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommentParentQuery.CommentQueries(
        byIds = _byIds!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentParentQuery.CommentQueries) {
      writer.name("byIds")
      ByIds.obj().toJson(writer, customScalarAdapters, value.byIds)
    }
  }

  object ByIds : Adapter<CommentParentQuery.ByIds> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("comment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentParentQuery.ByIds {
      var _comment: kotlin.collections.List<CommentParentQuery.Comment>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array one element at a time through the Comment adapter; an
          // empty array gives an empty list, which still passes the !! below.
          0 -> _comment = Comment.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommentParentQuery.ByIds(
        comment = _comment!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentParentQuery.ByIds) {
      writer.name("comment")
      Comment.obj().list().toJson(writer, customScalarAdapters, value.comment)
    }
  }

  object Comment : Adapter<CommentParentQuery.Comment> {
    /**
     * The when branches below use indexes 0 and 1 in this order, so adding or reordering names
     * means renumbering those branches.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "parentComment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentParentQuery.Comment {
      var _id: String? = null
      var _parentComment: CommentParentQuery.ParentComment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a Kotlin null, so a comment whose parentComment is
          // null still parses.
          1 -> _parentComment = ParentComment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is required; parentComment stays null both when the field is absent and when it is
      // JSON null.
      return CommentParentQuery.Comment(
        id = _id!!,
        parentComment = _parentComment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentParentQuery.Comment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("parentComment")
      // A null parentComment is written as JSON null rather than skipped, so both names always
      // appear.
      ParentComment.obj().nullable().toJson(writer, customScalarAdapters, value.parentComment)
    }
  }

  object ParentComment : Adapter<CommentParentQuery.ParentComment> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentParentQuery.ParentComment {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws if the nested parent object had no id.
      return CommentParentQuery.ParentComment(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentParentQuery.ParentComment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
