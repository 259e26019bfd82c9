package ru.pelrorex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Apollo adapters of GetContentOption: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object GetContentOptionImpl_ResponseAdapter {
  /**
   * Reads the fields of GetContentOption by name; a required field that is missing throws.
   */
  object GetContentOption : Adapter<ru.pelrorex.graphql.fragment.GetContentOption> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("colorCode", "name", "rusName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetContentOption {
      var _colorCode: String? = null
      var _name: String? = null
      var _rusName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _colorCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _rusName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.fragment.GetContentOption(
        colorCode = _colorCode!!,
        name = _name!!,
        rusName = _rusName!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetContentOption) {
      writer.name("colorCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.colorCode)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("rusName")
      StringAdapter.toJson(writer, customScalarAdapters, value.rusName)
    }
  }
}
