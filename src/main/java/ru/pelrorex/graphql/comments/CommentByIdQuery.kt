/*
 * Defines the GraphQL query that loads comments by a list of IDs. serializeVariables writes the
 * ids through the variables adapter. The adapter from adapter() parses the reply along the path
 * Data, CommentQueries, ByIds and a list of Comment, each carrying its __typename and the fields
 * of the CommentData fragment. OPERATION_DOCUMENT appends the fragment's definition to the query
 * text, so the server receives both together.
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
import ru.pelrorex.graphql.comments.adapter.CommentByIdQuery_ResponseAdapter
import ru.pelrorex.graphql.comments.adapter.CommentByIdQuery_VariablesAdapter
import ru.pelrorex.graphql.comments.fragment.CommentData

data class CommentByIdQuery(
  val ids: List<String>,
) : Query<CommentByIdQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    CommentByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CommentByIdQuery_ResponseAdapter.Data.obj()


  /**

   * The operation's root field, for a normalized cache; no cache is used, so it carries no

   * selections.

   */

  override fun rootField(): CompiledField = CompiledField.Builder(

    name = "data",

    type = ObjectType.Builder(name = "Query").build()

  ).build()

  data class Data(
    val commentQueries: CommentByIdQuery.CommentQueries
  ) : Query.Data

  data class CommentQueries(
    val byIds: CommentByIdQuery.ByIds
  )

  /**
   * The document aliases the list field as comment, so the reply key and this property are named
   * comment rather than list.
   */
  data class ByIds(
    val comment: List<CommentByIdQuery.Comment>
  )

  /**
   * The fragment's fields are held in commentData, and __typename, which the document also
   * requests, is kept beside it.
   */
  data class Comment(
    val __typename: String,
    val commentData: CommentData
  )

  companion object {
    const val OPERATION_ID: String = "3a0b97f9b3555420a7dc8e4c55796eeb0a7c874ccc51cedbff77007b9223c06b"

    val OPERATION_DOCUMENT: String
      get() = "query commentById(\$ids: [ID!]!) { commentQueries { byIds(IDs: \$ids) { comment: list { __typename ...commentData } } } }  fragment commentData on serviceComment { id text published { epoch } author { id nick picture(input: { resize: SIZE_128_128 ext: PNG } ) { url } blocked balls rate { points } } rating { plus minus } parentComment { id author { id nick blocked } text isInBlacklist isDeleted } donation { amount status } linksEnabled isInBlacklist isDeleted }"

    const val OPERATION_NAME: String = "commentById"
  }
}
