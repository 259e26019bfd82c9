package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.match.GetMatchOnlineQuery
import ru.pelrorex.graphql.match.fragment.`TeamImpl_ResponseAdapter$Team`

/**
 * Adapter for Home: __typename followed by the Team fragment, mirroring Away.
 */
public object `GetMatchOnlineQuery_ResponseAdapter$Home` : Adapter<GetMatchOnlineQuery.Home> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Home {
    var __typename: String? = null


    // This first pass captures only __typename; fragment fields are parsed after the rewind.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val remaining_properties_team = reader
    // Fragment fields live in the same object, so read it again from the start
    reader.rewind()
    // Reads the whole object again from the start, so field order in the response does not matter.
    val team = remaining_properties_team.let {  `TeamImpl_ResponseAdapter$Team`.fromJson(it, customScalarAdapters) }

    return GetMatchOnlineQuery.Home(
      __typename = __typename!!,
      team = team,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Home) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Team fields go flat into the current object after __typename, matching how fromJson reads
    // them.
    value.team.let {
      `TeamImpl_ResponseAdapter$Team`.toJson(writer, customScalarAdapters, it) }
  }
}
