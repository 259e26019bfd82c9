package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.profile.UserPostsQuery

// Top level data
public object `UserPostsQuery_ResponseAdapter$Data` : Adapter<UserPostsQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "postQueries"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserPostsQuery.Data {
    // Null until "postQueries" is read; without it the assertion below throws.
    var _postQueries: UserPostsQuery.PostQueries? = null
    while (true) {
      // An unmatched key or the object's end ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        // No rewind happens at this level, so obj() is used unbuffered.
        0 -> _postQueries =
            `UserPostsQuery_ResponseAdapter$PostQueries`.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return UserPostsQuery.Data(
      postQueries = _postQueries!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserPostsQuery.Data,
  ) {
    writer.name("postQueries")
    `UserPostsQuery_ResponseAdapter$PostQueries`.obj().toJson(writer, customScalarAdapters,
        value.postQueries)
  }
}
