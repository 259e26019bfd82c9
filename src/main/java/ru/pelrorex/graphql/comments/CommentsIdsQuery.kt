/*
 * Defines a GraphQL query for the Apollo Kotlin runtime that fetches only the ids of one page of
 * comments on an object. The constructor fields are the variables: serializeVariables passes them
 * to the variables adapter, and adapter() returns the response adapter that builds the nested Data
 * classes, read as data.commentQueries.list.comments[i].id.
 */
package ru.pelrorex.graphql.comments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.comments.adapter.CommentsIdsQuery_ResponseAdapter
import ru.pelrorex.graphql.comments.adapter.CommentsIdsQuery_VariablesAdapter
import ru.pelrorex.graphql.type.commentsOrder
import ru.pelrorex.graphql.type.objectClass

/**
 * The after parameter defaults to Optional.Absent, which Apollo keeps distinct from
 * Optional.Present(null), so the first page can be built without any cursor.
 */
data class CommentsIdsQuery(
  val objectId: String,
  val order: commentsOrder,
  val objectClass: objectClass,
  val first: Int,
  val `after`: Optional<String?> = Optional.Absent
) : Query<CommentsIdsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "commentsIds"

  override fun id(): String = "2bb9e900c53c158f1a1861304b9c18b1b331d98ae275906050c825947f110afe"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CommentsIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CommentsIdsQuery_ResponseAdapter.Data.obj()


  /**

   * The operation's root field, for a normalized cache; no cache is used, so it carries no

   * selections.

   */

  override fun rootField(): CompiledField = CompiledField.Builder(

    name = "data",

    type = ObjectType.Builder(name = "Query").build()

  ).build()

  data class Data(
    val commentQueries: CommentQueries
  ) : Query.Data

  data class CommentQueries(
    val list: List
  )

  /**
   * Because this class is named List, it shadows Kotlin's List inside CommentsIdsQuery, so its own
   * field has to spell out kotlin.collections.List.
   */
  data class List(
    val comments: kotlin.collections.List<Comment>
  )

  data class Comment(
    val id: String
  )

  companion object {
    /**
     * This is a getter, so the string is rebuilt on each read; each ${'$'} puts a literal dollar
     * sign into the text, because a bare $ would start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query commentsIds(${'$'}objectId: ID!, ${'$'}order: commentsOrder!, ${'$'}objectClass: objectClass!, ${'$'}first: Int!, ${'$'}after: String) { commentQueries { list(objectId: ${'$'}objectId, order: ${'$'}order, objectClass: ${'$'}objectClass, first: ${'$'}first, after: ${'$'}after) { comments { id } } } }"
  }
}
