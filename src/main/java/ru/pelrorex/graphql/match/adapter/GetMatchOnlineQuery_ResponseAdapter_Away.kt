package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.match.GetMatchOnlineQuery
import ru.pelrorex.graphql.match.fragment.`TeamImpl_ResponseAdapter$Team`

/**
 * Adapter for Away: reads __typename, then parses the Team fragment from the same JSON object.
 */
public object `GetMatchOnlineQuery_ResponseAdapter$Away` : Adapter<GetMatchOnlineQuery.Away> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Away {
    var __typename: String? = null


    // The loop ends on the first name not in RESPONSE_NAMES; later fields are left for the
    // fragment pass after the rewind.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val remaining_properties_team = reader
    // Fragment fields live in the same object, so read it again from the start
    reader.rewind()
    // The Team fragment adapter reads the rewound object, so it sees every field, including
    // __typename.
    val team = remaining_properties_team.let {  `TeamImpl_ResponseAdapter$Team`.fromJson(it, customScalarAdapters) }

    return GetMatchOnlineQuery.Away(
      __typename = __typename!!,
      team = team,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Away) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written into the same object right after __typename, with no nested
    // name.
    value.team.let {
      `TeamImpl_ResponseAdapter$Team`.toJson(writer, customScalarAdapters, it) }
  }
}
