/*
 * Converts the getBlog fragment between JSON and GetBlog. fromJson gathers id, name, webname and
 * subtitle in whatever order they arrive until selectName returns no listed index, then builds the
 * data class. toJson writes the four strings as name and value pairs.
 */
package ru.pelrorex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Apollo adapters of GetBlog: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object GetBlogImpl_ResponseAdapter {
  /**
   * Reads the fields of GetBlog by name; a required field that is missing throws.
   */
  object GetBlog : Adapter<ru.pelrorex.graphql.fragment.GetBlog> {
    /**
     * An index in this list is the when branch in fromJson, so reordering the list means
     * renumbering the branches.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "name", "webname", "subtitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetBlog {
      var _id: String? = null
      var _name: String? = null
      var _webname: String? = null
      var _subtitle: String? = null
      // A name that appears twice keeps its later value, since each branch just assigns.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _webname = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.fragment.GetBlog(
        id = _id!!,
        name = _name!!,
        webname = _webname!!,
        subtitle = _subtitle!!
      )
    }

    /**
     * No beginObject or endObject is called here: the caller opens the object, so a parent adapter
     * can also write these fields into an object of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetBlog) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("webname")
      StringAdapter.toJson(writer, customScalarAdapters, value.webname)

      writer.name("subtitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    }
  }
}
