package ru.pelrorex.graphql.notificatiions.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.fragment.`GetReceivedTimeImpl_ResponseAdapter$GetReceivedTime`

object `NotificationCommentDataImpl_ResponseAdapter$Published` : Adapter<NotificationCommentData.Published> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationCommentData.Published {
    var __typename: String? = null
    // Only the typename is matched; any other key ends the loop so the time fragment can read it
    // after the rewind.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The received-time fragment is read from the same object, so start over from its first field
    reader.rewind()
    val getReceivedTime = `GetReceivedTimeImpl_ResponseAdapter$GetReceivedTime`.fromJson(reader, customScalarAdapters)

    return NotificationCommentData.Published(
      __typename = __typename!!,
      getReceivedTime = getReceivedTime
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationCommentData.Published) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The time fragment's fields are written flat into this object, with no key of their own.
    `GetReceivedTimeImpl_ResponseAdapter$GetReceivedTime`.toJson(writer, customScalarAdapters, value.getReceivedTime)
  }
}
