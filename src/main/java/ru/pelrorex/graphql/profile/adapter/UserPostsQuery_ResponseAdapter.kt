/*
 * Reads and writes the UserPostsQuery response along the chain Data, postQueries, byUserID.
 * ByUserID holds a page of posts with lastId, totalCount and hasMore. Each post is its own object
 * read by Post, which takes __typename and then rewinds so the GetDocumentPost fragment adapter
 * can read the same object. For that reason the list adapter wraps Post in obj(true), buffering
 * every element. All fields on this path are required and throw a NullPointerException at !! when
 * absent, and toJson writes them in the order of each RESPONSE_NAMES list.
 */
package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.fragment.GetDocumentPostImpl_ResponseAdapter
import ru.pelrorex.graphql.profile.UserPostsQuery

/**
 * Apollo adapters of the UserPostsQuery selections, one object a selection set.
 */
object UserPostsQuery_ResponseAdapter {
  // Top level data
  object Data : Adapter<UserPostsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "postQueries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPostsQuery.Data {
      var _postQueries: UserPostsQuery.PostQueries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens the postQueries object, so PostQueries.fromJson reads its fields directly.
          0 -> _postQueries =
              PostQueries.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UserPostsQuery.Data(
        postQueries = _postQueries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPostsQuery.Data,
    ) {
      writer.name("postQueries")
      PostQueries.obj().toJson(writer, customScalarAdapters,
          value.postQueries)
    }
  }

  object PostQueries : Adapter<UserPostsQuery.PostQueries> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "byUserID"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPostsQuery.PostQueries {
      var _byUserID: UserPostsQuery.ByUserID? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // byUserID is read without buffering because ByUserID itself never rewinds; only its
          // post elements do.
          0 -> _byUserID = ByUserID.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UserPostsQuery.PostQueries(
        byUserID = _byUserID!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPostsQuery.PostQueries,
    ) {
      writer.name("byUserID")
      ByUserID.obj().toJson(writer, customScalarAdapters,
          value.byUserID)
    }
  }

  // Posts
  object ByUserID : Adapter<UserPostsQuery.ByUserID> {
    /**
     * The indexes 0 to 3 of these names are the when branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "posts",
      "lastId",
      "totalCount",
      "hasMore"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPostsQuery.ByUserID {
      var _posts: List<UserPostsQuery.Post>? = null
      var _lastId: String? = null
      var _totalCount: Int? = null
      var _hasMore: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies Post.obj(true) to each element, so each post is
          // buffered on its own. An empty array [] gives an empty list, which still passes the !!
          // below.
          0 -> _posts = Post.obj(true).list().fromJson(reader,
              customScalarAdapters)
          1 -> _lastId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasMore = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // {"posts":[],"lastId":"p1","totalCount":0,"hasMore":false} yields an empty page. If any of
      // the four fields is missing, its !! throws.
      return UserPostsQuery.ByUserID(
        posts = _posts!!,
        lastId = _lastId!!,
        totalCount = _totalCount!!,
        hasMore = _hasMore!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPostsQuery.ByUserID,
    ) {
      writer.name("posts")
      // Writing mirrors reading: each post becomes its own object inside the posts array.
      Post.obj(true).list().toJson(writer, customScalarAdapters,
          value.posts)
      writer.name("lastId")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastId)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("hasMore")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMore)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetDocumentPost fragment from the same object.
   */
  object Post : Adapter<ru.pelrorex.graphql.profile.UserPostsQuery.Post> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserPostsQuery.Post {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is taken in this first pass; the loop ends once selectName returns
          // anything other than 0.
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // The fragment result is stored as returned, while __typename must still pass its !!.
      val _getDocumentPost = GetDocumentPostImpl_ResponseAdapter.GetDocumentPost.fromJson(reader, customScalarAdapters)

      // __typename must have been seen in the first pass; without it the !! throws even if the
      // fragment read succeeded.
      return ru.pelrorex.graphql.profile.UserPostsQuery.Post(
        __typename = ___typename!!,
        getDocumentPost = _getDocumentPost
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserPostsQuery.Post) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the fragment's fields sit in the same post object
      // after __typename.
      GetDocumentPostImpl_ResponseAdapter.GetDocumentPost.toJson(writer, customScalarAdapters, value.getDocumentPost)
    }
  }
}
