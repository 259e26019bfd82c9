/*
 * Parses the JSON reply to CommentByIdQuery into its model and writes the model back, with one
 * adapter object per level: Data, CommentQueries, ByIds and a list of Comment. Each fromJson loops
 * on selectName until it reports no further match, then asserts that its field was found. Comment
 * reads only __typename, rewinds and lets the CommentData fragment adapter read the same object
 * again.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.CommentByIdQuery
import ru.pelrorex.graphql.comments.fragment.CommentDataImpl_ResponseAdapter

object CommentByIdQuery_ResponseAdapter {
  object Data : Adapter<CommentByIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("commentQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentByIdQuery.Data {
      var _commentQueries: CommentByIdQuery.CommentQueries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _commentQueries = CommentQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // _commentQueries!! throws when the key never appeared, so an incomplete reply fails instead
      // of producing Data.
      return CommentByIdQuery.Data(
        commentQueries = _commentQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentByIdQuery.Data) {
      writer.name("commentQueries")
      CommentQueries.obj().toJson(writer, customScalarAdapters, value.commentQueries)
    }
  }

  object CommentQueries : Adapter<CommentByIdQuery.CommentQueries> {
    val RESPONSE_NAMES: List<String> = listOf("byIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentByIdQuery.CommentQueries {
      var _byIds: CommentByIdQuery.ByIds? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _byIds = ByIds.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommentByIdQuery.CommentQueries(
        byIds = _byIds!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentByIdQuery.CommentQueries) {
      writer.name("byIds")
      ByIds.obj().toJson(writer, customScalarAdapters, value.byIds)
    }
  }

  object ByIds : Adapter<CommentByIdQuery.ByIds> {
    val RESPONSE_NAMES: List<String> = listOf("comment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentByIdQuery.ByIds {
      var _comment: List<CommentByIdQuery.Comment>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) builds the object adapter in buffered mode so that Comment can rewind inside
          // each element. list() then reads a JSON array of them, so an array of two objects gives
          // a two-element List.
          0 -> _comment = Comment.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommentByIdQuery.ByIds(
        comment = _comment!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentByIdQuery.ByIds) {
      writer.name("comment")
      Comment.obj(true).list().toJson(writer, customScalarAdapters, value.comment)
    }
  }

  object Comment : Adapter<CommentByIdQuery.Comment> {
    /**
     * Only __typename is read in this loop; every other field of a comment belongs to the
     * CommentData fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentByIdQuery.Comment {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind() returns to the start of this object, which works because ByIds wrapped the
      // adapter with obj(true). Without that buffering, the fragment adapter would start after the
      // object's fields.
      reader.rewind()
      // The fragment adapter parses the object again from its first key, so keys that the loop
      // above ignored are read here.
      val _commentData = CommentDataImpl_ResponseAdapter.CommentData.fromJson(reader, customScalarAdapters)

      return CommentByIdQuery.Comment(
        __typename = __typename!!,
        commentData = _commentData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentByIdQuery.Comment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after __typename, with
      // no name of their own, just as fromJson lets both adapters read one object.
      CommentDataImpl_ResponseAdapter.CommentData.toJson(writer, customScalarAdapters, value.commentData)
    }
  }
}
