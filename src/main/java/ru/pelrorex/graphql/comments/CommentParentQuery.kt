/*
 * Models an Apollo GraphQL query over a list of comment ids. The Apollo runtime reads id, document
 * and name from the companion constants and writes ids through
 * CommentParentQuery_VariablesAdapter. It parses the reply through
 * CommentParentQuery_ResponseAdapter.Data into the nested Data, CommentQueries, ByIds, Comment and
 * ParentComment classes, which mirror the selection set level by level.
 */
package ru.pelrorex.graphql.comments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.adapter.CommentParentQuery_ResponseAdapter
import ru.pelrorex.graphql.comments.adapter.CommentParentQuery_VariablesAdapter

/**
 * For each of the given comments, its id and the id of the comment it answers (null for a root).
 */
data class CommentParentQuery(
  val ids: List<String>,
) : Query<CommentParentQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CommentParentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CommentParentQuery_ResponseAdapter.Data.obj()


  /**

   * The operation's root field, for a normalized cache; no cache is used, so it carries no

   * selections.

   */

  override fun rootField(): CompiledField = CompiledField.Builder(

    name = "data",

    type = ObjectType.Builder(name = "Query").build()

  ).build()

  data class Data(
    val commentQueries: CommentQueries,
  ) : Query.Data

  data class CommentQueries(
    val byIds: ByIds,
  )

  /**
   * The server field is named list, and the query aliases it as comment (comment: list), which is
   * why this property is called comment.
   */
  data class ByIds(
    val comment: List<Comment>,
  )

  data class Comment(
    val id: String,
    val parentComment: ParentComment?,
  )

  data class ParentComment(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String = "5e80cf853ee5d94579a11ef409edc2c5b71717e5045bc28a9b39fb03274c45cd"

    /**
     * The ${'$'} templates produce literal dollar signs, so the text sent reads $ids: [ID!]!, a
     * non-null list of non-null IDs, passed to the byIds argument named IDs.
     */
    val OPERATION_DOCUMENT: String
      get() = "query commentParent(${'$'}ids: [ID!]!) { commentQueries { byIds(IDs: ${'$'}ids) { comment: list { id parentComment { id } } } } }"

    const val OPERATION_NAME: String = "commentParent"
  }
}
