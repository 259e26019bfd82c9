/*
 * Defines a GraphQL query that fetches a user profile's nickname by ID and turns the response into
 * typed objects. A caller builds UserNicknameQuery with an id, and the client takes the minified
 * document, the operation id and the variables from it to compose the request body. For the
 * response, responseFieldMapper builds Data, which builds its nested UserProfile through the
 * companion invoke functions. Each model also has a marshaller that writes its fields back in
 * RESPONSE_FIELDS order.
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

class UserNicknameQuery(
  val id: String
) : Query<UserNicknameQuery.Data, UserNicknameQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization of the query skips this anonymous object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The "id" key must match the $id variable declared in QUERY_DOCUMENT.
      result["id"] = id
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes id as the custom ID scalar, so the ScalarTypeAdapters given to composeRequestBody
      // decide how it is serialized.
      return InputFieldMarshaller { writer ->
        writer.writeCustom("id", CustomType.ID, id)
      }
    }
  }

  /**
   * Fixed identifier for persisted-query requests, tied to the exact text of QUERY_DOCUMENT.
   */
  override fun operationId(): String = "0c98c3858a8ba0c03ef1ecbada2777da64f99a9803ae9115820b30c92ab2ebb8"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so the value is passed through unchanged, including
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )

  /**
   * Equality depends on id alone, and hashCode below uses only id to stay consistent with it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserNicknameQuery) return false
    return id == other.id
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String {
    return "UserNicknameQuery(id=$id)"
  }

  class UserProfile(
    val __typename: String,
    val nick: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Indexes follow RESPONSE_FIELDS: 0 is __typename and 1 is nick.
      writer.writeString(RESPONSE_FIELDS[1], nick)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserProfile) return false
      if (__typename != other.__typename) return false
      if (nick != other.nick) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + nick.hashCode()
      return result
    }

    override fun toString(): String {
      return "UserProfile(__typename=$__typename, nick=$nick)"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("nick", "nick", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UserProfile = reader.run {
        // Both fields are declared non-null, so a missing or null value throws a
        // NullPointerException here instead of producing a partial profile.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val nick = readString(RESPONSE_FIELDS[1])!!
        UserProfile(__typename = __typename, nick = nick)
      }
    }
  }

  class Data(
    val userProfile: UserProfile
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], userProfile.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return userProfile == other.userProfile
    }

    override fun hashCode(): Int {
      return userProfile.hashCode()
    }

    override fun toString(): String {
      return "Data(userProfile=$userProfile)"
    }

    companion object {
      /**
       * The argument map binds the ID argument to the $id variable rather than a literal, so each
       * query id resolves its own userProfile field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("userProfile", "userProfile",
              mapOf<String, Any>("ID" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "id"

          )), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // If userProfile comes back null, for example when no profile exists for the id, the !!
        // fails the whole parse.
        val userProfile = readObject<UserProfile>(RESPONSE_FIELDS[0]) { reader ->
          UserProfile.invoke(reader)
        }!!
        Data(userProfile = userProfile)
      }
    }
  }

  companion object {
    /**
     * Minified once when the companion loads; ${'$'} produces a literal $ in the GraphQL text.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query userNickname(${'$'}id: ID!) {
          |  userProfile(ID: ${'$'}id) {
          |    __typename
          |    nick
          |  }
          |}
          """.trimMargin()
      )

    /**
     * Returns "userNickname", the same operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "userNickname"
    }
  }
}
