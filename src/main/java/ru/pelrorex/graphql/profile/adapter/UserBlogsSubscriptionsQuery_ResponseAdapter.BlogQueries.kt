package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.profile.UserBlogsSubscriptionsQuery

public object `UserBlogsSubscriptionsQuery_ResponseAdapter$BlogQueries` :
    Adapter<UserBlogsSubscriptionsQuery.BlogQueries> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "subscriptions"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserBlogsSubscriptionsQuery.BlogQueries {
    // Stays null if the key is absent, so the non-null assertion below throws on a response
    // without "subscriptions".
    var _subscriptions: UserBlogsSubscriptionsQuery.Subscriptions? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) means the nested adapter is buffered, letting Subscriptions rewind its reader
        // to read the same object a second time for the fragment.
        0 -> _subscriptions =
            `UserBlogsSubscriptionsQuery_ResponseAdapter$Subscriptions`.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return UserBlogsSubscriptionsQuery.BlogQueries(
      subscriptions = _subscriptions!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserBlogsSubscriptionsQuery.BlogQueries,
  ) {
    // The same buffered adapter is used on write so both directions agree on the nested shape.
    writer.name("subscriptions")
    `UserBlogsSubscriptionsQuery_ResponseAdapter$Subscriptions`.obj(true).toJson(writer,
        customScalarAdapters, value.subscriptions)
  }
}
