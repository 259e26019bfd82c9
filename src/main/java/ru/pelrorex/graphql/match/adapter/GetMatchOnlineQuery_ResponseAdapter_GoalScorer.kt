package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.match.GetMatchOnlineQuery
import ru.pelrorex.graphql.match.fragment.`ScorerImpl_ResponseAdapter$Scorer`

/**
 * Adapter for GoalScorer: same shape as Assist, with __typename plus the Scorer fragment read from
 * the same object.
 */
public object `GetMatchOnlineQuery_ResponseAdapter$GoalScorer` : Adapter<GetMatchOnlineQuery.GoalScorer> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchOnlineQuery.GoalScorer {
    var __typename: String? = null


    // Only __typename is matched here; any other name stops the loop and is left to the fragment
    // pass.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val remaining_properties_scorer = reader
    // Fragment fields live in the same object, so read it again from the start
    reader.rewind()
    // Must come after the rewind, otherwise the Scorer adapter would start partway through the
    // object and miss fields.
    val scorer = remaining_properties_scorer.let {  `ScorerImpl_ResponseAdapter$Scorer`.fromJson(it, customScalarAdapters) }

    // Throws on a missing __typename because of the !! below.
    return GetMatchOnlineQuery.GoalScorer(
      __typename = __typename!!,
      scorer = scorer,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchOnlineQuery.GoalScorer) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.scorer.let {
      `ScorerImpl_ResponseAdapter$Scorer`.toJson(writer, customScalarAdapters, it) }
  }
}
