package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.CustomPageObjectType

/**
 * Apollo adapter of the CustomPageObjectType enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object CustomPageObjectType_ResponseAdapter : Adapter<CustomPageObjectType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomPageObjectType {
    val rawValue = reader.nextString()!!
    return CustomPageObjectType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomPageObjectType) {
    writer.value(value.rawValue)
  }
}
