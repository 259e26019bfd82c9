package ru.pelrorex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Apollo adapters of GetRating: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object GetRatingImpl_ResponseAdapter {
  /**
   * Reads the fields of GetRating by name; a required field that is missing throws.
   */
  object GetRating : Adapter<ru.pelrorex.graphql.fragment.GetRating> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("plus", "minus", "total")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.GetRating {
      var _plus: Int? = null
      var _minus: Int? = null
      var _total: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _plus = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _minus = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _total = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.fragment.GetRating(
        plus = _plus!!,
        minus = _minus!!,
        total = _total!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.GetRating) {
      writer.name("plus")
      IntAdapter.toJson(writer, customScalarAdapters, value.plus)

      writer.name("minus")
      IntAdapter.toJson(writer, customScalarAdapters, value.minus)

      writer.name("total")
      IntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
  }
}
