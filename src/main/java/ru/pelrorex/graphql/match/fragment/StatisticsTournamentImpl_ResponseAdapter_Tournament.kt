package ru.pelrorex.graphql.match.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object `StatisticsTournamentImpl_ResponseAdapter$Tournament` : Adapter<StatisticsTournament.Tournament> {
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
