/*
 * Wraps the EditComment GraphQL mutation for the Apollo Kotlin client. The instance carries a
 * CommentEditInput and gives Apollo the operation text, name and id. It hands variable writing and
 * response parsing to its paired variables and response adapters. Apollo writes the request
 * through serializeVariables, then reads the reply with adapter() into Data, which nests
 * commentMutations, edit, and a comment or an error. Comment and Error keep the __typename next to
 * fragment data, so callers read commentData or commentsErrorData. Equality and hashing depend on
 * input alone.
 */
package ru.pelrorex.graphql.comments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.adapter.EditCommentMutation_ResponseAdapter
import ru.pelrorex.graphql.comments.adapter.EditCommentMutation_VariablesAdapter
import ru.pelrorex.graphql.comments.fragment.CommentData
import ru.pelrorex.graphql.comments.fragment.CommentsErrorData
import ru.pelrorex.graphql.type.CommentEditInput

class EditCommentMutation(
  val input: CommentEditInput,
) : Mutation<EditCommentMutation.Data> {
  /**
   * Fixed identifier paired with OPERATION_DOCUMENT; if the document text changes and this value
   * does not, the two no longer match.
   */
  override fun id(): String = "b7c3b20d64b9690b48c8f9c19ae419a8400d0897d1939559e7afbc923933a301"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Matches the operation name declared in OPERATION_DOCUMENT.
   */
  override fun name(): String = "EditComment"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EditCommentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = EditCommentMutation_ResponseAdapter.Data.obj()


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
    // Only input is compared, in step with hashCode, so two instances built from equal input act
    // as the same key.
    if (other !is EditCommentMutation || input != other.input) return false

    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "EditCommentMutation(input=$input)"

  data class Data(
    val commentMutations: CommentMutations,
  ) : Mutation.Data

  data class CommentMutations(
    val edit: Edit,
  )

  /**
   * The document selects both comment and error, and either may come back null; nothing here
   * requires exactly one of them.
   */
  data class Edit(
    val status: Boolean,
    val comment: Comment?,
    val error: Error?,
  )

  data class Comment(
    val __typename: String,
    val commentData: CommentData,
  )

  data class Error(
    val __typename: String,
    val commentsErrorData: CommentsErrorData,
  )

  companion object {
    /**
     * Rebuilt on each read. ${'$'} yields a literal dollar, so $input stays a GraphQL variable and
     * is not read as a Kotlin template. The two fragments after the operation supply the fields
     * read into Comment and Error.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation EditComment(${'$'}input: CommentEditInput!) { commentMutations { edit(input: ${'$'}input) { status comment { __typename ...commentData } error { __typename ...commentsErrorData } } } }  fragment commentData on serviceComment { id text published { epoch } author { id nick picture(input: { resize: SIZE_128_128 ext: PNG } ) { url } blocked balls rate { points } } rating { plus minus } parentComment { id author { id nick blocked } text isInBlacklist isDeleted } donation { amount status } linksEnabled isInBlacklist isDeleted }  fragment commentsErrorData on CommentsError { __typename ... on ErrorInterface { message } }"
  }
}
