package ru.pelrorex.graphql.match.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object `StatisticsTournamentImpl_ResponseAdapter$StatisticsTournament` : Adapter<StatisticsTournament> {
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
              `StatisticsTournamentImpl_ResponseAdapter$Country`.obj(true).fromJson(reader, customScalarAdapters)
        }
        1 -> {
          tournament =
              `StatisticsTournamentImpl_ResponseAdapter$Tournament`.obj(true).fromJson(reader, customScalarAdapters)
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
    `StatisticsTournamentImpl_ResponseAdapter$Country`.obj(true).toJson(writer, customScalarAdapters,
        value.country)
    writer.name("tournament")
    `StatisticsTournamentImpl_ResponseAdapter$Tournament`.obj(true).toJson(writer, customScalarAdapters,
        value.tournament)
  }
}
