package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.objectClass

/**
 * Apollo adapter of the objectClass enum: its raw value as a JSON string; an unknown value reads as
 * UNKNOWN__.
 */
object objectClass_ResponseAdapter : Adapter<objectClass> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): objectClass {
    val rawValue = reader.nextString()!!
    return objectClass.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: objectClass) {
    writer.value(value.rawValue)
  }
}
