/*
 * Parses and writes the GetFavoriteTagsQuery response, a chain of required objects: Data holds
 * tagQueries, which holds subscriptions, which holds the tags list. Each level reads its single
 * field, asserts it with !!, and nests the next adapter through obj(). Each Tag reads its
 * __typename, then rewinds and lets TagFragmentImpl_ResponseAdapter read the rest of the same
 * object. As a result, a tag's fields sit flat beside __typename rather than under a separate key.
 */
package ru.pelrorex.graphql.core.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.core.GetFavoriteTagsQuery
import ru.pelrorex.graphql.fragment.TagFragmentImpl_ResponseAdapter


object GetFavoriteTagsQuery_ResponseAdapter {
  object Data : Adapter<GetFavoriteTagsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("tagQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteTagsQuery.Data {
      var _tagQueries: GetFavoriteTagsQuery.TagQueries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tagQueries = TagQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // tagQueries is required; a response without it throws NullPointerException instead of
      // returning empty data.
      return GetFavoriteTagsQuery.Data(
        tagQueries = _tagQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteTagsQuery.Data) {
      writer.name("tagQueries")
      TagQueries.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }
  }

  object TagQueries : Adapter<GetFavoriteTagsQuery.TagQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("subscriptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteTagsQuery.TagQueries {
      var _subscriptions: GetFavoriteTagsQuery.Subscriptions? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subscriptions = Subscriptions.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The same rule holds one level down: a missing subscriptions object fails the whole parse.
      return GetFavoriteTagsQuery.TagQueries(
        subscriptions = _subscriptions!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteTagsQuery.TagQueries) {
      writer.name("subscriptions")
      Subscriptions.obj().toJson(writer, customScalarAdapters, value.subscriptions)
    }
  }

  object Subscriptions : Adapter<GetFavoriteTagsQuery.Subscriptions> {
    private val RESPONSE_NAMES: List<String> = listOf("tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteTagsQuery.Subscriptions {
      var _tags: List<GetFavoriteTagsQuery.Tag>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each tag so Tag.fromJson can rewind; list() maps each array element
          // in order, so [] gives an empty list.
          0 -> _tags = Tag.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // tags must be present; an empty array is accepted, but an absent field throws.
      return GetFavoriteTagsQuery.Subscriptions(
        tags = _tags!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteTagsQuery.Subscriptions) {
      writer.name("tags")
      Tag.obj(true).list().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  object Tag : Adapter<GetFavoriteTagsQuery.Tag> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteTagsQuery.Tag {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Goes back to the start of the buffered tag object so the fragment adapter sees every
      // field, including those the __typename pass stepped over.
      reader.rewind()
      val _tagFragment = TagFragmentImpl_ResponseAdapter.TagFragment.fromJson(reader, customScalarAdapters)

      // ___typename!! is evaluated after the fragment has been read, so a tag lacking __typename
      // throws only once fragment parsing has finished.
      return GetFavoriteTagsQuery.Tag(
        __typename = ___typename!!,
        tagFragment = _tagFragment
      )
    }

    /**
     * Writes __typename, then the fragment's fields into the same object, matching the flat shape
     * fromJson expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteTagsQuery.Tag) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TagFragmentImpl_ResponseAdapter.TagFragment.toJson(writer, customScalarAdapters, value.tagFragment)
    }
  }
}
