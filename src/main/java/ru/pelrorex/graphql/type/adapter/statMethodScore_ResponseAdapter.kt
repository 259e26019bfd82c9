package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.statMethodScore

/**
 * Apollo adapter of the statMethodScore enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object statMethodScore_ResponseAdapter : Adapter<statMethodScore> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): statMethodScore {
    val rawValue = reader.nextString()!!
    return statMethodScore.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: statMethodScore) {
    writer.value(value.rawValue)
  }
}
