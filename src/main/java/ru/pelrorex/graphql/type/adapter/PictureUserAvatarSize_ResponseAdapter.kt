package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.type.PictureUserAvatarSize

/**
 * Apollo adapter of the PictureUserAvatarSize enum: its raw value as a JSON string; an unknown value
 * reads as UNKNOWN__.
 */
object PictureUserAvatarSize_ResponseAdapter : Adapter<PictureUserAvatarSize> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PictureUserAvatarSize {
    val rawValue = reader.nextString()!!
    return PictureUserAvatarSize.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PictureUserAvatarSize) {
    writer.value(value.rawValue)
  }
}
