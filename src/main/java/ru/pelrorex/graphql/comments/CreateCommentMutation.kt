/*
 * Defines the GraphQL mutation that creates a comment from a single CommentCreateInput, for the
 * Apollo Kotlin runtime. serializeVariables writes the input through the variables adapter, and
 * adapter() returns the response adapter that fills the nested Data classes. The reply under
 * commentMutations.create carries a status flag plus a nullable comment and a nullable error, each
 * holding __typename and a fragment class with its fields.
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

import ru.pelrorex.graphql.comments.adapter.CreateCommentMutation_ResponseAdapter
import ru.pelrorex.graphql.comments.adapter.CreateCommentMutation_VariablesAdapter
import ru.pelrorex.graphql.comments.fragment.CommentData
import ru.pelrorex.graphql.comments.fragment.CommentsErrorData
import ru.pelrorex.graphql.type.CommentCreateInput

data class CreateCommentMutation(
  val input: CommentCreateInput
) : Mutation<CreateCommentMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "CreateComment"

  override fun id(): String = "59cec1ee90cad239ae3355d9e0a902f62078e3f92f3e8a0fb75bc7aee2f900ce"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateCommentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateCommentMutation_ResponseAdapter.Data.obj()


  /**

   * The operation's root field, for a normalized cache; no cache is used, so it carries no

   * selections.

   */

  override fun rootField(): CompiledField = CompiledField.Builder(

    name = "data",

    type = ObjectType.Builder(name = "Mutation").build()

  ).build()

  data class Data(
    val commentMutations: CommentMutations
  ) : Mutation.Data

  data class CommentMutations(
    val create: Create
  )

  /**
   * Both comment and error are nullable, so callers must handle either one being missing; nothing
   * in this code ties either of them to status.
   */
  data class Create(
    val status: Boolean,
    val comment: Comment?,
    val error: Error?
  )

  /**
   * The fields of the commentData fragment live in the commentData object rather than on this
   * class, and __typename is selected next to the fragment spread.
   */
  data class Comment(
    val __typename: String,
    val commentData: CommentData
  )

  data class Error(
    val __typename: String,
    val commentsErrorData: CommentsErrorData
  )

  companion object {
    /**
     * The document text holds the operation followed by both fragment definitions it spreads;
     * commentsErrorData reads message only when the error also implements ErrorInterface.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateComment(${'$'}input: CommentCreateInput!) { commentMutations { create(input: ${'$'}input) { status comment { __typename ...commentData } error { __typename ...commentsErrorData } } } }  fragment commentData on serviceComment { id text published { epoch } author { id nick picture(input: { resize: SIZE_128_128 ext: PNG } ) { url } blocked balls rate { points } } rating { plus minus } parentComment { id author { id nick blocked } text isInBlacklist isDeleted } donation { amount status } linksEnabled isInBlacklist isDeleted }  fragment commentsErrorData on CommentsError { __typename ... on ErrorInterface { message } }"
  }
}
