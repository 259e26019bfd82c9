package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.match.GetMatchOnlineQuery
import ru.pelrorex.graphql.match.fragment.`ScorerImpl_ResponseAdapter$Scorer`

/**
 * Adapter for Assist: reads __typename, then parses the Scorer fragment from the same JSON object.
 */
public object `GetMatchOnlineQuery_ResponseAdapter$Assist` : Adapter<GetMatchOnlineQuery.Assist> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.Assist {
    var __typename: String? = null


    // selectName returns the index in RESPONSE_NAMES, or another value on an unknown name or the
    // end of the object, which ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val remaining_properties_scorer = reader
    // Fragment fields live in the same object, so read it again from the start
    reader.rewind()
    // Runs on the whole object after the rewind; the Scorer fragment adapter picks out its own
    // fields.
    val scorer = remaining_properties_scorer.let {  `ScorerImpl_ResponseAdapter$Scorer`.fromJson(it, customScalarAdapters) }

    return GetMatchOnlineQuery.Assist(
      __typename = __typename!!,
      scorer = scorer,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.Assist) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.scorer.let {
      `ScorerImpl_ResponseAdapter$Scorer`.toJson(writer, customScalarAdapters, it) }
  }
}
