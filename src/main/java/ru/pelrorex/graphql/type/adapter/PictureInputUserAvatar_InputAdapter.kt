/*
 * Writes the fields of a PictureInputUserAvatar into a GraphQL request object that the caller has
 * already opened, leaving out every field whose Optional is absent; reading it back is not
 * supported.
 */
package ru.pelrorex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.type.PictureInputUserAvatar

/**
 * Write-only adapter for PictureInputUserAvatar: absent fields are left out of the request.
 */
object PictureInputUserAvatar_InputAdapter : Adapter<PictureInputUserAvatar> {
  /**
   * Throws, because this input type is only ever sent and never parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PictureInputUserAvatar = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PictureInputUserAvatar) {
    // Only Optional.Present fields get a key; a Present that holds null is written as JSON null,
    // while an absent one leaves the key out.
    if (value.resize is Optional.Present) {
      writer.name("resize")
      // nullable() lets the Present carry a null size, and present() unwraps it before the enum
      // adapter writes its rawValue.
      PictureUserAvatarSize_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.resize)
    }
    if (value.ext is Optional.Present) {
      writer.name("ext")
      PictureExtension_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.ext)
    }
    if (value.scale is Optional.Present) {
      writer.name("scale")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.scale)
    }
  }
}
