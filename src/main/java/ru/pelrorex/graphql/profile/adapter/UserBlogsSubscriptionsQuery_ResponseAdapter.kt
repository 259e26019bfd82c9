/*
 * Reads and writes the UserBlogsSubscriptionsQuery response along the chain Data, blogQueries,
 * subscriptions, with one adapter per level. Each adapter calls the next one through obj, so every
 * level is its own JSON object. Subscriptions reads __typename, rewinds, and hands the same object
 * to the UserBlogs fragment adapter, which is why BlogQueries wraps it with obj(true) to buffer
 * it. Every field on this path is required, so a missing one throws a NullPointerException at its
 * !!.
 */
package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.profile.UserBlogsSubscriptionsQuery
import ru.pelrorex.graphql.profile.fragment.UserBlogsImpl_ResponseAdapter

/**
 * Apollo adapters of the UserBlogsSubscriptionsQuery selections, one object a selection set.
 */
object UserBlogsSubscriptionsQuery_ResponseAdapter {
  // Top level data
  object Data :
      Adapter<UserBlogsSubscriptionsQuery.Data> {
    /**
     * The single name here matches the only branch, index 0, in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "blogQueries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserBlogsSubscriptionsQuery.Data {
      var _blogQueries: UserBlogsSubscriptionsQuery.BlogQueries? = null
      // The loop runs until selectName no longer returns 0; a repeated blogQueries overwrites the
      // earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the blogQueries object around BlogQueries.fromJson. No
          // buffering is needed, since nothing at this level rewinds.
          0 -> _blogQueries =
              BlogQueries.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UserBlogsSubscriptionsQuery.Data(
        blogQueries = _blogQueries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserBlogsSubscriptionsQuery.Data,
    ) {
      writer.name("blogQueries")
      BlogQueries.obj().toJson(writer,
          customScalarAdapters, value.blogQueries)
    }
  }

  object BlogQueries :
      Adapter<UserBlogsSubscriptionsQuery.BlogQueries> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "subscriptions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserBlogsSubscriptionsQuery.BlogQueries {
      var _subscriptions: UserBlogsSubscriptionsQuery.Subscriptions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering is needed here, and not at the Data level, because only
          // Subscriptions.fromJson calls rewind on its object.
          0 -> _subscriptions =
              Subscriptions.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UserBlogsSubscriptionsQuery.BlogQueries(
        subscriptions = _subscriptions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserBlogsSubscriptionsQuery.BlogQueries,
    ) {
      writer.name("subscriptions")
      Subscriptions.obj(true).toJson(writer,
          customScalarAdapters, value.subscriptions)
    }
  }

  object Subscriptions :
      Adapter<UserBlogsSubscriptionsQuery.Subscriptions> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserBlogsSubscriptionsQuery.Subscriptions {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered subscriptions object, so UserBlogs parses
      // the same fields this loop has already passed over.
      reader.rewind()
      // The fragment result is kept as returned, while __typename still has to pass the !! below.
      val _fragmentUserBlogs = UserBlogsImpl_ResponseAdapter.UserBlogs.fromJson(reader,
          customScalarAdapters)
      return UserBlogsSubscriptionsQuery.Subscriptions(
        __typename = __typename!!,
        userBlogs = _fragmentUserBlogs
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserBlogsSubscriptionsQuery.Subscriptions,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name precedes the fragment call, so the UserBlogs fields are written into the
      // subscriptions object next to __typename.
      UserBlogsImpl_ResponseAdapter.UserBlogs.toJson(writer, customScalarAdapters, value.userBlogs)
    }
  }
}
