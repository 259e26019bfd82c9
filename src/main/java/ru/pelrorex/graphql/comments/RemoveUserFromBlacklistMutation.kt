/*
 * Wraps the removeUserFromBlacklist GraphQL mutation for the Apollo Kotlin client, with a single
 * user id as its variable. Apollo sends the id through serializeVariables and the variables
 * adapter. It then parses the reply with adapter() into Data, whose commentMutations holds one
 * success flag. Equality, hashing and toString use the id alone.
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
import ru.pelrorex.graphql.comments.adapter.RemoveUserFromBlacklistMutation_ResponseAdapter
import ru.pelrorex.graphql.comments.adapter.RemoveUserFromBlacklistMutation_VariablesAdapter

class RemoveUserFromBlacklistMutation(
  val id: String,
) : Mutation<RemoveUserFromBlacklistMutation.Data> {
  override fun id(): String = "c31468e1d0460d2afb83d7eae437e32427f12a898b64d6885a9431cec2f01c18"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Starts with a lowercase letter, matching the operation name in the document exactly.
   */
  override fun name(): String = "removeUserFromBlacklist"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RemoveUserFromBlacklistMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RemoveUserFromBlacklistMutation_ResponseAdapter.Data.obj()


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
    // Instances with the same id are equal, in step with hashCode.
    if (other !is RemoveUserFromBlacklistMutation || id != other.id) return false

    return true
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "RemoveUserFromBlacklistMutation(id=$id)"

  data class Data(
    val commentMutations: CommentMutations,
  ) : Mutation.Data

  data class CommentMutations(
    val removeUserFromBlacklist: RemoveUserFromBlacklist,
  )

  /**
   * Only success is selected, so the reply carries no comment or error details.
   */
  data class RemoveUserFromBlacklist(
    val success: Boolean,
  )

  companion object {
    /**
     * The Kotlin id is bound to $id and passed as the userID argument. ID! makes it required,
     * matching the non-null String property.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation removeUserFromBlacklist(${'$'}id: ID!) { commentMutations { removeUserFromBlacklist(userID: ${'$'}id) { success } } }"
  }
}
