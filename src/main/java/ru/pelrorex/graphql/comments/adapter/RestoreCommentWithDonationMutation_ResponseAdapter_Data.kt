package ru.pelrorex.graphql.comments.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.RestoreCommentWithDonationMutation

/**
 * Root of the mutation response; it expects exactly the commentMutations field.
 */
@StabilityInferred(parameters = 0)
object RestoreCommentWithDonationMutation_ResponseAdapter_Data : Adapter<RestoreCommentWithDonationMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "commentMutations"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RestoreCommentWithDonationMutation.Data {
    var commentMutations: RestoreCommentWithDonationMutation.CommentMutations? = null
    while (true)  {
      // Unmatched names end the loop, so only the first commentMutations entry is kept.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> commentMutations =
            RestoreCommentWithDonationMutation_ResponseAdapter_CommentMutations.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response lacking commentMutations throws here instead of returning partial data.
    return RestoreCommentWithDonationMutation.Data(
      commentMutations = commentMutations!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RestoreCommentWithDonationMutation.Data,
  ) {
    // Writes the same single field that fromJson reads, keeping the round trip symmetric.
    writer.name("commentMutations")
    RestoreCommentWithDonationMutation_ResponseAdapter_CommentMutations.obj().toJson(writer,
        customScalarAdapters, value.commentMutations)
  }
}
