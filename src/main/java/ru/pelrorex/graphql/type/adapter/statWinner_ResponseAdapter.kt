package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.statWinner

/**
 * Apollo adapter of the statWinner enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object statWinner_ResponseAdapter : Adapter<statWinner> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): statWinner {
    val rawValue = reader.nextString()!!
    return statWinner.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: statWinner) {
    writer.value(value.rawValue)
  }
}
