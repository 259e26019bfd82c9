/*
 * Reads and writes CountryData as a JSON object with name and iso2 keys, passing each string
 * through StringAdapter. The keys may arrive in either order, and writing always emits name before
 * iso2.
 */
package ru.pelrorex.graphql.match.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountryDataImpl_ResponseAdapter {

  /**
   * The class is named in full here because, inside this object, the simple name CountryData would
   * mean the adapter object itself.
   */
  object CountryData : Adapter<ru.pelrorex.graphql.match.fragment.CountryData> {
    private val RESPONSE_NAMES = listOf("name", "iso2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.match.fragment.CountryData {
      var _name: String? = null
      var _iso2: String? = null
      while (true) {
        // Index 0 is name and 1 is iso2, matching RESPONSE_NAMES; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _iso2 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either key never arrived, its !! throws NullPointerException
      // instead of building a partial object.
      return ru.pelrorex.graphql.match.fragment.CountryData(
        name = _name!!,
        iso2 = _iso2!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.pelrorex.graphql.match.fragment.CountryData
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("iso2")
      StringAdapter.toJson(writer, customScalarAdapters, value.iso2)
    }
  }
}
