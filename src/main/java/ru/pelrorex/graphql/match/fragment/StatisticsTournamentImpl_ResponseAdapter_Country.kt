package ru.pelrorex.graphql.match.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object `StatisticsTournamentImpl_ResponseAdapter$Country` : Adapter<StatisticsTournament.Country> {
  private val RESPONSE_NAMES: List<String> = listOf(
  "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatisticsTournament.Country {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> {
          break@loop
        }
      }
    }
    // The loop stops at the first field not in RESPONSE_NAMES, so rewind returns to the object
    // start and the fragment adapter reads the same object again for its own fields.
    reader.rewind()
    val countryData =
        `CountryDataImpl_ResponseAdapter$CountryData`.fromJson(reader, customScalarAdapters)
    // A missing __typename fails here with a NullPointerException instead of a default.
    return StatisticsTournament.Country(
      __typename = __typename!!,
      countryData = countryData
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatisticsTournament.Country
  ) {
    // The fragment fields are written flat into the same object, after __typename, not nested
    // under a key.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    `CountryDataImpl_ResponseAdapter$CountryData`.toJson(writer, customScalarAdapters,
        value.countryData)
  }
}
