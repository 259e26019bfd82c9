/*
 * Converts statPeriodId to and from a JSON string: the string that is read is resolved by
 * safeValueOf, and the rawValue of the constant is what toJson writes.
 */
package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.statPeriodId

public object statPeriodId_ResponseAdapter : Adapter<statPeriodId> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): statPeriodId {
    // If nextString returns null, the !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return statPeriodId.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: statPeriodId,
  ) {
    writer.value(value.rawValue)
  }
}
