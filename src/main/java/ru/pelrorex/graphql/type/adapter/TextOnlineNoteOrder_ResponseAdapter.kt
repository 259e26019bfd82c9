package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.TextOnlineNoteOrder

/**
 * Apollo adapter of the TextOnlineNoteOrder enum: its raw value as a JSON string; an unknown value
 * reads as UNKNOWN__.
 */
object TextOnlineNoteOrder_ResponseAdapter : Adapter<TextOnlineNoteOrder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineNoteOrder {
    val rawValue = reader.nextString()!!
    return TextOnlineNoteOrder.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineNoteOrder) {
    writer.value(value.rawValue)
  }
}
