package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.statTypePeriodScore

/**
 * Apollo adapter of the statTypePeriodScore enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object statTypePeriodScore_ResponseAdapter : Adapter<statTypePeriodScore> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): statTypePeriodScore {
    val rawValue = reader.nextString()!!
    return statTypePeriodScore.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: statTypePeriodScore) {
    writer.value(value.rawValue)
  }
}
