package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.profile.UserBlogsSubscriptionsQuery

// Top level data
public object `UserBlogsSubscriptionsQuery_ResponseAdapter$Data` :
    Adapter<UserBlogsSubscriptionsQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "blogQueries"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserBlogsSubscriptionsQuery.Data {
    // Null until "blogQueries" is seen; a missing key fails at the assertion below.
    var _blogQueries: UserBlogsSubscriptionsQuery.BlogQueries? = null
    while (true) {
      // selectName returns the index in RESPONSE_NAMES, or a value outside it for an unknown key
      // or the end of the object, either of which ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unbuffered obj() is enough here because this level never rewinds.
        0 -> _blogQueries =
            `UserBlogsSubscriptionsQuery_ResponseAdapter$BlogQueries`.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return UserBlogsSubscriptionsQuery.Data(
      blogQueries = _blogQueries!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserBlogsSubscriptionsQuery.Data,
  ) {
    writer.name("blogQueries")
    `UserBlogsSubscriptionsQuery_ResponseAdapter$BlogQueries`.obj().toJson(writer,
        customScalarAdapters, value.blogQueries)
  }
}
