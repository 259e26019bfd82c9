/*
 * Defines one GraphQL query for the Apollo client: it sends an object id, a comments order and an
 * object class, and gets back a list of items, each with a type name, an id, a deleted flag and a
 * list of child ids. Outgoing, the variables object writes the three inputs, and
 * composeRequestBody builds the request body from it together with the operation id and the query
 * document. Incoming, responseFieldMapper hands the reader to Data.invoke, which calls
 * CommentWithThread.invoke for each list item. Each nested class's RESPONSE_FIELDS array is used
 * by both its reader and its marshaller, matched by index.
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

import ru.pelrorex.apollo.type.CommentsOrder
import ru.pelrorex.apollo.type.CustomType
import ru.pelrorex.apollo.type.ObjectClass

/**
 * The three constructor values are the query's only inputs. Data is used as both the raw and the
 * wrapped result type.
 */
data class CommentWithThreadQuery(
  val objectId: String,
  val order: CommentsOrder,
  val objectClass: ObjectClass
  ) : Query<CommentWithThreadQuery.Data, CommentWithThreadQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Returns the parsed Data unchanged, so callers receive exactly what Data.invoke built.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Passes this operation and the caller's flags to the library composer, which reads the
   * operation's identifier, document and variables to build the body.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersist,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Declared in the class body rather than the constructor, so it is left out of the data class's
   * equals, hashCode, toString and copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds the enum objects themselves, while marshaller writes their rawValue strings.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["objectId"] = objectId
      result["order"] = order
      result["objectClass"] = objectClass
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("objectId", CustomType.ID, objectId)
        writer.writeString("order", order.rawValue)
        writer.writeString("objectClass", objectClass.rawValue)
      }
    }
  }

  data class Data(val commentWithThread: List<CommentWithThread>) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], commentWithThread) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * Each argument refers to a variable by name, so its value is taken from variables() when
       * the request is built. Passing false marks the list as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("commentWithThread", "commentWithThread",
              mapOf<String, Any?>("objectId" to mapOf<String, Any?>("kind" to "Variable",
                  "variableName" to "objectId"), "order" to mapOf<String, Any?>("kind" to "Variable",
                  "variableName" to "order"), "objectClass" to mapOf<String, Any?>("kind" to
                  "Variable", "variableName" to "objectClass")), false, null)
      )

      /**
       * Both the list and each item are forced non-null with !!, so a null list or a null element
       * throws a NullPointerException. A response with three items yields a Data holding three
       * CommentWithThread values, in the same order.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readList(RESPONSE_FIELDS[0]) { listItem -> listItem.readObject { CommentWithThread.invoke(it)
      } }!!.map { it!! })
    }
  }

  data class CommentWithThread(
    val __typename: kotlin.String,
    val id: String,
    val isDeleted: Boolean,
    val children: List<String>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast works because index 1 was built with forCustomType.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeBoolean(RESPONSE_FIELDS[2], isDeleted)
        writer.writeList(RESPONSE_FIELDS[3], children) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeCustom(CustomType.ID, value) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forBoolean("isDeleted", "isDeleted", null, false, null),
          ResponseField.forList("children", "children", null, false, null)
      )

      /**
       * Reads the fields in RESPONSE_FIELDS order. Each value, and each child id, is forced
       * non-null, so a missing field throws.
       */
      operator fun invoke(reader: ResponseReader): CommentWithThread = CommentWithThread(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.readBoolean(RESPONSE_FIELDS[2])!!,
          reader.readList(RESPONSE_FIELDS[3]) { it.readCustomType<String>(CustomType.ID) }!!.map { it!! }
      )
    }
  }

  companion object {
    /**
     * Returned by operationId() and used as this operation's identifier when the request body is
     * composed.
     */
    private const val OPERATION_ID: String =
        "c5c3097fff7f7096dc987791eb88711d292b7ae333aace3433923df35f650063"

    /**
     * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin template.
     * trimMargin strips the | prefixes, and the text is minified once, when the companion object
     * is initialised.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query commentWithThread(${'$'}objectId: ID!, ${'$'}order: commentsOrder!, ${'$'}objectClass: objectClass!) {
        |  commentWithThread(objectId: ${'$'}objectId, order: ${'$'}order, objectClass: ${'$'}objectClass) {
        |    __typename
        |    id
        |    isDeleted
        |    children
        |  }
        |}
        """.trimMargin()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "commentWithThread"
    }
  }
}
