/*
 * Converts the JSON response of the comment id listing, commentQueries then list then comments,
 * into CommentsIdsQuery models and back, keeping only each comment's id. Parent adapters wrap
 * child adapters in obj(), which opens and closes the child's JSON object. Each fromJson collects
 * its field with selectName before building the model. The adapter named List shadows Kotlin's
 * List inside this object, which is why the field types spell out kotlin.collections.List.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.CommentsIdsQuery

object CommentsIdsQuery_ResponseAdapter {
  object Data : Adapter<CommentsIdsQuery.Data> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("commentQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsIdsQuery.Data {
      var _commentQueries: CommentsIdsQuery.CommentQueries? = null

      while (true) {
        // Only index 0 is handled; any other selectName result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _commentQueries = CommentQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException if commentQueries was missing, so no partial Data is returned.
      return CommentsIdsQuery.Data(
        commentQueries = _commentQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsIdsQuery.Data) {
      writer.name("commentQueries")
      CommentQueries.obj().toJson(writer, customScalarAdapters, value.commentQueries)
    }
  }

  object CommentQueries : Adapter<CommentsIdsQuery.CommentQueries> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("list")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsIdsQuery.CommentQueries {
      var _list: CommentsIdsQuery.List? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // List here is the adapter object below, not the Kotlin collection.
          0 -> _list = List.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommentsIdsQuery.CommentQueries(
        list = _list!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsIdsQuery.CommentQueries) {
      writer.name("list")
      List.obj().toJson(writer, customScalarAdapters, value.list)
    }
  }

  object List : Adapter<CommentsIdsQuery.List> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("comments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsIdsQuery.List {
      var _comments: kotlin.collections.List<CommentsIdsQuery.Comment>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the comments array one element at a time; [] gives an empty list.
          0 -> _comments = Comment.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An empty comments list is valid; only a missing field throws.
      return CommentsIdsQuery.List(
        comments = _comments!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsIdsQuery.List) {
      writer.name("comments")
      Comment.obj().list().toJson(writer, customScalarAdapters, value.comments)
    }
  }

  object Comment : Adapter<CommentsIdsQuery.Comment> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsIdsQuery.Comment {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each comment must have an id, or the whole parse fails.
      return CommentsIdsQuery.Comment(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsIdsQuery.Comment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
