/*
 * Converts the JSON response of UserTagsSubscriptionsQuery into its nested model and back, with
 * one Adapter object per level. Reading starts at Data, which passes the "tagQueries" object to
 * TagQueries. TagQueries passes "subscriptions" to Subscriptions, which reads each element of
 * "tags" with Tag. Each level gathers fields into nullable locals while reader.selectName matches
 * keys against RESPONSE_NAMES, then builds the model with !!, so a field absent from the JSON
 * throws a NullPointerException instead of getting a default. Writing follows the same path in the
 * same key order.
 */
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
import ru.pelrorex.graphql.fragment.TagFragmentImpl_ResponseAdapter

object UserTagsSubscriptionsQuery_ResponseAdapter {
  object Subscriptions : Adapter<UserTagsSubscriptionsQuery.Subscriptions> {
    /**
     * Positions matter here: selectName returns an index into this list, so reordering it without
     * changing the when branches below puts values into the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("lastId", "hasMore", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserTagsSubscriptionsQuery.Subscriptions {
      var lastId: String? = null
      var hasMore: Boolean? = null
      var tags: List<UserTagsSubscriptionsQuery.Tag>? = null
      while (true) {
        // For {"lastId":"a1","hasMore":true,"tags":[]} the keys select 0, 1 and 2 in turn, giving
        // lastId "a1", hasMore true and an empty tags list; the loop ends through else once
        // selectName returns no index from this list.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lastId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasMore = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each tag object, because Tag.fromJson calls reader.rewind() to read
          // the same object a second time; list() applies this to every element of the array.
          2 -> tags = Tag.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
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
      writer.name("lastId")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastId)

      writer.name("hasMore")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMore)

      writer.name("tags")
      // Uses the same obj(true).list() chain as reading, so each tag is written as its own JSON
      // object inside an array.
      Tag.obj(true).list().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Reads the fields of Data by name; a required field that is missing throws.
   */
  object Data : Adapter<ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.Data> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("tagQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.Data {
      var _tagQueries: ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.TagQueries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered obj() is enough here because TagQueries.fromJson reads its keys once and
          // never rewinds.
          0 -> _tagQueries = TagQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.Data(
        tagQueries = _tagQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.Data) {
      writer.name("tagQueries")
      TagQueries.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }
  }

  /**
   * Reads the fields of TagQueries by name; a required field that is missing throws.
   */
  object TagQueries : Adapter<ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.TagQueries> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("subscriptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.TagQueries {
      var _subscriptions: ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.Subscriptions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subscriptions = Subscriptions.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.TagQueries(
        subscriptions = _subscriptions!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.TagQueries) {
      writer.name("subscriptions")
      Subscriptions.obj().toJson(writer, customScalarAdapters, value.subscriptions)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the TagFragment fragment from the same object.
   */
  object Tag : Adapter<ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.Tag> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.Tag {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The buffering from obj(true) in Subscriptions makes this rewind possible; without it the
      // fragment adapter would start where the __typename loop stopped, not at the start of the
      // object.
      reader.rewind()
      val _tagFragment = TagFragmentImpl_ResponseAdapter.TagFragment.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.Tag(
        __typename = ___typename!!,
        tagFragment = _tagFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserTagsSubscriptionsQuery.Tag) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before the fragment, so its fields land in the same JSON object as
      // __typename, matching how fromJson reads both from one object.
      TagFragmentImpl_ResponseAdapter.TagFragment.toJson(writer, customScalarAdapters, value.tagFragment)
    }
  }
}
