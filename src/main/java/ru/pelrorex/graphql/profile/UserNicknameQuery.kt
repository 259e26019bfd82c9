/*
 * Describes one GraphQL query that fetches a single user's nick by ID for the Apollo client
 * runtime. The client sends either the query text from document() or the fixed id() string. It
 * writes the id variable through the variables adapter and reads the JSON reply through the
 * response adapter into nested Data, UserQueries and ByID objects. Equality is by value at every
 * level, so two queries for the same id compare equal and hash alike.
 */
package ru.pelrorex.graphql.profile

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.profile.adapter.UserNicknameQuery_ResponseAdapter
import ru.pelrorex.graphql.profile.adapter.UserNicknameQuery_VariablesAdapter

class UserNicknameQuery(
  val id: String
) : Query<UserNicknameQuery.Data> {
  override fun id(): String = "316f8009e7aa1053febee1c1f850de0625306b712e426b972d79dd00c059003e"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * No normalized cache reads this operation, so the root field carries no selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ObjectType.Builder(name = "Query").build()
  ).build()

  /**
   * Passes this whole instance to the variables adapter, which takes the id property from it to
   * fill the variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserNicknameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserNicknameQuery_ResponseAdapter.Data.obj()

  public override fun name(): String = "userNickname"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserNicknameQuery) return false

    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "UserNicknameQuery(id=$id)"

  class Data(
    val userQueries: UserQueries
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (userQueries != other.userQueries) return false
      return true
    }

    override fun hashCode(): Int = userQueries.hashCode()

    override fun toString(): String = "Data(userQueries=$userQueries)"
  }

  class ByID(
    val nick: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ByID) return false

      if (nick != other.nick) return false
      return true
    }

    override fun hashCode(): Int = nick.hashCode()

    override fun toString(): String = "ByID(nick=$nick)"
  }

  /**
   * byID is nullable, so the reply may hold null at byID, and callers reading nick must handle
   * that case.
   */
  class UserQueries(
    val byID: ByID?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserQueries) return false

      if (byID != other.byID) return false
      return true
    }

    /**
     * A null byID hashes to 0 through Kotlin's nullable hashCode extension, which matches equals
     * treating two nulls as equal.
     */
    override fun hashCode(): Int = byID.hashCode()

    override fun toString(): String = "UserQueries(byID=$byID)"
  }

  companion object {
    /**
     * The getter rebuilds the string on every read. ${'$'} emits a literal dollar sign, because a
     * bare $ would start a Kotlin string template, so the text reads query userNickname($id: ID!)
     * and so on.
     */
    val OPERATION_DOCUMENT: String
      get() = 
        "query userNickname(${'$'}id: ID!) { userQueries { byID(id: ${'$'}id) { nick } } }"
  }
}
