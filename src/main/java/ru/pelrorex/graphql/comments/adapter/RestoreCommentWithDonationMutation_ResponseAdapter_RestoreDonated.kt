package ru.pelrorex.graphql.comments.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.RestoreCommentWithDonationMutation

/**
 * Result of restoring a donated comment; unlike its parents, the comment inside may be null.
 */
@StabilityInferred(parameters = 0)
object RestoreCommentWithDonationMutation_ResponseAdapter_RestoreDonated : Adapter<RestoreCommentWithDonationMutation.RestoreDonated> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "comment"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RestoreCommentWithDonationMutation.RestoreDonated {
    var comment: RestoreCommentWithDonationMutation.Comment? = null
    while (true)  {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the object so the comment adapter can rewind it; nullable() maps a
        // JSON null to a null comment.
        0 -> comment =
            RestoreCommentWithDonationMutation_ResponseAdapter_Comment.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No non-null assertion here, so a missing or null comment yields null.
    return RestoreCommentWithDonationMutation.RestoreDonated(
      comment = comment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RestoreCommentWithDonationMutation.RestoreDonated,
  ) {
    writer.name("comment")
    // The same buffered, nullable adapter is used when writing, so a null comment is written as
    // JSON null.
    RestoreCommentWithDonationMutation_ResponseAdapter_Comment.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.comment)
  }
}
