/*
 * Asks the server whether donations are enabled for one post, chosen by postId. The request is
 * built from OPERATION_DOCUMENT plus the variables that serializeVariables writes, and adapter()
 * reads the reply into Data, then postQueries, then a nullable byID that holds the
 * donationsEnabled flag.
 */
package ru.pelrorex.graphql.donations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.donations.adapter.CheckCanDonateQuery_ResponseAdapter
import ru.pelrorex.graphql.donations.adapter.CheckCanDonateQuery_VariablesAdapter

/**
 * As a data class, two queries with the same postId are equal and share a hashCode.
 */
data class CheckCanDonateQuery(
  val postId: String,
) : Query<CheckCanDonateQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = "9790667e9e58620c3b853b67fab899d175ab9a49c509c63dc61fa20a6bd54fc7"

  /**
   * Matches the operation name inside OPERATION_DOCUMENT, lowercase first letter included.
   */
  override fun name(): String = "checkCanDonate"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands this instance to the variables adapter, so postId supplies the value of $postId, which
    // the document passes as byID(ID:).
    CheckCanDonateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CheckCanDonateQuery_ResponseAdapter.Data.obj()


  /**

   * The operation's root field, for a normalized cache; no cache is used, so it carries no

   * selections.

   */

  override fun rootField(): CompiledField = CompiledField.Builder(

    name = "data",

    type = ObjectType.Builder(name = "Query").build()

  ).build()

  companion object {
    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * query checkCanDonate($postId: ID!) {
     *   postQueries {
     *     byID(ID: $postId) {
     *       donationsEnabled
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String =
        "query checkCanDonate(${'$'}postId: ID!) { postQueries { byID(ID: ${'$'}postId) { donationsEnabled } } }"
  }

  /**
   * donationsEnabled is a non-null Boolean, so a ByID that exists always carries an explicit true
   * or false.
   */
  data class ByID(
    val donationsEnabled: Boolean,
  )

  /**
   * byID may be null, so callers must check it before reading donationsEnabled.
   */
  data class PostQueries(
    val byID: ByID?,
  )

  data class Data(
    val postQueries: PostQueries,
  ) : Query.Data
}
