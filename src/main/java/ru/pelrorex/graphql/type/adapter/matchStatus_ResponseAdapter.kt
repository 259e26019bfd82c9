/*
 * Maps matchStatus to and from its JSON string form: the string that is read goes through
 * safeValueOf, and the rawValue of a constant is what gets written.
 */
package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.matchStatus

public object matchStatus_ResponseAdapter : Adapter<matchStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): matchStatus {
    // If the reader yields null, the !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return matchStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: matchStatus,
  ) {
    writer.value(value.rawValue)
  }
}
