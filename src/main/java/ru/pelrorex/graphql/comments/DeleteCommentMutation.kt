/*
 * Defines the GraphQL mutation that deletes one comment by its id, for the Apollo Kotlin runtime.
 * The id constructor field is the only variable and is written by the variables adapter in
 * serializeVariables, while adapter() builds the Data tree from the reply.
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

import ru.pelrorex.graphql.comments.adapter.DeleteCommentMutation_ResponseAdapter
import ru.pelrorex.graphql.comments.adapter.DeleteCommentMutation_VariablesAdapter

data class DeleteCommentMutation(
  val id: String
) : Mutation<DeleteCommentMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "DeleteComment"

  /**
   * This function and the id property share a name but not a meaning: the property is the comment
   * to delete, while this function returns the operation's fixed identifier string.
   */
  override fun id(): String = "2a2c46e796559b36207f5b2307722932bad95d83585227a1258a7f4d43821742"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteCommentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteCommentMutation_ResponseAdapter.Data.obj()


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
    val delete: Delete
  )

  /**
   * The only result is success, read as data.commentMutations.delete.success; nothing else about
   * the removed comment comes back.
   */
  data class Delete(
    val success: Boolean
  )

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteComment(${'$'}id: ID!) { commentMutations { delete(id: ${'$'}id) { success } } }"
  }
}
