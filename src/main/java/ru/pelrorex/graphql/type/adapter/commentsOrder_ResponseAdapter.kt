package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.commentsOrder

/**
 * Apollo adapter of the commentsOrder enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object commentsOrder_ResponseAdapter : Adapter<commentsOrder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): commentsOrder {
    val rawValue = reader.nextString()!!
    return commentsOrder.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: commentsOrder) {
    writer.value(value.rawValue)
  }
}
