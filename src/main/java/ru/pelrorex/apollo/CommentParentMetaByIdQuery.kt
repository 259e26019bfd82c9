/*
 * Defines an Apollo GraphQL query that takes a list of comment IDs and returns, for each comment,
 * its type name, its ID and the ID of its parent comment if there is one. The outer class supplies
 * the operation ID, the minified query text and the name, and builds the request body from itself
 * and its variables. responseFieldMapper parses the response into Data, which reads a list of
 * CommentById, and each of those reads an optional ParentComment. Each nested class writes its
 * fields back by index into the same RESPONSE_FIELDS array it reads from.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import ru.pelrorex.apollo.type.CustomType

/**
 * Данные комментариев по их ID с информацией по родительскому комментарию
 */
data class CommentParentMetaByIdQuery(
  val ids: List<String>
) : Query<CommentParentMetaByIdQuery.Data, CommentParentMetaByIdQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes this query and both flags unchanged to the library composer, which takes its variables
   * from variables().
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this@CommentParentMetaByIdQuery,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )


  /**
   * Data is both the response type and the wrapped type, so the value is returned as is, including
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. An empty ids list still produces the "ids" key, mapped to an
    // empty list.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["ids"] = ids
      return result
    }

    // Writes each id as a CustomType.ID scalar in list order, which matches the [ID!]! variable
    // type declared in the query text.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke @Suppress("RemoveExplicitTypeArguments") { writer ->
      writer.writeList("ids") { listItemWriter ->
         ids.forEach { value ->
           listItemWriter.writeCustom(CustomType.ID, value)
         }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke @Suppress("RemoveExplicitTypeArguments") {
      Data.invoke(it)
    }

  data class Data(
    val commentById: List<CommentById>
  ) : Operation.Data {
    /**
     * Nests each item's own marshaller as an object inside the single list field at index 0.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke @Suppress("RemoveExplicitTypeArguments") { writer ->
      writer.writeList(RESPONSE_FIELDS[0], commentById) { list, listItemWriter ->
        list?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      /**
       * The IDs argument is bound to the query variable ids rather than a literal, and false marks
       * the list as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("commentById",
          "commentById", mapOf<String, Any?>("IDs" to mapOf<String, Any?>("kind" to "Variable",
          "variableName" to "ids")), false, null))

      /**
       * Both the list and each element are forced non-null with !!, so a missing list or a null
       * element throws NullPointerException instead of giving an empty or partial result.
       */
      operator fun invoke(reader: ResponseReader): Data {
          return Data(
              commentById = reader.readList<CommentById>(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.readObject<CommentById> { reader -> CommentById.invoke(reader)}}!!.map { it!! })
      }
    }
  }

  data class CommentById(
    val __typename: String,
    val id: String,
    val parentComment: ParentComment?
  ) {
    /**
     * Fields are written by index in RESPONSE_FIELDS order. A null parentComment becomes a null
     * marshaller, so a null object field is written.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke @Suppress("RemoveExplicitTypeArguments") { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // This cast works only because index 1 is built with forCustomType. Reordering
      // RESPONSE_FIELDS would make it throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], parentComment?.marshaller())
    }

    companion object {
      /**
       * Only parentComment is declared optional (true), which matches its nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null), ResponseField.forObject("parentComment", "parentComment", null, true,
          null))

      /**
       * A missing __typename or id throws NullPointerException. A missing parentComment is simply
       * left null.
       */
      operator fun invoke(reader: ResponseReader): CommentById {
          return CommentById(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
              parentComment = reader.readObject<ParentComment>(RESPONSE_FIELDS[2]) { reader -> ParentComment.invoke(reader)})
      }
    }
  }

  data class ParentComment(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke @Suppress("RemoveExplicitTypeArguments") { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null))

      /**
       * Both fields are required here as well, so a missing one throws.
       */
      operator fun invoke(reader: ResponseReader): ParentComment {
          return ParentComment(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!)
      }
    }
  }

  companion object {
    private const val OPERATION_ID: String =
        "d5cac8b4eeca18f7dbf22a18da6b487755708a8b850eb73cde5ed3a7194809bf"

    /**
     * The ${'$'} escapes produce a literal dollar sign, so $ids stays a GraphQL variable and is
     * not treated as Kotlin string interpolation.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query commentParentMetaById(${'$'}ids: [ID!]!) {
        |  commentById(IDs: ${'$'}ids) {
        |    __typename
        |    id
        |    parentComment {
        |      __typename
        |      id
        |    }
        |  }
        |}
        """.trimMargin()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "commentParentMetaById"
    }
  }
}
