package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.statResult

/**
 * Apollo adapter of the statResult enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object statResult_ResponseAdapter : Adapter<statResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): statResult {
    val rawValue = reader.nextString()!!
    return statResult.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: statResult) {
    writer.value(value.rawValue)
  }
}
