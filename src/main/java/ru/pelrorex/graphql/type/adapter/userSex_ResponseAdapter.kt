package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.userSex

/**
 * Apollo adapter of the userSex enum: its raw value as a JSON string; an unknown value
 * reads as UNKNOWN__.
 */
object userSex_ResponseAdapter : Adapter<userSex> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): userSex {
    val rawValue = reader.nextString()!!
    return userSex.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: userSex) {
    writer.value(value.rawValue)
  }
}
