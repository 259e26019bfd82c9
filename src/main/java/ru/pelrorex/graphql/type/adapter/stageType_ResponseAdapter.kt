package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.stageType

/**
 * Apollo adapter of the stageType enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object stageType_ResponseAdapter : Adapter<stageType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): stageType {
    val rawValue = reader.nextString()!!
    return stageType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: stageType) {
    writer.value(value.rawValue)
  }
}
