/*
 * GraphQL input that asks for a user avatar at a given size and format; both enums are sent as
 * their rawValue strings.
 */
package ru.pelrorex.apollo.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PictureInputUserAvatar(
  val resize: PictureUserAvatarSize = PictureUserAvatarSize.safeValueOf("ORIGINAL"),
  val ext: PictureExtension = PictureExtension.safeValueOf("PNG")
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("resize", resize.rawValue)
    writer.writeString("ext", ext.rawValue)
  }
}
