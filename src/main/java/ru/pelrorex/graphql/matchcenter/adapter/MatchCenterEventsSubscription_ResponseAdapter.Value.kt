package ru.pelrorex.graphql.matchcenter.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import ru.pelrorex.graphql.matchcenter.MatchCenterEventsSubscription

/**
 * Adapter for a polymorphic value: it reads only __typename first and rebuilds the statScoreChange
 * fragment from the same object when the type matches.
 */
public object Value : Adapter<MatchCenterEventsSubscription.Value> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchCenterEventsSubscription.Value {
    var onStatScoreChange: MatchCenterEventsSubscription.OnStatScoreChange? = null

    var __typename_: String? = null
    // Stops at the first name outside RESPONSE_NAMES, so __typename must come before other fields
    // in the object for this loop to find it.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename = __typename_

    // A missing __typename is fatal because the fragment choice below depends on it.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    if (possibleTypes("statScoreChange").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename,
        customScalarAdapters.adapterContext, null)) {
      // Rewinding lets the fragment adapter read the whole object again from its start, including
      // the fields this loop skipped.
      reader.rewind()
      onStatScoreChange = MatchCenterEventsSubscription_ResponseAdapter.OnStatScoreChange.fromJson(reader,
          customScalarAdapters)
    }

    return MatchCenterEventsSubscription.Value(
      __typename = __typename,
      onStatScoreChange = onStatScoreChange)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchCenterEventsSubscription.Value,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written into the same object as __typename, not nested under their own
    // name.
    if (value.onStatScoreChange != null) {
      MatchCenterEventsSubscription_ResponseAdapter.OnStatScoreChange.toJson(writer,
          customScalarAdapters, value.onStatScoreChange)
    }
  }
}
