package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.GetMatchOnlineQuery

/**
 * Adapter for Away1: a nullable team plus a required integer score.
 */
public object `GetMatchOnlineQuery_ResponseAdapter$Away1` : Adapter<GetMatchOnlineQuery.Away1> {
  private val RESPONSE_NAMES: List<String> = listOf("team", "score")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Away1 {
    var team: GetMatchOnlineQuery.Team1? = null
    var score: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper turns a JSON null into a null team instead of calling the Team1
        // adapter.
        0 -> team = `GetMatchOnlineQuery_ResponseAdapter$Team1`.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // score uses !!, so a missing or null score throws, while a missing team stays null.
    return GetMatchOnlineQuery.Away1(
      team = team,
      score = score!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMatchOnlineQuery.Away1) {
    writer.name("team")
    // The nullable wrapper writes JSON null for a null team, so "team" is always present in the
    // output.
    `GetMatchOnlineQuery_ResponseAdapter$Team1`.obj().nullable().toJson(writer, customScalarAdapters, value.team)
    writer.name("score")
    IntAdapter.toJson(writer, customScalarAdapters, value.score)
  }
}
