/*
 * Sends a GraphQL mutation carrying one Boolean, read, to mark all notifications, and maps the
 * reply into typed objects. The read flag is exposed through the variables object, both to the
 * request marshaller and as a one-entry map, and OperationRequestBodyComposer gathers it with the
 * minified query document and operation name when composeRequestBody runs. The response path goes
 * responseFieldMapper to Data to MarkAllNotifications, each level reading its fields by the index
 * order of its RESPONSE_FIELDS array and failing on nulls. Two instances compare equal exactly
 * when their read flags match.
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

class MarkAllNotificationsMutation(
  val read: Boolean
) : Mutation<MarkAllNotificationsMutation.Data, MarkAllNotificationsMutation.Data,
    Operation.Variables> {
  /**
   * Transient field, so JVM serialization of the mutation omits it; everything it returns is
   * derived from read.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Boolean is a built-in scalar, so it is written with writeBoolean and needs no custom type
    // adapter.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeBoolean("read", read) }

    // Mirrors the marshaller with one entry keyed read; the key must match the read variable
    // declared in the query document.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { result ->
      result["read"] = read
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { Data(it) }

  override fun operationId(): String =
      "0457394f7f135380fc4d68ec42a30cb61be04e6078b917f8dec81b369ed95270"

  override fun queryDocument(): String =  QUERY_DOCUMENT

  /**
   * No wrapping is needed because the data and result types are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // The flags pass through unchanged; the composer reads this operation's document, name and
    // variables to build the body bytes.
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersist,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun name(): OperationName = OPERATION_NAME

  data class MarkAllNotifications(
    val __typename: String,
    val status: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = RESPONSE_FIELDS[0], value = __typename)
      // status is index 1 in RESPONSE_FIELDS and is written as a non-null Boolean.
      writer.writeBoolean(field = RESPONSE_FIELDS[1], value = status)
    }

    /**
     * Base-31 combination: with equal __typename, two objects whose status differs have hashes
     * that differ by exactly 1.
     */
    override fun hashCode(): Int = __typename.hashCode() * 31 + (if (status) 1 else 0)

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("status", "status", null, false, null)
      )

      // reader.run lets readString and readBoolean be called on the reader directly; each !! turns
      // an absent non-null field into an exception.
      operator fun invoke(reader: ResponseReader): MarkAllNotifications = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val status = readBoolean(RESPONSE_FIELDS[1])!!
        MarkAllNotifications(
          __typename = __typename,
          status = status
        )
      }
    }
  }

  data class Data(
    val markAllNotifications: MarkAllNotifications
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(field = RESPONSE_FIELDS[0], marshaller = markAllNotifications.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("markAllNotifications", "markAllNotifications",
            mapOf<String, Any>("read" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "read"
        )), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject hands a nested reader for the markAllNotifications object to the lambda; the
        // !! rejects a null object.
        val markAllNotifications = readObject<MarkAllNotifications>(RESPONSE_FIELDS[0]) { reader ->
          MarkAllNotifications(reader)
        }!!
        Data(
          markAllNotifications = markAllNotifications
        )
      }
    }
  }

  override fun equals(other: Any?): Boolean = this === other
      || other is MarkAllNotificationsMutation && read == other.read

  override fun hashCode(): Int {
    // The hash is 1 for read true and 0 for false, in line with equals, which compares only read.
    return if (read) 1 else 0
  }

  override fun toString(): String = "MarkAllNotificationsMutation(read=$read)"

  companion object {
    /**
     * Minified once at class load; the escaped dollar signs keep the read variable marker literal
     * for GraphQL.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation markAllNotifications(\$read: Boolean!) {\n  markAllNotifications(read: \$read) {\n    __typename\n    status\n  }\n}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "markAllNotifications"
    }
  }
}
