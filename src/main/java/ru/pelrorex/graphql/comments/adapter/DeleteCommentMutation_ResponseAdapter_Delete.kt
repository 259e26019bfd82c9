package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.comments.DeleteCommentMutation

/**
 * Adapter for the delete result, which carries a single required success flag.
 */
public object `DeleteCommentMutation_ResponseAdapter$Delete` : Adapter<DeleteCommentMutation.Delete> {
  private val RESPONSE_NAMES: List<String> = listOf("success")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation.Delete {
    var success: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Any other name ends the loop.
        0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing or never-read success makes the !! throw, so this flag is never defaulted.
    return DeleteCommentMutation.Delete(
      success = success!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteCommentMutation.Delete,
  ) {
    writer.name("success")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
  }
}
