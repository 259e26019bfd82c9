package ru.pelrorex.graphql.notificatiions.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Same two-pass read as the GetComment adapter: first __typename, then a rewind and the
 * NotificationCommentData fragment over the same object.
 */
object `GetCommentImpl_ResponseAdapter$ParentComment` : Adapter<GetComment.ParentComment> {
  private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetComment.ParentComment
      {
    var __typename: String? = null
    while (true) {
      // Any other key ends this pass early, since the fragment pass re-reads everything.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val fragmentMap =
          `NotificationCommentDataImpl_ResponseAdapter$NotificationCommentData`.fromJson(reader,
          customScalarAdapters)
    // __typename must be present. Otherwise this throws NullPointerException.
    return GetComment.ParentComment(
          __typename = __typename!!,
          notificationCommentData = fragmentMap
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetComment.ParentComment
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    `NotificationCommentDataImpl_ResponseAdapter$NotificationCommentData`.toJson(writer,
          customScalarAdapters, value.notificationCommentData)
  }
}
