package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery

object UserTagsSubscriptionsQuery_ResponseAdapter {
  object Subscriptions : Adapter<UserTagsSubscriptionsQuery.Subscriptions> {
    private val RESPONSE_NAMES: List<String> = listOf("lastId", "hasMore", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserTagsSubscriptionsQuery.Subscriptions {
      var lastId: String? = null
      var hasMore: Boolean? = null
      var tags: List<UserTagsSubscriptionsQuery.Tag>? = null
      while (true) {
        // selectName returns the index of the next key found in RESPONSE_NAMES and skips any key
        // not listed; a result outside 0..2 (end of object) ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lastId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasMore = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads each tag as a buffered object, so its fields may come in any order;
          // list() expects a JSON array.
          2 -> tags = Tag.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key missing from the response leaves its variable null, so the !! below throws
      // NullPointerException instead of building a partial object.
      return UserTagsSubscriptionsQuery.Subscriptions(
        lastId = lastId!!,
        hasMore = hasMore!!,
        tags = tags!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserTagsSubscriptionsQuery.Subscriptions
    ) {
      // Only the fields are written; the enclosing beginObject/endObject belong to the caller.
      writer.name("lastId")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastId)

      writer.name("hasMore")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMore)

      writer.name("tags")
      // The tag adapter here must stay the same as the one in fromJson so written data reads back
      // unchanged.
      Tag.obj(true).list().toJson(writer, customScalarAdapters, value.tags)
    }
  }
}
