package ru.pelrorex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Apollo adapters of GetSection: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object GetSectionImpl_ResponseAdapter {
  /**
   * Reads the fields of GetSection by name; a required field that is missing throws.
   */
  object GetSection : Adapter<ru.pelrorex.graphql.fragment.GetSection> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "name", "webname")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetSection {
      var _id: String? = null
      var _name: String? = null
      var _webname: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _webname = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.fragment.GetSection(
        id = _id!!,
        name = _name!!,
        webname = _webname!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetSection) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("webname")
      StringAdapter.toJson(writer, customScalarAdapters, value.webname)
    }
  }
}
