package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.Position

/**
 * Apollo adapter of the Position enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object Position_ResponseAdapter : Adapter<Position> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Position {
    val rawValue = reader.nextString()!!
    return Position.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Position) {
    writer.value(value.rawValue)
  }
}
