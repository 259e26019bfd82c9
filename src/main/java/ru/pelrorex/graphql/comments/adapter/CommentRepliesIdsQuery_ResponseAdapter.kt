/*
 * Maps the JSON response of the replies query, commentQueries then replies then comments, onto
 * CommentRepliesIdsQuery models and back, keeping only each reply's id. Each parent wraps its
 * child adapter in obj(), which handles the object braces. Each child's fromJson then loops over
 * selectName and builds its model once the object ends. toJson emits the same field names in the
 * same order, matching the shape fromJson expects.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.CommentRepliesIdsQuery

object CommentRepliesIdsQuery_ResponseAdapter {
  object Data : Adapter<CommentRepliesIdsQuery.Data> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("commentQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentRepliesIdsQuery.Data {
      var _commentQueries: CommentRepliesIdsQuery.CommentQueries? = null

      while (true) {
        // Only index 0 is handled; any other selectName result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _commentQueries = CommentQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException when commentQueries never appeared, rather than returning a
      // partial model.
      return CommentRepliesIdsQuery.Data(
        commentQueries = _commentQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentRepliesIdsQuery.Data) {
      writer.name("commentQueries")
      CommentQueries.obj().toJson(writer, customScalarAdapters, value.commentQueries)
    }
  }

  object CommentQueries : Adapter<CommentRepliesIdsQuery.CommentQueries> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("replies")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentRepliesIdsQuery.CommentQueries {
      var _replies: CommentRepliesIdsQuery.Replies? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads Replies inside its own JSON object, so Replies itself never handles the
          // braces.
          0 -> _replies = Replies.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommentRepliesIdsQuery.CommentQueries(
        replies = _replies!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentRepliesIdsQuery.CommentQueries) {
      writer.name("replies")
      Replies.obj().toJson(writer, customScalarAdapters, value.replies)
    }
  }

  object Replies : Adapter<CommentRepliesIdsQuery.Replies> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("comments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentRepliesIdsQuery.Replies {
      var _comments: kotlin.collections.List<CommentRepliesIdsQuery.Comment>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element goes through Comment inside obj(); an empty comments array yields
          // an empty list.
          0 -> _comments = Comment.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // comments is required: a missing field throws, while an empty list passes.
      return CommentRepliesIdsQuery.Replies(
        comments = _comments!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentRepliesIdsQuery.Replies) {
      writer.name("comments")
      Comment.obj().list().toJson(writer, customScalarAdapters, value.comments)
    }
  }

  object Comment : Adapter<CommentRepliesIdsQuery.Comment> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentRepliesIdsQuery.Comment {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every reply must carry an id; a missing one makes the whole response fail here.
      return CommentRepliesIdsQuery.Comment(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentRepliesIdsQuery.Comment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
