/*
 * Turns a UserProfileQuery into the JSON fields of its request variables: id is written as a
 * string on every call, while avatarInput is written only when the caller set it. toJson emits
 * names and values only, with no object braces of its own.
 */
package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import ru.pelrorex.graphql.profile.UserProfileQuery
import ru.pelrorex.graphql.type.adapter.PictureInputUserAvatar_InputAdapter

/**
 * Writes the variables of UserProfileQuery into the request; variables are never read back.
 */
object UserProfileQuery_VariablesAdapter : Adapter<UserProfileQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileQuery =
    throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.avatarInput is Optional.Present) {
      writer.name("avatarInput")
      // present() unwraps the Optional, nullable() lets Present(null) go out as an explicit JSON
      // null, and obj() wraps the input adapter's fields in their own nested object.
      PictureInputUserAvatar_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.avatarInput)
    }
  }
}
