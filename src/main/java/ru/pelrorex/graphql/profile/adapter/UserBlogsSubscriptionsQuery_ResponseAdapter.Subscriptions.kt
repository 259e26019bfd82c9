package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.profile.UserBlogsSubscriptionsQuery
import ru.pelrorex.graphql.profile.fragment.`UserBlogsImpl_ResponseAdapter$UserBlogs`

public object `UserBlogsSubscriptionsQuery_ResponseAdapter$Subscriptions` :
    Adapter<UserBlogsSubscriptionsQuery.Subscriptions> {
  /**
   * Only "__typename" is matched here; the fragment's own fields are read in a second pass.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserBlogsSubscriptionsQuery.Subscriptions {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing "__typename" leaves this null and the assertion below throws.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding needs a buffered reader, which is why the parent wraps this adapter with
    // obj(true); without it the fragment pass would start past the consumed fields.
    reader.rewind()
    // The fragment adapter reads the whole object again and picks its own fields.
    val _fragmentUserBlogs = `UserBlogsImpl_ResponseAdapter$UserBlogs`.fromJson(reader,
        customScalarAdapters)
    return UserBlogsSubscriptionsQuery.Subscriptions(
      __typename = __typename!!,
      userBlogs = _fragmentUserBlogs
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserBlogsSubscriptionsQuery.Subscriptions,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment writes its fields straight into the open object after "__typename".
    `UserBlogsImpl_ResponseAdapter$UserBlogs`.toJson(writer, customScalarAdapters, value.userBlogs)
  }
}
