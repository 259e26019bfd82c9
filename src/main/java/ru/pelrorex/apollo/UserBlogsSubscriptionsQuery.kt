/*
 * Defines a GraphQL query that fetches, for one user ID, the page of blogs that user is subscribed
 * to, and maps the response into typed objects. A caller supplies a required userID and an
 * optional page and amount. The variables object turns these into both a plain map and marshalled
 * input fields, leaving out any optional value that was never defined. When a response arrives,
 * Data.invoke reads the userSubscribedToBlogs object, reads its __typename, and then hands the
 * same reader to Fragments to parse the userBlogs fragment. Each marshaller writes its fields back
 * out in the same shape its reader consumes.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import ru.pelrorex.apollo.fragment.UserBlogs
import ru.pelrorex.apollo.type.CustomType

/**
 * page and amount are Input wrappers, so a caller can tell "not sent" apart from "sent as null".
 * userID is always sent.
 */
class UserBlogsSubscriptionsQuery(
  val userID: String,
  val page: Input<Int>,
  val amount: Input<Int>
) : Query<UserBlogsSubscriptionsQuery.Data, UserBlogsSubscriptionsQuery.Data, Operation.Variables> {
  
  override fun operationId(): String =
      "836a4fc6641a94738f66900a5a8072adf9e39b630291626661bae07b1181626a"
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun wrapData(data: Data?): Data? = data
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
  
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["userID"] = userID
      // An absent Input leaves the key out entirely, while a defined Input holding null writes an
      // explicit null. For example, page = Input.absent() with amount = Input.fromNullable(5)
      // gives {userID=…, amount=5}.
      if (page.defined) {
        result["page"] = page.value
      }
      if (amount.defined) {
        result["amount"] = amount.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller
    {
      override fun marshal(writer: InputFieldWriter) {
        // userID goes through the ID custom scalar, so any adapter registered for ID applies; this
        // matches the ID! type declared in the query document.
        writer   .writeCustom("userID", CustomType.ID,userID)
        if (page.defined) {
          writer.writeInt("page", page.value)
        }
        if (amount.defined) {
          writer.writeInt("amount", amount.value)
        }
      }
    }
  }
  
  override fun variables(): Operation.Variables = variables
  
  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * Passes this operation, the two flags and the scalar adapters to the library composer, which
   * builds the request body; the adapters are what encode the ID variable.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )
  
  /**
   * Equality covers exactly the three constructor values, so two queries built with the same
   * arguments compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserBlogsSubscriptionsQuery) return false
    if (userID != other.userID) return false
    if (page != other.page) return false
    if (amount != other.amount) return false
    return true
  }
  
  override fun hashCode(): Int {
    var result = userID.hashCode()
    // Combines the three hashes with multiplier 31: ((userID·31) + page)·31 + amount, using each
    // value's hashCode.
    result = result * 31 + page.hashCode()
    result = result * 31 + amount.hashCode()
    return result
  }
  
  override fun toString(): String = "UserBlogsSubscriptionsQuery(userID=$userID, page=$page, amount=$amount)"
  
  data class Data(
    val userSubscribedToBlogs: UserSubscribedToBlogs
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], userSubscribedToBlogs.marshaller())
    }
    
    companion object {
      /**
       * Each argument refers to the operation variable of the same name, so the server resolves it
       * from the variables sent with the document. The false flag marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("userSubscribedToBlogs", "userSubscribedToBlogs", mapOf(
            "userID" to mapOf(
                "kind" to "Variable", 
                "variableName" to "userID"
              
                ), 
            "amount" to mapOf(
                "kind" to "Variable", 
                "variableName" to "amount"
              
                ), 
            "page" to mapOf(
                "kind" to "Variable", 
                "variableName" to "page"
              
                )
              ), false, null)
      )
      
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! throws if the object comes back null, matching its non-optional declaration.
        val userSubscribedToBlogs = readObject<UserSubscribedToBlogs>(RESPONSE_FIELDS[0]) { reader ->
          UserSubscribedToBlogs(reader)
        }!!
        Data(userSubscribedToBlogs)
      }
    }
  }
  
  data class UserSubscribedToBlogs(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeFragment(fragments.marshaller())
    }
    
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )
      
      operator fun invoke(reader: ResponseReader): UserSubscribedToBlogs = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader at this object's level, because the fragment
        // spread adds fields to this object rather than nesting a new one.
        val fragments = Fragments(this)
        UserSubscribedToBlogs(__typename, fragments)
      }
    }
    
    data class Fragments(
      val userBlogs: UserBlogs
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(userBlogs.marshaller())
      }
      
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))
        
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! throws if the reader yields no fragment.
          val userBlogs = readFragment<UserBlogs>(RESPONSE_FIELDS[0]) { reader ->
            UserBlogs(reader)
          }!!
          Fragments(userBlogs)
        }
      }
    }
  }
  
  companion object {
    /**
     * The document must declare both the userBlogs and userBlogData fragments, because UserBlogs
     * parses the fields they select. Its variable names must match the valueMap keys and the
     * argument maps above.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query userBlogsSubscriptions(${'$'}userID: ID!, ${'$'}page: Int, ${'$'}amount: Int) {
        |  userSubscribedToBlogs(userID: ${'$'}userID, amount: ${'$'}amount, page: ${'$'}page) {
        |    __typename
        |    ...userBlogs
        |  }
        |}
        |fragment userBlogs on blogsList {
        |  __typename
        |  page
        |  hasMore
        |  offset
        |  totalCount
        |  blogs {
        |    __typename
        |    ...userBlogData
        |  }
        |}
        |fragment userBlogData on blog {
        |  __typename
        |  id
        |  name
        |  webname
        |  avatar {
        |    __typename
        |    url
        |  }
        |  subscribed
        |  isCreator
        |  isAuthor
        |  isModerator
        |  subscribersCount
        |}
        """.trimMargin()
        )
    
    /**
     * Must equal the operation name declared in the document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "userBlogsSubscriptions"
    }
  }
}
