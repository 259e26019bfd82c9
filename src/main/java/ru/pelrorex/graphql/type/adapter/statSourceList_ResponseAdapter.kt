package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.statSourceList

/**
 * Apollo adapter of the statSourceList enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object statSourceList_ResponseAdapter : Adapter<statSourceList> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): statSourceList {
    val rawValue = reader.nextString()!!
    return statSourceList.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: statSourceList) {
    writer.value(value.rawValue)
  }
}
