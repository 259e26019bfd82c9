/*
 * Converts the playerCountries fragment between JSON and the PlayerCountries model. The outer
 * adapter reads an optional list of nationality objects. Each entry reads its __typename, rewinds
 * its buffered object and passes it to the CountryData fragment adapter. Writing merges __typename
 * and the CountryData fields into one object per entry.
 */
package ru.pelrorex.graphql.match.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlayerCountriesImpl_ResponseAdapter {
  /**
   * Reads the playerCountries fragment (on statPlayer): the player's nationalities as countryData.
   */
  object PlayerCountries : Adapter<ru.pelrorex.graphql.match.fragment.PlayerCountries> {
    private val RESPONSE_NAMES: List<String> = listOf("nationality")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.PlayerCountries {
      var _nationality: List<ru.pelrorex.graphql.match.fragment.PlayerCountries.Nationality>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The order list().nullable() makes the whole list optional but its entries required:
          // "nationality": null gives null, while [null] fails. obj(true) buffers each entry so
          // Nationality can rewind it.
          0 -> _nationality = Nationality.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! here: a missing or null nationality simply leaves the property null.
      return ru.pelrorex.graphql.match.fragment.PlayerCountries(
        nationality = _nationality
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.PlayerCountries) {
      writer.name("nationality")
      Nationality.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.nationality)
    }
  }

  object Nationality : Adapter<ru.pelrorex.graphql.match.fragment.PlayerCountries.Nationality> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.PlayerCountries.Nationality {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding back to the start of the buffered entry lets CountryData read every field of the
      // same object, including __typename if it needs it.
      reader.rewind()
      val _countryData = CountryDataImpl_ResponseAdapter.CountryData.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.match.fragment.PlayerCountries.Nationality(
        __typename = ___typename!!,
        countryData = _countryData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.match.fragment.PlayerCountries.Nationality) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // CountryData writes into the object already opened by the obj() wrapper, right after
      // __typename, so no nested object is created.
      CountryDataImpl_ResponseAdapter.CountryData.toJson(writer, customScalarAdapters, value.countryData)
    }
  }
}
