package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.statPeriodId

/**
 * Apollo adapter of the statPeriodId enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object statPeriodId_ResponseAdapter : Adapter<statPeriodId> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): statPeriodId {
    val rawValue = reader.nextString()!!
    return statPeriodId.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: statPeriodId) {
    writer.value(value.rawValue)
  }
}
