/*
 * Builds the GraphQL mutation that adds a user, given by ID and an optional time value, to the
 * comment blacklist. serializeVariables hands this object to the variables adapter. The adapter
 * from adapter() reads the reply into Data, then CommentMutations, then AddUserToBlacklist, whose
 * success flag is the outcome. document(), id() and name() return the companion constants.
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
import java.io.IOException
import ru.pelrorex.graphql.comments.adapter.AddUserToBlacklistMutation_ResponseAdapter
import ru.pelrorex.graphql.comments.adapter.AddUserToBlacklistMutation_VariablesAdapter
import ru.pelrorex.graphql.type.BlacklistTimeType

data class AddUserToBlacklistMutation(
  val id: String,
  val time: Optional<BlacklistTimeType?>,
) : Mutation<AddUserToBlacklistMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    AddUserToBlacklistMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-level Data adapter so that it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = AddUserToBlacklistMutation_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Mutation").build()
  ).build()

  data class Data(
    val commentMutations: AddUserToBlacklistMutation.CommentMutations
  ) : Mutation.Data

  data class CommentMutations(
    val addUserToBlacklist: AddUserToBlacklistMutation.AddUserToBlacklist
  )

  data class AddUserToBlacklist(
    val success: Boolean
  )

  companion object {
    /**
     * Returned by id(); Apollo can send this identifier in place of the document text when
     * persisted queries are used.
     */
    const val OPERATION_ID: String = "3902df579c3fc901c538a182ff46e6742f4c66584f3bb826d0b116747be5bcc3"

    val OPERATION_DOCUMENT: String
      get() = "mutation addUserToBlacklist(\$id: ID!, \$time: BlacklistTimeType) { commentMutations { addUserToBlacklist(userID: \$id, time: \$time) { success } } }"

    const val OPERATION_NAME: String = "addUserToBlacklist"
  }
}
