/*
 * Sends the GraphQL mutation removeUserFromBlacklist for one id and turns its reply into typed
 * objects for the Apollo client. The constructor's id feeds the variables object, and
 * composeRequestBody passes the operation, with its variables, minified document and operation id,
 * to OperationRequestBodyComposer. A response goes through responseFieldMapper to Data.invoke,
 * which reads the nested RemoveUserFromBlacklist with its __typename and status. Each marshaller
 * writes the same fields back using the same RESPONSE_FIELDS descriptors.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

data class RemoveUserFromBlacklistMutation(val id: String) : Mutation<RemoveUserFromBlacklistMutation.Data, RemoveUserFromBlacklistMutation.Data, Operation.Variables> {
  /**
   * Excluded from Java serialization. The object reads the enclosing id, so valueMap and
   * marshaller both reflect the id given to the constructor.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller() = InputFieldMarshaller {
      // Written as the ID custom scalar, so whatever adapter ScalarTypeAdapters holds for
      // CustomType.ID encodes it.
      it.writeCustom("id", CustomType.ID, id)
    }

    override fun valueMap() = mutableMapOf<String, Any?>().apply {
            put("id", id)
          }
  }

  /**
   * Fixed hash identifying the query document, used by the request composer when persisted queries
   * are in play.
   */
  override fun operationId(): String = "369fa8dc6e30767eb6bb86ca7a928b1fd21746eb4da02f52fcd7802793ec22a3"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the parsed and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
      operation= this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  data class Data(val removeUserFromBlacklist: RemoveUserFromBlacklist) : Operation.Data {
    override fun marshaller() = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], removeUserFromBlacklist.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field argument ID to the variable id, matching QUERY_DOCUMENT.
       * The false flag marks the field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("removeUserFromBlacklist", "removeUserFromBlacklist", mapOf<String, Any>("ID" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "id")), false, null))

      /**
       * The !! throws a NullPointerException if the reply lacks this non-null object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        removeUserFromBlacklist = reader.readObject<RemoveUserFromBlacklist>(RESPONSE_FIELDS[0]) { reader ->
          RemoveUserFromBlacklist(reader)
        }!!
      )
    }

  }

  data class RemoveUserFromBlacklist(
    val __typename: String,
    val status: Boolean
  ) {
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Indexes must line up with RESPONSE_FIELDS: 0 is __typename and 1 is status.
      it.writeBoolean(RESPONSE_FIELDS[1], status)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forBoolean("status", "status", null, false, null))

      /**
       * Both fields are declared non-null, so a missing value fails here with a
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): RemoveUserFromBlacklist = RemoveUserFromBlacklist(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        status = reader.readBoolean(RESPONSE_FIELDS[1])!!
      )
    }

  }

  companion object {
    /**
     * The \$ escapes keep GraphQL's variable sign inside the Kotlin string. Minifying strips the
     * newlines and indentation before the document is sent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation removeUserFromBlacklist(\$id: ID!) {\n  removeUserFromBlacklist(ID: \$id) {\n    __typename\n    status\n  }\n}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "removeUserFromBlacklist"
    }
  }
}
