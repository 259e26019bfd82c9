/*
 * Defines the GraphQL query that sends one text string to the server and reads back a textMetric
 * made of an integer label and a double proba. serializeVariables passes the text through the
 * variables adapter. The adapter from adapter() parses the reply into Data and TextMetric.
 */
package ru.pelrorex.graphql.comments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import ru.pelrorex.graphql.comments.adapter.CheckAntihateQuery_ResponseAdapter
import ru.pelrorex.graphql.comments.adapter.CheckAntihateQuery_VariablesAdapter

data class CheckAntihateQuery(
  val text: String,
) : Query<CheckAntihateQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    CheckAntihateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CheckAntihateQuery_ResponseAdapter.Data.obj()


  /**

   * The operation's root field, for a normalized cache; no cache is used, so it carries no

   * selections.

   */

  override fun rootField(): CompiledField = CompiledField.Builder(

    name = "data",

    type = ObjectType.Builder(name = "Query").build()

  ).build()

  /**
   * textMetric is nullable, so callers must handle a reply that has no metric.
   */
  data class Data(
    val textMetric: CheckAntihateQuery.TextMetric?
  ) : Query.Data

  /**
   * These field names and types match the label and proba selection in the document, and neither
   * may be null.
   */
  data class TextMetric(
    val label: Int,
    val proba: Double,
  )

  companion object {
    const val OPERATION_ID: String = "93b7c31798d183d562a442b5d784b88b247c5027e4832d94a4d39a2992dc514e"

    val OPERATION_DOCUMENT: String
      get() = "query CheckAntihate(\$text: String!) { textMetric(text: \$text) { label proba } }"

    const val OPERATION_NAME: String = "CheckAntihate"
  }
}
