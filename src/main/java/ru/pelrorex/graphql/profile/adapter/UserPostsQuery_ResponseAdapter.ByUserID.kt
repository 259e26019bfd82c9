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
import ru.pelrorex.graphql.profile.UserPostsQuery

// Posts
public object `UserPostsQuery_ResponseAdapter$ByUserID` : Adapter<UserPostsQuery.ByUserID> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "posts",
    "lastId",
    "totalCount",
    "hasMore"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserPostsQuery.ByUserID {
    // All four fields are required; any missing key throws at the non-null assertions below.
    var _posts: List<UserPostsQuery.Post>? = null
    var _lastId: String? = null
    var _totalCount: Int? = null
    var _hasMore: Boolean? = null
    while (true) {
      // Indices follow RESPONSE_NAMES order: 0 posts, 1 lastId, 2 totalCount, 3 hasMore.
      // Reordering that list without the branches breaks the mapping.
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each post is read with a buffered adapter, so one that rewinds can reread its object;
        // list() accepts an empty array as an empty list.
        0 -> _posts = `UserPostsQuery_ResponseAdapter$Post`.obj(true).list().fromJson(reader,
            customScalarAdapters)
        1 -> _lastId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _hasMore = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserPostsQuery.ByUserID(
      posts = _posts!!,
      lastId = _lastId!!,
      totalCount = _totalCount!!,
      hasMore = _hasMore!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserPostsQuery.ByUserID,
  ) {
    writer.name("posts")
    // Written through the same buffered list adapter as on read.
    `UserPostsQuery_ResponseAdapter$Post`.obj(true).list().toJson(writer, customScalarAdapters,
        value.posts)
    writer.name("lastId")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastId)
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("hasMore")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMore)
  }
}
