package ru.pelrorex.graphql.notificatiions.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps the plus and minus counts; the adapter does not combine them into a score.
 */
object `NotificationCommentDataImpl_ResponseAdapter$Rating` : Adapter<NotificationCommentData.Rating> {
  private val RESPONSE_NAMES: List<String> = listOf("plus", "minus")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationCommentData.Rating {
    var plus: Int? = null
    var minus: Int? = null
    // Field order in the response does not matter, because each key is matched by name.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> plus = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> minus = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both counts are required; a missing or null one throws here.
    return NotificationCommentData.Rating(
      plus = plus!!,
      minus = minus!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationCommentData.Rating) {
    writer.name("plus")
    IntAdapter.toJson(writer, customScalarAdapters, value.plus)
    writer.name("minus")
    IntAdapter.toJson(writer, customScalarAdapters, value.minus)
  }
}
