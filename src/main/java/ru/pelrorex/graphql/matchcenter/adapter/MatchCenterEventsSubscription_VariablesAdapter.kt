/*
 * Writes the eventTypes variable of MatchCenterEventsSubscription into a JSON variables object,
 * and refuses to read one back.
 */
package ru.pelrorex.graphql.matchcenter.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.matchcenter.MatchCenterEventsSubscription
import ru.pelrorex.graphql.type.adapter.statEnumTypeTimeline_ResponseAdapter

public object MatchCenterEventsSubscription_VariablesAdapter :
    Adapter<MatchCenterEventsSubscription> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchCenterEventsSubscription {
    // Throws IllegalStateException on every call, so this adapter can only write.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchCenterEventsSubscription,
  ) {
    // An Optional.Absent value writes no eventTypes key at all, which is different from writing
    // null; the list adapter is only reached for Present values.
    if (value.eventTypes is Optional.Present) {
      writer.name("eventTypes")
      statEnumTypeTimeline_ResponseAdapter.list().present()
          .toJson(writer, customScalarAdapters, value.eventTypes)
    }
  }
}
