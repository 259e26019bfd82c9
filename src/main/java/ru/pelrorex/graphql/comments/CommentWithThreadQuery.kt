/*
 * Models an Apollo GraphQL query for the comment threads of one object, chosen by docId, sort
 * order and object class. The three variables go out through
 * CommentWithThreadQuery_VariablesAdapter. CommentWithThreadQuery_ResponseAdapter.Data parses the
 * reply into Data, CommentQueries, ListWithThread and Thread. Each Thread carries the ids of its
 * children rather than the child comments, so the replies' contents are not part of this result.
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
import ru.pelrorex.graphql.comments.adapter.CommentWithThreadQuery_ResponseAdapter
import ru.pelrorex.graphql.comments.adapter.CommentWithThreadQuery_VariablesAdapter
import ru.pelrorex.graphql.type.commentsOrder
import ru.pelrorex.graphql.type.objectClass

/**
 * The root comments of one document in the given order, each with the ids of all its replies
 * (children) and whether the root itself was deleted.
 */
data class CommentWithThreadQuery(
  val docId: String,
  val order: commentsOrder,
  val type: objectClass,
) : Query<CommentWithThreadQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CommentWithThreadQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CommentWithThreadQuery_ResponseAdapter.Data.obj()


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
    val listWithThread: ListWithThread,
  )

  data class ListWithThread(
    val thread: List<Thread>,
  )

  /**
   * children holds bare id strings, which is why it is List<String> rather than a nested type; the
   * query selects no fields under it.
   */
  data class Thread(
    val id: String,
    val isDeleted: Boolean,
    val children: List<String>,
  )

  companion object {
    const val OPERATION_ID: String = "7b1877283afa708dce0cebf550fec8b888d4f0321306632c65d3c40c92b2ed7e"

    /**
     * Kotlin names map to different server argument names: docId goes to objectId and type goes to
     * objectClass. order and type use the schema enums commentsOrder and objectClass, and both are
     * non-null.
     */
    val OPERATION_DOCUMENT: String
      get() = "query commentWithThread(${'$'}docId: ID!, ${'$'}order: commentsOrder!, ${'$'}type: objectClass!) { commentQueries { listWithThread(objectId: ${'$'}docId, order: ${'$'}order, objectClass: ${'$'}type) { thread { id isDeleted children } } } }"

    const val OPERATION_NAME: String = "commentWithThread"
  }
}
