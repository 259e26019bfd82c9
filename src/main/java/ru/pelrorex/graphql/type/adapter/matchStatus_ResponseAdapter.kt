package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.matchStatus

/**
 * Apollo adapter of the matchStatus enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object matchStatus_ResponseAdapter : Adapter<matchStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): matchStatus {
    val rawValue = reader.nextString()!!
    return matchStatus.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: matchStatus) {
    writer.value(value.rawValue)
  }
}
