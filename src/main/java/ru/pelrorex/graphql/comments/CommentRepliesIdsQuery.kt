/*
 * Models an Apollo GraphQL query that takes one comment id and returns a flat list of reply ids.
 * Apollo sends OPERATION_DOCUMENT with commentId written by
 * CommentRepliesIdsQuery_VariablesAdapter. CommentRepliesIdsQuery_ResponseAdapter.Data turns the
 * reply into Data, and the nested classes follow the path commentQueries, replies, comments, id.
 */
package ru.pelrorex.graphql.comments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.comments.adapter.CommentRepliesIdsQuery_ResponseAdapter
import ru.pelrorex.graphql.comments.adapter.CommentRepliesIdsQuery_VariablesAdapter

/**
 * The ids of all replies to one comment, at any depth.
 */
data class CommentRepliesIdsQuery(
  val commentId: String,
) : Query<CommentRepliesIdsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CommentRepliesIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CommentRepliesIdsQuery_ResponseAdapter.Data.obj()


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
    val replies: Replies,
  )

  data class Replies(
    val comments: List<Comment>,
  )

  /**
   * Only id is selected, so nothing else about a reply is parsed by this query.
   */
  data class Comment(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String = "7cf6f0f9fe3e2b6d8ddb36190d6646710a98bc7849ee2159d4d34e07e0713d03"

    /**
     * The Kotlin variable commentId is bound to the server argument commentID, with a capital D.
     * The ${'$'} templates produce the literal dollar signs GraphQL needs before variable names.
     */
    val OPERATION_DOCUMENT: String
      get() = "query commentRepliesIds(${'$'}commentId: ID!) { commentQueries { replies(commentID: ${'$'}commentId) { comments { id } } } }"

    const val OPERATION_NAME: String = "commentRepliesIds"
  }
}
