/*
 * Deletes one post by ID through a GraphQL mutation and turns the reply into typed objects. The
 * constructor's postID feeds the variables object, which writes it as the PostID variable of
 * custom type ID and also exposes it as a one-entry map. composeRequestBody hands this operation
 * to OperationRequestBodyComposer, which reads the query document, name and variables from it. On
 * reply, responseFieldMapper builds Data, which reads the deletePost object and from it a
 * DeletePost holding __typename and status. Equality and hashing depend only on postID.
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

class DeletePostMutation(
  val postID: String
) : Mutation<DeletePostMutation.Data, DeletePostMutation.Data, Operation.Variables> {
  /**
   * The field is transient, so JVM serialization leaves it out; everything it returns comes from
   * postID.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writing postID through CustomType.ID lets whatever scalar adapter is registered for ID
    // decide how the value is encoded in the request variables.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer -> writer.writeCustom("PostID", CustomType.ID, postID) }

    // Holds the same single PostID entry as the marshaller, as a raw value; a new map is built on
    // each call.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { result ->
      result["PostID"] = postID
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { Data(it) }

  override fun operationId(): String =
      "48c8c9a669b2776be5005c3d29c1c6a088d1f332025db34f123f53219237cc17"

  override fun queryDocument(): String =  QUERY_DOCUMENT

  /**
   * Data is already the result type, so it is returned unwrapped, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // The composer reads this operation's document, name and variables; the two flags choose
    // whether the document text and persisted-query data go into the body.
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersist,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun name(): OperationName = OPERATION_NAME

  data class DeletePost(
    val __typename: String,
    val status: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = RESPONSE_FIELDS[0], value = __typename)
      // Indexes 0 and 1 must follow the order of RESPONSE_FIELDS below, which invoke also uses for
      // reading.
      writer.writeBoolean(field = RESPONSE_FIELDS[1], value = status)
    }

    /**
     * Base-31 combination of both fields: if __typename hashed to 5, status true gives 5*31+1 =
     * 156 and false gives 155.
     */
    override fun hashCode(): Int = __typename.hashCode() * 31 + (if (status) 1 else 0)

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("status", "status", null, false, null)
      )

      // Both fields are declared non-null, so a missing value from the reader throws a
      // NullPointerException instead of yielding a half-built object.
      operator fun invoke(reader: ResponseReader): DeletePost = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val status = readBoolean(RESPONSE_FIELDS[1])!!
        DeletePost(
          __typename = __typename,
          status = status
        )
      }
    }
  }

  data class Data(
    val deletePost: DeletePost
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(field = RESPONSE_FIELDS[0], marshaller = deletePost.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("deletePost", "deletePost", mapOf<String, Any>("ID" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "PostID"
        )), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The nested reader covers only the deletePost object; a null deletePost fails the !!, so
        // Data never holds null.
        val deletePost = readObject<DeletePost>(RESPONSE_FIELDS[0]) { reader ->
          DeletePost(reader)
        }!!
        Data(
          deletePost = deletePost
        )
      }
    }
  }

  /**
   * Equality uses postID alone, consistent with hashCode below.
   */
  override fun equals(other: Any?): Boolean = this === other || other is DeletePostMutation &&
      postID == other.postID

  override fun hashCode(): Int {
    return postID.hashCode()
  }

  override fun toString(): String = "DeletePostMutation(postID=$postID)"

  companion object {
    /**
     * Minified once when the companion loads; the dollar signs are escaped so Kotlin keeps them as
     * GraphQL variable markers rather than string templates.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation deletePost(\$PostID: ID!) {\n  deletePost(ID: \$PostID) {\n    __typename\n    status\n  }\n}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "deletePost"
    }
  }
}
