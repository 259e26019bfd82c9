/*
 * Converts the JSON response of SearchTagsQuery into nested Data, TagQueries, Search and Tag
 * objects, and writes them back out. Each adapter handles one JSON object level and hands nested
 * objects to the next adapter through obj(), so data flows from Data to tagQueries to search to
 * the tags list. Every field is required, so a missing one fails at the !! when its object is
 * built. Each tag object is read twice: once for __typename and once for the shared TagFragment
 * fields.
 */
package ru.pelrorex.graphql.search.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.fragment.TagFragment
import ru.pelrorex.graphql.fragment.TagFragmentImpl_ResponseAdapter
import ru.pelrorex.graphql.search.SearchTagsQuery

public object SearchTagsQuery_ResponseAdapter {
  public object Data : Adapter<SearchTagsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("tagQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchTagsQuery.Data {
      var _tagQueries: SearchTagsQuery.TagQueries? = null

      // Keys are matched by name, so they may arrive in any order. The loop stops once selectName
      // returns anything other than a listed index, and a repeated key overwrites the earlier
      // value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tagQueries = TagQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The !! throws NullPointerException when no tagQueries value was read, so Data is never
      // built with a null field.
      return SearchTagsQuery.Data(
        tagQueries = _tagQueries!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SearchTagsQuery.Data) {
      writer.name("tagQueries")
      // The obj() wrapper opens and closes the nested object around the TagQueries fields.
      TagQueries.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }
  }

  public object TagQueries : Adapter<SearchTagsQuery.TagQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchTagsQuery.TagQueries {
      var _search: SearchTagsQuery.Search? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _search = Search.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return SearchTagsQuery.TagQueries(
        search = _search!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SearchTagsQuery.TagQueries) {
      writer.name("search")
      Search.obj().toJson(writer, customScalarAdapters, value.search)
    }
  }

  public object Search : Adapter<SearchTagsQuery.Search> {
    private val RESPONSE_NAMES: List<String> = listOf("tags", "total", "hasMore")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchTagsQuery.Search {
      var _tags: List<SearchTagsQuery.Tag>? = null
      var _total: Int? = null
      var _hasMore: Boolean? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each tag object so Tag.fromJson can rewind over it, and list()
          // applies that adapter to every array element in order. For example, a three-element
          // array yields three Tag values.
          0 -> _tags = Tag.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> _total = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _hasMore = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // All three fields must have been seen. If total was absent, for example, _total stays null
      // and the !! here throws.
      return SearchTagsQuery.Search(
        tags = _tags!!,
        total = _total!!,
        hasMore = _hasMore!!
      )
    }

    /**
     * Fields are written in the fixed order tags, total, hasMore, whatever order they were read
     * in. The enclosing braces come from the obj() wrapper used by TagQueries.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SearchTagsQuery.Search) {
      writer.name("tags")
      Tag.obj(true).list().toJson(writer, customScalarAdapters, value.tags)
      writer.name("total")
      IntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("hasMore")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMore)
    }
  }

  public object Tag : Adapter<SearchTagsQuery.Tag> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchTagsQuery.Tag {
      // Only __typename is captured in this first pass over the object.
      var _1__typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment is read from the same object, so the reader goes back to its start
      reader.rewind()
      // The fragment's own fields are read from the rewound object. This relies on the reader
      // supporting rewind, which the buffered obj(true) wrapper in Search provides.
      val _0_tagFragment: TagFragment = TagFragmentImpl_ResponseAdapter.TagFragment.fromJson(reader, customScalarAdapters)

      // __typename is checked only after the fragment pass, so a missing __typename fails here
      // even if the fragment parsed.
      val __typename: String = _1__typename!!

      return SearchTagsQuery.Tag(
        __typename = __typename,
        tagFragment = _0_tagFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SearchTagsQuery.Tag) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same open object right after __typename,
      // with no nested key, mirroring how fromJson read both from one object.
      TagFragmentImpl_ResponseAdapter.TagFragment.toJson(writer, customScalarAdapters, value.tagFragment)
    }
  }
}
