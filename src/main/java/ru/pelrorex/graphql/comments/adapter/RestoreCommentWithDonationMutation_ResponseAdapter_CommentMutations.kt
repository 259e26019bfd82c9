package ru.pelrorex.graphql.comments.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.RestoreCommentWithDonationMutation

/**
 * Maps the commentMutations object, which holds the single restoreDonated result.
 */
@StabilityInferred(parameters = 0)
object RestoreCommentWithDonationMutation_ResponseAdapter_CommentMutations : Adapter<RestoreCommentWithDonationMutation.CommentMutations> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "restoreDonated"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RestoreCommentWithDonationMutation.CommentMutations {
    var restoreDonated: RestoreCommentWithDonationMutation.RestoreDonated? = null
    while (true)  {
      // selectName returns the index in RESPONSE_NAMES; any other value, including the end of the
      // object, stops the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> restoreDonated =
            RestoreCommentWithDonationMutation_ResponseAdapter_RestoreDonated.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // restoreDonated is required; a missing field fails with a null-pointer exception rather than
    // yielding an empty result.
    return RestoreCommentWithDonationMutation.CommentMutations(
      restoreDonated = restoreDonated!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RestoreCommentWithDonationMutation.CommentMutations,
  ) {
    // The field name must match RESPONSE_NAMES so the written JSON reads back through fromJson.
    writer.name("restoreDonated")
    RestoreCommentWithDonationMutation_ResponseAdapter_RestoreDonated.obj().toJson(writer,
        customScalarAdapters, value.restoreDonated)
  }
}
