package ru.pelrorex.graphql.comments.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.pelrorex.graphql.comments.RestoreCommentWithDonationMutation
import ru.pelrorex.graphql.comments.fragment.CommentDataImpl_ResponseAdapter_CommentData

/**
 * Reads a comment object whose fields come mostly from the CommentData fragment, plus its
 * __typename.
 */
@StabilityInferred(parameters = 0)
object RestoreCommentWithDonationMutation_ResponseAdapter_Comment : Adapter<RestoreCommentWithDonationMutation.Comment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RestoreCommentWithDonationMutation.Comment {
    var __typename: String? = null
    while (true)  {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only __typename is matched here; any other name ends the loop so the fragment can read
        // the rest.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment adapter reads the same object from its start, so the reader is rewound after
    // __typename; without it the fragment fields would be missed.
    reader.rewind()
    val commentData = CommentDataImpl_ResponseAdapter_CommentData.fromJson(reader,
        customScalarAdapters)

    // Throws if __typename was absent from the response.
    return RestoreCommentWithDonationMutation.Comment(
      __typename = __typename!!,
      // fragment CommentData
      commentData = commentData,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RestoreCommentWithDonationMutation.Comment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Fragment fields are written into the same JSON object as __typename, not nested.
    CommentDataImpl_ResponseAdapter_CommentData.toJson(writer, customScalarAdapters, value.commentData)
  }
}
