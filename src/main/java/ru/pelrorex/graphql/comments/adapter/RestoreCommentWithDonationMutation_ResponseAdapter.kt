/*
 * Converts the JSON response of the restore-with-donation comment mutation to and from
 * RestoreCommentWithDonationMutation's types. The chain runs from Data to commentMutations to
 * restoreDonated to comment, and each level delegates its child through obj(); the comment may be
 * null. The comment level reads __typename, rewinds, and then lets the CommentData fragment
 * adapter read the same object again, so both views come from one JSON object. That rewind relies
 * on RestoreDonated wrapping Comment in obj(true), which buffers the object before Comment reads
 * it.
 */
package ru.pelrorex.graphql.comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.RestoreCommentWithDonationMutation
import ru.pelrorex.graphql.comments.fragment.CommentDataImpl_ResponseAdapter

object RestoreCommentWithDonationMutation_ResponseAdapter {
  object Comment : Adapter<RestoreCommentWithDonationMutation.Comment> {
    /**
     * Only __typename is matched here; all other comment fields are read by the CommentData
     * fragment adapter on the second pass.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RestoreCommentWithDonationMutation.Comment {
      var __typename: String? = null
      while (true)  {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns the reader to the start of the buffered comment object so the fragment adapter
      // sees every field, including any passed over in the loop above; this relies on the
      // obj(true) buffering set up in RestoreDonated.
      reader.rewind()
      val commentData = CommentDataImpl_ResponseAdapter.CommentData.fromJson(reader,
          customScalarAdapters)

      // __typename is required, so a comment object without it throws at the !!.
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

      // The fragment adapter is called without obj(), so its fields are written into the same
      // comment object right after __typename.
      CommentDataImpl_ResponseAdapter.CommentData.toJson(writer, customScalarAdapters, value.commentData)
    }
  }

  object CommentMutations : Adapter<RestoreCommentWithDonationMutation.CommentMutations> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "restoreDonated"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RestoreCommentWithDonationMutation.CommentMutations {
      var restoreDonated: RestoreCommentWithDonationMutation.RestoreDonated? = null
      while (true)  {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> restoreDonated =
              RestoreCommentWithDonationMutation_ResponseAdapter.RestoreDonated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // restoreDonated is required; a missing key throws here rather than yielding an empty
      // result.
      return RestoreCommentWithDonationMutation.CommentMutations(
        restoreDonated = restoreDonated!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RestoreCommentWithDonationMutation.CommentMutations,
    ) {
      writer.name("restoreDonated")
      RestoreCommentWithDonationMutation_ResponseAdapter.RestoreDonated.obj().toJson(writer,
          customScalarAdapters, value.restoreDonated)
    }
  }

  object Data : Adapter<RestoreCommentWithDonationMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "commentMutations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RestoreCommentWithDonationMutation.Data {
      var commentMutations: RestoreCommentWithDonationMutation.CommentMutations? = null
      while (true)  {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> commentMutations =
              RestoreCommentWithDonationMutation_ResponseAdapter.CommentMutations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RestoreCommentWithDonationMutation.Data(
        commentMutations = commentMutations!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RestoreCommentWithDonationMutation.Data,
    ) {
      writer.name("commentMutations")
      RestoreCommentWithDonationMutation_ResponseAdapter.CommentMutations.obj().toJson(writer,
          customScalarAdapters, value.commentMutations)
    }
  }

  object RestoreDonated : Adapter<RestoreCommentWithDonationMutation.RestoreDonated> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "comment"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RestoreCommentWithDonationMutation.RestoreDonated {
      var comment: RestoreCommentWithDonationMutation.Comment? = null
      while (true)  {
        when (reader.selectName(RESPONSE_NAMES)) {
          // comment may be JSON null, which nullable() turns into a Kotlin null; obj(true) buffers
          // a non-null comment so Comment.fromJson can rewind it.
          0 -> comment =
              RestoreCommentWithDonationMutation_ResponseAdapter.Comment.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the other levels there is no !!, so a missing comment key also yields null rather
      // than an exception.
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
      RestoreCommentWithDonationMutation_ResponseAdapter.Comment.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.comment)
    }
  }
}
