/*
 * Wraps the RestoreCommentWithDonation GraphQL mutation for the Apollo Kotlin client. The instance
 * carries a required comment id plus an optional order id and text. Apollo writes these through
 * serializeVariables and the variables adapter. adapter() then parses the reply into Data, which
 * nests commentMutations, restoreDonated and a nullable Comment holding __typename and
 * CommentData. Equality and hashing cover all three variables.
 */
package ru.pelrorex.graphql.comments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.adapter.RestoreCommentWithDonationMutation_ResponseAdapter
import ru.pelrorex.graphql.comments.adapter.RestoreCommentWithDonationMutation_VariablesAdapter
import ru.pelrorex.graphql.comments.fragment.CommentData

/**
 * Only commentId is required. orderId and text are Optional, so a caller can leave a variable out
 * (Optional.Absent) or send it present with null; the nullable ID and String types in the document
 * allow both.
 */
class RestoreCommentWithDonationMutation(
  val commentId: String,
  val orderId: Optional<String?>,
  val text: Optional<String?>,
) : Mutation<RestoreCommentWithDonationMutation.Data> {
  override fun id(): String = "d518cfaf2aca307e41f38f77527b5b03590b675b83842923d7e7558416c79528"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "RestoreCommentWithDonation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RestoreCommentWithDonationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RestoreCommentWithDonationMutation_ResponseAdapter.Data.obj()


  /**

   * The operation's root field, for a normalized cache; no cache is used, so it carries no

   * selections.

   */

  override fun rootField(): CompiledField = CompiledField.Builder(

    name = "data",

    type = ObjectType.Builder(name = "Mutation").build()

  ).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RestoreCommentWithDonationMutation) return false

    if (commentId != other.commentId) return false
    // Optional equality tells Absent apart from a present null, so two calls that differ only in
    // that way are not equal.
    if (orderId != other.orderId) return false
    if (text != other.text) return false

    return true
  }

  /**
   * Folds the three hashes as (a*31 + b)*31 + c. With hashes 1, 2 and 3 that is 961 + 62 + 3 =
   * 1026, and larger values wrap around in Int.
   */
  override fun hashCode(): Int {
    var __result = commentId.hashCode()
    __result = 31 * __result + orderId.hashCode()
    __result = 31 * __result + text.hashCode()
    return __result
  }

  override fun toString(): String =
      "RestoreCommentWithDonationMutation(commentId=$commentId, orderId=$orderId, text=$text)"

  data class Data(
    val commentMutations: CommentMutations,
  ) : Mutation.Data

  data class CommentMutations(
    val restoreDonated: RestoreDonated,
  )

  /**
   * Nullable, so a reply may carry no comment; callers must check it before reading commentData.
   */
  data class RestoreDonated(
    val comment: Comment?,
  )

  data class Comment(
    val __typename: String,
    val commentData: CommentData,
  )

  companion object {
    /**
     * orderId is sent as the donationID field of an inline input object, together with commentID
     * and text. The commentData fragment is the same one EditComment uses.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RestoreCommentWithDonation(${'$'}commentId: ID!, ${'$'}orderId: ID, ${'$'}text: String) { commentMutations { restoreDonated(input: { donationID: ${'$'}orderId commentID: ${'$'}commentId text: ${'$'}text } ) { comment { __typename ...commentData } } } }  fragment commentData on serviceComment { id text published { epoch } author { id nick picture(input: { resize: SIZE_128_128 ext: PNG } ) { url } blocked balls rate { points } } rating { plus minus } parentComment { id author { id nick blocked } text isInBlacklist isDeleted } donation { amount status } linksEnabled isInBlacklist isDeleted }"
  }
}
