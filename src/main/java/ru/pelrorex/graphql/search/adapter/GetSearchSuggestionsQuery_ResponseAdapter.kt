/*
 * Parses the GetSearchSuggestionsQuery response down a fixed chain: Data holds tagQueries,
 * TagQueries holds a list of PickedTag, each PickedTag holds one Tag, and Tag combines its
 * __typename with the TagFragment fragment read from the same JSON object. Each level reads its
 * one field by name, fails with a NullPointerException when that field is absent, and passes the
 * child to the next adapter through obj() or list(). toJson writes the same chain back in the same
 * order.
 */
package ru.pelrorex.graphql.search.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.fragment.TagFragmentImpl_ResponseAdapter
import ru.pelrorex.graphql.search.GetSearchSuggestionsQuery

object GetSearchSuggestionsQuery_ResponseAdapter {
  object Data : Adapter<GetSearchSuggestionsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("tagQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchSuggestionsQuery.Data {
      var _tagQueries: GetSearchSuggestionsQuery.TagQueries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tagQueries = TagQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSearchSuggestionsQuery.Data(
        tagQueries = _tagQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchSuggestionsQuery.Data) {
      writer.name("tagQueries")
      TagQueries.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }
  }

  object TagQueries : Adapter<GetSearchSuggestionsQuery.TagQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("pickedTags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchSuggestionsQuery.TagQueries {
      var _pickedTags: List<GetSearchSuggestionsQuery.PickedTag>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() expects a JSON array and applies PickedTag.obj() to each element, so an empty
          // array gives an empty list rather than failing the !! below.
          0 -> _pickedTags = PickedTag.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSearchSuggestionsQuery.TagQueries(
        pickedTags = _pickedTags!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchSuggestionsQuery.TagQueries) {
      writer.name("pickedTags")
      PickedTag.obj().list().toJson(writer, customScalarAdapters, value.pickedTags)
    }
  }

  object PickedTag : Adapter<GetSearchSuggestionsQuery.PickedTag> {
    private val RESPONSE_NAMES: List<String> = listOf("tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchSuggestionsQuery.PickedTag {
      var _tag: GetSearchSuggestionsQuery.Tag? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole tag object before Tag.fromJson runs, which is what makes
          // the reader.rewind() call there possible.
          0 -> _tag = Tag.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSearchSuggestionsQuery.PickedTag(
        tag = _tag!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchSuggestionsQuery.PickedTag) {
      writer.name("tag")
      Tag.obj(true).toJson(writer, customScalarAdapters, value.tag)
    }
  }

  object Tag : Adapter<GetSearchSuggestionsQuery.Tag> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchSuggestionsQuery.Tag {
      var ___typename: String? = null

      while (true) {
        // The loop looks only for __typename; fields belonging to the fragment are passed over
        // here and picked up after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding returns the buffered reader to the start of this object, so TagFragment reads
      // every field again, including those the loop above already passed.
      reader.rewind()
      val _tagFragment = TagFragmentImpl_ResponseAdapter.TagFragment.fromJson(reader, customScalarAdapters)

      return GetSearchSuggestionsQuery.Tag(
        __typename = ___typename!!,
        tagFragment = _tagFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchSuggestionsQuery.Tag) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no
      // nested object, matching the flat shape fromJson reads.
      TagFragmentImpl_ResponseAdapter.TagFragment.toJson(writer, customScalarAdapters, value.tagFragment)
    }
  }
}
