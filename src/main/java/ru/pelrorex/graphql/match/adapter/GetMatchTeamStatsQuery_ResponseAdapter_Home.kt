package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.match.GetMatchTeamStatsQuery
import ru.pelrorex.graphql.match.fragment.TeamStatsImpl_ResponseAdapter_TeamStats

object GetMatchTeamStatsQuery_ResponseAdapter_Home: Adapter<GetMatchTeamStatsQuery.Home> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTeamStatsQuery.Home {
    // Stays null if the object has no "__typename" key, and the `!!` below then throws a
    // NullPointerException.
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // the fragment reads its fields from the same object again
    reader.rewind()
    // Must run after the rewind; the fragment adapter reads the whole object from its start,
    // including keys this loop skipped.
    val teamStats = TeamStatsImpl_ResponseAdapter_TeamStats.fromJson(reader, customScalarAdapters)
    return GetMatchTeamStatsQuery.Home(
      __typename = __typename!!,
      teamStats = teamStats
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMatchTeamStatsQuery.Home,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Writes the fragment's fields straight into the same object after "__typename", with no
    // nested name, mirroring how fromJson reads them.
    TeamStatsImpl_ResponseAdapter_TeamStats.toJson(writer, customScalarAdapters,
        value.teamStats)
  }
}
