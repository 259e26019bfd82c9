/*
 * Converts statEnumTypeTimeline to and from a JSON string: reading takes one string token and
 * resolves it through safeValueOf, and writing puts out the constant's rawValue, so the two
 * directions share one string form.
 */
package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.statEnumTypeTimeline

public object statEnumTypeTimeline_ResponseAdapter : Adapter<statEnumTypeTimeline> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): statEnumTypeTimeline {
    // A JSON null here makes the !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return statEnumTypeTimeline.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: statEnumTypeTimeline,
  ) {
    writer.value(value.rawValue)
  }
}
