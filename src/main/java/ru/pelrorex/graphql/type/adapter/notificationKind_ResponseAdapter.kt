package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.notificationKind

/**
 * Apollo adapter of the notificationKind enum: its raw value as a JSON string; an unknown value
 * reads as UNKNOWN__.
 */
object notificationKind_ResponseAdapter : Adapter<notificationKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): notificationKind {
    val rawValue = reader.nextString()!!
    return notificationKind.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: notificationKind) {
    writer.value(value.rawValue)
  }
}
