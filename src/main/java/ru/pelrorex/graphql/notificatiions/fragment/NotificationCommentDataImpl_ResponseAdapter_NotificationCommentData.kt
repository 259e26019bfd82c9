package ru.pelrorex.graphql.notificatiions.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object `NotificationCommentDataImpl_ResponseAdapter$NotificationCommentData` : Adapter<NotificationCommentData> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "author", "published", "text", "rating")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationCommentData {
    var id: String? = null
    var author: NotificationCommentData.Author? = null
    var published: NotificationCommentData.Published? = null
    var text: String? = null
    var rating: NotificationCommentData.Rating? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // The flag marks the author as buffered, which the rewind inside the author adapter relies
        // on to reread its fields.
        1 -> author = `NotificationCommentDataImpl_ResponseAdapter$Author`.obj(
            true
          ).fromJson(reader, customScalarAdapters)
        // Buffered for the same reason as the author, since the published adapter also rewinds.
        2 -> published = `NotificationCommentDataImpl_ResponseAdapter$Published`.obj(
            true
          ).fromJson(reader, customScalarAdapters)
        3 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        // Rating has no fragment to reread, so it is read straight from the stream without
        // buffering.
        4 -> rating = `NotificationCommentDataImpl_ResponseAdapter$Rating`.obj(
          ).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Any field absent from the response throws NullPointerException here rather than producing a
    // partial comment.
    return NotificationCommentData(
      id = id!!,
      author = author!!,
      published = published!!,
      text = text!!,
      rating = rating!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationCommentData) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("author")
    // Must match the buffered flag used when reading, so the object written here reads back the
    // same way.
    `NotificationCommentDataImpl_ResponseAdapter$Author`.obj(
        true
      ).toJson(writer, customScalarAdapters, value.author)
    writer.name("published")
    `NotificationCommentDataImpl_ResponseAdapter$Published`.obj(
        true
      ).toJson(writer, customScalarAdapters, value.published)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("rating")
    `NotificationCommentDataImpl_ResponseAdapter$Rating`.obj(
      ).toJson(writer, customScalarAdapters, value.rating)
  }
}
