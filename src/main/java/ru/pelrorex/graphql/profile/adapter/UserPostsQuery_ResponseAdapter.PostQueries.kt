package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.profile.UserPostsQuery

public object `UserPostsQuery_ResponseAdapter$PostQueries` : Adapter<UserPostsQuery.PostQueries> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "byUserID"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserPostsQuery.PostQueries {
    // Required: if "byUserID" is absent the assertion below throws.
    var _byUserID: UserPostsQuery.ByUserID? = null
    while (true) {
      // Any other name or the end of the object exits the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unbuffered obj() suffices since only the posts inside are buffered.
        0 -> _byUserID = `UserPostsQuery_ResponseAdapter$ByUserID`.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return UserPostsQuery.PostQueries(
      byUserID = _byUserID!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserPostsQuery.PostQueries,
  ) {
    writer.name("byUserID")
    `UserPostsQuery_ResponseAdapter$ByUserID`.obj().toJson(writer, customScalarAdapters,
        value.byUserID)
  }
}
