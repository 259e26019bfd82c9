package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.cardType

/**
 * Apollo adapter of the cardType enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object cardType_ResponseAdapter : Adapter<cardType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cardType {
    val rawValue = reader.nextString()!!
    return cardType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cardType) {
    writer.value(value.rawValue)
  }
}
