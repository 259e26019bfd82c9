package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.PictureExtension

/**
 * Apollo adapter of the PictureExtension enum: its raw value as a JSON string; an unknown value
 * reads as UNKNOWN__.
 */
object PictureExtension_ResponseAdapter : Adapter<PictureExtension> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PictureExtension {
    val rawValue = reader.nextString()!!
    return PictureExtension.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PictureExtension) {
    writer.value(value.rawValue)
  }
}
