package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.TagSubtype

/**
 * Apollo adapter of the TagSubtype enum: its raw value as a JSON string; an unknown value
 * reads as UNKNOWN__.
 */
object TagSubtype_ResponseAdapter : Adapter<TagSubtype> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagSubtype {
    val rawValue = reader.nextString()!!
    return TagSubtype.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagSubtype) {
    writer.value(value.rawValue)
  }
}
