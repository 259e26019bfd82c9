package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.graphStageName

/**
 * Apollo adapter of the graphStageName enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object graphStageName_ResponseAdapter : Adapter<graphStageName> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): graphStageName {
    val rawValue = reader.nextString()!!
    return graphStageName.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: graphStageName) {
    writer.value(value.rawValue)
  }
}
