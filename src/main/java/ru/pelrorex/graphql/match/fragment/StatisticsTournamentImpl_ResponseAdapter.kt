package ru.pelrorex.graphql.match.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object StatisticsTournamentImpl_ResponseAdapter {

  object Country : Adapter<StatisticsTournament.Country> {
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

  object StatisticsTournament : Adapter<StatisticsTournament> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "country",
    "tournament"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatisticsTournament {
      var country: StatisticsTournament.Country? = null
      var tournament: StatisticsTournament.Tournament? = null
      // Fields may arrive in any order; selectName returns the index in RESPONSE_NAMES, and an
      // unknown name ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            country =
                Country.obj(true).fromJson(reader, customScalarAdapters)
          }
          1 -> {
            tournament =
                Tournament.obj(true).fromJson(reader, customScalarAdapters)
          }
          else -> {
            break@loop
          }
        }
      }
      // Both fields are required: if either is absent or null, the !! throws and the whole parse
      // fails.
      return StatisticsTournament(
        country = country!!,
        tournament = tournament!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatisticsTournament
    ) {
      // The write order mirrors RESPONSE_NAMES, though reading accepts either order.
      writer.name("country")
      Country.obj(true).toJson(writer, customScalarAdapters,
          value.country)
      writer.name("tournament")
      Tournament.obj(true).toJson(writer, customScalarAdapters,
          value.tournament)
    }
  }

  object Tournament : Adapter<StatisticsTournament.Tournament> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "popularity"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatisticsTournament.Tournament {
      var __typename: String? = null
      var popularity: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            popularity = IntAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> {
            break@loop
          }
        }
      }
      // Rewind lets the TournamentShort fragment re-read this object from its start, so fields it
      // shares with this adapter are read twice.
      reader.rewind()
      val tournamentShort =
          `TournamentShortImpl_ResponseAdapter$TournamentShort`.fromJson(reader, customScalarAdapters)
      return StatisticsTournament.Tournament(
        __typename = __typename!!,
        popularity = popularity!!,
        tournamentShort = tournamentShort
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatisticsTournament.Tournament
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("popularity")
      IntAdapter.toJson(writer, customScalarAdapters, value.popularity)
      // The fragment's fields go into the same JSON object after popularity; a duplicate key could
      // follow if the fragment also writes __typename.
      `TournamentShortImpl_ResponseAdapter$TournamentShort`.toJson(writer, customScalarAdapters,
          value.tournamentShort)
    }
  }
}
