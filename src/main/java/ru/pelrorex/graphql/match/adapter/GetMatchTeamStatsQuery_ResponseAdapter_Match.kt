package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.match.GetMatchTeamStatsQuery

object GetMatchTeamStatsQuery_ResponseAdapter_Match: Adapter<GetMatchTeamStatsQuery.Match> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "home",
    "away"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTeamStatsQuery.Match {
    var home: GetMatchTeamStatsQuery.Home? = null
    var away: GetMatchTeamStatsQuery.Away? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object so the Home adapter can rewind it and read the
        // fragment a second time.
        0 -> home =
            GetMatchTeamStatsQuery_ResponseAdapter_Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // Same buffering as for home; without it the Away adapter's rewind would have nothing to
        // return to.
        1 -> away =
            GetMatchTeamStatsQuery_ResponseAdapter_Away.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Either side may be null, from a JSON null or a missing key, and Match still builds.
    return GetMatchTeamStatsQuery.Match(
      home = home,
      away = away
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMatchTeamStatsQuery.Match,
  ) {
    writer.name("home")
    GetMatchTeamStatsQuery_ResponseAdapter_Home.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.home)
    writer.name("away")
    GetMatchTeamStatsQuery_ResponseAdapter_Away.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.away)
  }
}
