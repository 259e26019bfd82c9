/*
 * Converts the tournament-short fragment between JSON and Kotlin objects. The TournamentShort
 * adapter reads the country, name and ubersetzer keys and passes the nested objects to the Country
 * and Ubersetzer adapters. Country reads its own two keys, then rewinds and passes the same object
 * to the country-data fragment adapter. Each toJson writes keys in the same order as its
 * RESPONSE_NAMES list. Each adapter object holds no state apart from its fixed name list.
 */
package ru.pelrorex.graphql.match.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException

object TournamentShortImpl_ResponseAdapter {
  object Country : Adapter<ru.pelrorex.graphql.match.fragment.TournamentShort.Country> {
    /**
     * selectName returns a key's index in this list, so the when branches 0 and 1 depend on this
     * order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "actual"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TournamentShort.Country {
      var __typename: String? = null
      var actual: Boolean? = null
      while (true) {
        // The loop keeps reading keys until selectName returns an index outside the list, which
        // ends the scan of this object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> actual = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The country data fragment is read from the same object, so start over
      reader.rewind()
      // The rewind works only because the caller builds this adapter with obj(true), which buffers
      // the object. Without that buffering, the fragment adapter could not read the country fields
      // a second time.
      val countryData = CountryDataImpl_ResponseAdapter.CountryData.fromJson(reader, customScalarAdapters)
      // The `!!` throws a NullPointerException if __typename or actual was missing or null in the
      // JSON.
      return ru.pelrorex.graphql.match.fragment.TournamentShort.Country(
        __typename = __typename!!,
        actual = actual!!,
        countryData = countryData
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.match.fragment.TournamentShort.Country
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("actual")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.actual)
      // No writer.name call comes first, so the fragment's fields are written into this same
      // object, beside __typename and actual.
      CountryDataImpl_ResponseAdapter.CountryData.toJson(writer, customScalarAdapters,
          value.countryData)
    }
  }

  object Ubersetzer : Adapter<ru.pelrorex.graphql.match.fragment.TournamentShort.Ubersetzer> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "sportsId",
        "sportsTag"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TournamentShort.Ubersetzer {
      // Both values may stay null, and there is no `!!` on return, so a missing sportsId or
      // sportsTag is accepted.
      var sportsId: Int? = null
      var sportsTag: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sportsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> sportsTag = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ru.pelrorex.graphql.match.fragment.TournamentShort.Ubersetzer(
        sportsId = sportsId,
        sportsTag = sportsTag
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.match.fragment.TournamentShort.Ubersetzer
    ) {
      writer.name("sportsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsId)
      writer.name("sportsTag")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsTag)
    }
  }

  object TournamentShort : Adapter<ru.pelrorex.graphql.match.fragment.TournamentShort> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "country",
        "name",
        "ubersetzer"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.match.fragment.TournamentShort {
      var country: ru.pelrorex.graphql.match.fragment.TournamentShort.Country? = null
      var name: String? = null
      var ubersetzer: ru.pelrorex.graphql.match.fragment.TournamentShort.Ubersetzer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the country object so that Country.fromJson can rewind it.
          // nullable() turns a JSON null into a null country.
          0 -> country = Country.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike country, this field has no nullable() wrapper, and the `!!` below throws if the
          // key is missing.
          2 -> ubersetzer = Ubersetzer.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ru.pelrorex.graphql.match.fragment.TournamentShort(
        country = country,
        name = name!!,
        ubersetzer = ubersetzer!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.match.fragment.TournamentShort
    ) {
      writer.name("country")
      // This uses the same obj(true).nullable() chain as reading does, so a null country is
      // written as JSON null.
      Country.obj(true).nullable().toJson(writer, customScalarAdapters, value.country)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("ubersetzer")
      Ubersetzer.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }
}
