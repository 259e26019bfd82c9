/*
 * Reads and writes the JSON response of UserCommentsQuery as nested typed objects: Data holds
 * commentQueries, which holds byUser, which holds a list of Comment plus a Pagination, and each
 * Comment holds a Document. Every fromJson walks one JSON object through selectName against its
 * RESPONSE_NAMES and keeps each matched field in a nullable local. The loop ends when selectName
 * returns an index outside the list. Comment and Document are always wrapped with obj(true), which
 * buffers the object so their fromJson can call rewind and read the same fields again for the
 * fragment adapter.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.UserCommentsQuery
import ru.pelrorex.graphql.comments.fragment.CommentDataImpl_ResponseAdapter
import ru.pelrorex.graphql.fragment.GetDocumentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UserCommentsQuery_ResponseAdapter {
  /**
   * Top-level adapter; it reads fields of the object but never opens it, because the enclosing
   * obj() wrapper handles beginObject and endObject.
   */
  object Data : Adapter<UserCommentsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("commentQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCommentsQuery.Data {
      var _commentQueries: UserCommentsQuery.CommentQueries? = null

      // Index 0 matches "commentQueries"; any other result, such as the end of the object, breaks
      // out of the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _commentQueries = CommentQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without commentQueries leaves the local null, so the !! throws a
      // NullPointerException instead of building a partial Data.
      return UserCommentsQuery.Data(
        commentQueries = _commentQueries!!
      )
    }

    /**
     * Writes only the field name and value; the braces around them come from the obj() wrapper, so
     * this adapter must not be called bare.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCommentsQuery.Data) {
      writer.name("commentQueries")
      CommentQueries.obj().toJson(writer, customScalarAdapters, value.commentQueries)
    }
  }

  object CommentQueries : Adapter<UserCommentsQuery.CommentQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("byUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCommentsQuery.CommentQueries {
      var _byUser: UserCommentsQuery.ByUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _byUser = ByUser.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserCommentsQuery.CommentQueries(
        byUser = _byUser!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCommentsQuery.CommentQueries) {
      writer.name("byUser")
      ByUser.obj().toJson(writer, customScalarAdapters, value.byUser)
    }
  }

  object ByUser : Adapter<UserCommentsQuery.ByUser> {
    /**
     * The position in this list is the index selectName returns: "comments" gives 0 and
     * "pagination" gives 1.
     */
    private val RESPONSE_NAMES: List<String> = listOf("comments", "pagination")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCommentsQuery.ByUser {
      var _comments: List<UserCommentsQuery.Comment>? = null
      var _pagination: UserCommentsQuery.Pagination? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element so that Comment.fromJson can rewind within it;
          // dropping the true would break that rewind.
          0 -> _comments = Comment.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> _pagination = Pagination.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both comments and pagination are required here; an empty JSON array is still valid and
      // yields an empty list.
      return UserCommentsQuery.ByUser(
        comments = _comments!!,
        pagination = _pagination!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCommentsQuery.ByUser) {
      writer.name("comments")
      Comment.obj(true).list().toJson(writer, customScalarAdapters, value.comments)
      writer.name("pagination")
      Pagination.obj().toJson(writer, customScalarAdapters, value.pagination)
    }
  }

  object Document : Adapter<UserCommentsQuery.Document> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCommentsQuery.Document {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields are read from the same object, so start it over
      reader.rewind()
      // The fragment adapter reads its own fields from the replayed object, and its result is
      // stored without a null check.
      val __getDocument = GetDocumentImpl_ResponseAdapter.GetDocument.fromJson(
        reader,
        customScalarAdapters
      )

      return UserCommentsQuery.Document(
        __typename = _typename!!,
        getDocument = __getDocument
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCommentsQuery.Document) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no
      // field name of their own, which mirrors how fromJson reads them.
      GetDocumentImpl_ResponseAdapter.GetDocument.toJson(writer, customScalarAdapters, value.getDocument)
    }
  }

  object Pagination : Adapter<UserCommentsQuery.Pagination> {
    private val RESPONSE_NAMES: List<String> = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCommentsQuery.Pagination {
      var _totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // totalCount is optional: a JSON null, or a response without the field, leaves it null,
          // and no !! is applied below.
          0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserCommentsQuery.Pagination(
        totalCount = _totalCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCommentsQuery.Pagination) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Comment : Adapter<UserCommentsQuery.Comment> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "document")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCommentsQuery.Comment {
      var _typename: String? = null
      var _document: UserCommentsQuery.Document? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as Comment in ByUser, since Document.fromJson also
          // rewinds its object.
          1 -> _document = Document.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields are read from the same object, so start it over
      reader.rewind()
      val __commentData = CommentDataImpl_ResponseAdapter.CommentData.fromJson(
        reader,
        customScalarAdapters
      )

      // For example, an object with __typename, document and the fragment's fields gives a Comment
      // whose first two values come from the loop and whose commentData comes from the second pass
      // after rewind.
      return UserCommentsQuery.Comment(
        __typename = _typename!!,
        document = _document!!,
        commentData = __commentData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCommentsQuery.Comment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("document")
      Document.obj(true).toJson(writer, customScalarAdapters, value.document)
      // Written last, so the fragment's fields follow "document" inside the same JSON object.
      CommentDataImpl_ResponseAdapter.CommentData.toJson(writer, customScalarAdapters, value.commentData)
    }
  }
}
