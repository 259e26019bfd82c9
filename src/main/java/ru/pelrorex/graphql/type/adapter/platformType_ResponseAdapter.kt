package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.platformType

/**
 * Apollo adapter of the platformType enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object platformType_ResponseAdapter : Adapter<platformType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): platformType {
    val rawValue = reader.nextString()!!
    return platformType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: platformType) {
    writer.value(value.rawValue)
  }
}
