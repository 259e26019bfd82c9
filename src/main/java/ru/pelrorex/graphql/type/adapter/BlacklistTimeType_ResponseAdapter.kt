package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.BlacklistTimeType

/**
 * Apollo adapter of the BlacklistTimeType enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object BlacklistTimeType_ResponseAdapter : Adapter<BlacklistTimeType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlacklistTimeType {
    val rawValue = reader.nextString()!!
    return BlacklistTimeType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlacklistTimeType) {
    writer.value(value.rawValue)
  }
}
