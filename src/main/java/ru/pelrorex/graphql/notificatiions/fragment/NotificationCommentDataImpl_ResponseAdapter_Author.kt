package ru.pelrorex.graphql.notificatiions.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object `NotificationCommentDataImpl_ResponseAdapter$Author` : Adapter<NotificationCommentData.Author> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationCommentData.Author {
    var __typename: String? = null
    // Reads only the typename here and stops at the first field outside this list, leaving the
    // rest for the user fragment.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The user fragment is read from the same object, so start over from its first field
    reader.rewind()
    val getUser = `GetUserImpl_ResponseAdapter$GetUser`.fromJson(reader, customScalarAdapters)

    return NotificationCommentData.Author(
      __typename = __typename!!,
      getUser = getUser
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationCommentData.Author) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Writes the user fragment's fields into the same object, with no name of their own, so they
    // sit beside the typename.
    `GetUserImpl_ResponseAdapter$GetUser`.toJson(writer, customScalarAdapters, value.getUser)
  }
}
