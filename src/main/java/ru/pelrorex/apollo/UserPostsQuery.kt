/*
 * Builds a paged GraphQL request for a user's posts and converts the server's answer into typed
 * objects and back. The outer class holds the three variables and supplies the library with the
 * minified query text, the operation id, the name and a request body built by
 * OperationRequestBodyComposer. Parsing runs top-down: responseFieldMapper calls Data.invoke,
 * which reads userPosts through UserPosts.invoke, which reads each list element through
 * Post.invoke and then Fragments.invoke into a GetDocumentPost. Each marshaller walks the same
 * tree the other way, and every invoke and marshal finds its fields by position in its own
 * RESPONSE_FIELDS array, so that array order must stay fixed.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import ru.pelrorex.apollo.fragment.GetDocumentPost
import ru.pelrorex.apollo.type.CustomType

/**
 * The three properties feed the $userID, $lastID and $amount variables through the variables
 * object at the end of the class. lastID is wrapped in Input so it can be left out of the request
 * entirely, while userID and amount are always sent.
 */
class UserPostsQuery(
  val userID: String,
  val lastID: Input<String>,
  val amount: Int
) : Query<UserPostsQuery.Data, UserPostsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * This is where response parsing starts: the library hands in a reader at the root object, and
   * Data.invoke reads everything below it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * The raw and wrapped data types are the same class, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The scalar adapters are passed through because userID and lastID are written with
   * CustomType.ID rather than as plain strings.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserPostsQuery) return false
    if (userID != other.userID) return false
    if (lastID != other.lastID) return false
    if (amount != other.amount) return false
    return true
  }

  override fun hashCode(): Int {
    var result = userID.hashCode()
    // The multiplier 31 combines the fields in the same order that equals compares them, so equal
    // queries hash alike. For example, userID "a" (hash 97), a lastID hash h and amount 10 give
    // (97 * 31 + h) * 31 + 10.
    result = 31 * result + lastID.hashCode()
    result = 31 * result + amount
    return result
  }

  override fun toString(): String {
    return "UserPostsQuery(userID=$userID, lastID=$lastID, amount=$amount)"
  }

  /**
   * Root of the response, holding the one required userPosts object.
   */
  class Data(
    val userPosts: UserPosts
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // The nested marshaller writes the UserPosts fields inside this object, not at the root.
        writer.writeObject(RESPONSE_FIELDS[0], userPosts.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (userPosts != other.userPosts) return false
      return true
    }

    override fun hashCode(): Int {
      var result = userPosts.hashCode()
      return result
    }

    override fun toString(): String {
      return "Data(userPosts=$userPosts)"
    }

    companion object {
      /**
       * Each argument refers to a query variable by name rather than holding a literal value, and
       * false marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("userPosts", "userPosts", mapOf<String, Any>(
          "userID" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "userID"
          ), 
          "lastID" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "lastID"
          ), 
          "amount" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "amount"
          )
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data  {
        // If userPosts is missing or null, the !! throws a NullPointerException instead of
        // returning an empty Data.
        val userPosts = reader.readObject<UserPosts>(RESPONSE_FIELDS[0]) { reader ->
          UserPosts.invoke(reader)
        }!!
        return Data(userPosts = userPosts)
      }
    }
  }

  /**
   * One page of results. lastId is read and written as CustomType.ID, the same custom type used
   * for the lastID variable.
   */
  class UserPosts(
    val __typename: String,
    val posts: List<Post>,
    val lastId: String,
    val totalCount: Int,
    val hasMore: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The null check in the lambda never skips anything here, because posts is non-null. Items
        // are written in list order, each through its own marshaller.
        writer.writeList(RESPONSE_FIELDS[1], posts) { _value: List<Post>?, listItemWriter: ResponseWriter.ListItemWriter ->
          if (_value != null) {
            for (_item in _value) {
              listItemWriter.writeObject(_item.marshaller())
            }
          }
        }
        // The cast holds only while index 2 is the field built with forCustomType. Reordering
        // RESPONSE_FIELDS would make it fail at runtime.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, lastId)
        writer.writeInt(RESPONSE_FIELDS[3], totalCount)
        writer.writeBoolean(RESPONSE_FIELDS[4], hasMore)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserPosts) return false
      if (__typename != other.__typename) return false
      if (posts != other.posts) return false
      if (lastId != other.lastId) return false
      if (totalCount != other.totalCount) return false
      if (hasMore != other.hasMore) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + posts.hashCode()
      result = 31 * result + lastId.hashCode()
      result = 31 * result + totalCount
      // hasMore contributes 1 or 0 to the hash.
      result = 31 * result + (if (hasMore) 1 else 0)
      return result
    }

    override fun toString(): String {
      return "UserPosts(__typename=$__typename, posts=$posts, lastId=$lastId, totalCount=$totalCount, hasMore=$hasMore)"
    }

    companion object {
      /**
       * Indexes 0 to 4 here match the reads in invoke and the writes in marshaller one for one.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("posts", "posts", null, false, null),
        ResponseField.forCustomType("lastId", "lastId", null, false, CustomType.ID, null),
        ResponseField.forInt("totalCount", "totalCount", null, false, null),
        ResponseField.forBoolean("hasMore", "hasMore", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UserPosts  {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The !! after readList rejects a missing list, and map { it!! } rejects any null element.
        // A response with posts [p1, null] therefore throws, so posts never contains nulls.
        val posts = reader.readList<Post>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Post> { reader ->
            Post.invoke(reader)
          }
        }!!.map { it!! }
        // The reader converts the ID value to a String through the scalar type adapters registered
        // for CustomType.ID.
        val lastId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val totalCount = reader.readInt(RESPONSE_FIELDS[3])!!
        // Any missing scalar among these fields throws at its !!, so a UserPosts is only built
        // when all five fields are present.
        val hasMore = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return UserPosts(__typename = __typename, posts = posts, lastId = lastId, totalCount = totalCount,
            hasMore = hasMore)
      }
    }
  }

  /**
   * One element of the posts list. Apart from __typename, its fields are read by Fragments from
   * the same JSON object.
   */
  class Post(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into this same writer, so its fields sit beside __typename in the
        // same object rather than under a child key.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Post) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Post(__typename=$__typename, fragments=$fragments)"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Post  {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on, so Fragments reads from the current post object rather
        // than a nested one.
        val fragments = Fragments.invoke(reader)
        return Post(__typename = __typename, fragments = fragments)
      }
    }

    /**
     * Holds the getDocumentPost fragment that the query spreads into each post.
     */
    class Fragments(
      val getDocumentPost: GetDocumentPost
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(getDocumentPost.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (getDocumentPost != other.getDocumentPost) return false
        return true
      }

      override fun hashCode(): Int {
        var result = getDocumentPost.hashCode()
        return result
      }

      override fun toString(): String {
        return "Fragments(getDocumentPost=$getDocumentPost)"
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments  {
          // A missing fragment result throws at the !!, so every Post carries a GetDocumentPost.
          val getDocumentPost = reader.readFragment<GetDocumentPost>(RESPONSE_FIELDS[0]) { reader ->
            GetDocumentPost.invoke(reader)
          }!!
          return Fragments(getDocumentPost = getDocumentPost)
        }
      }
    }
  }

  companion object {
    private val OPERATION_ID: String = "db6b6a3a1dc2e058bd0664dde98adf0e87c02192dba59ed4c054d1bc1822d00e"
    
    /**
     * The ${'$'} escapes put a literal dollar sign before each GraphQL variable inside the Kotlin
     * raw string, and trimMargin strips everything up to each |. The text must define every
     * fragment reached from getDocumentPost, including getRating, getAuthor and the rest, because
     * the document is sent as one unit. Minifying happens once, when the companion object is
     * initialised.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query userPosts(${'$'}userID: ID!, ${'$'}lastID: ID, ${'$'}amount: Int!) {
        |  userPosts(userID: ${'$'}userID, lastID: ${'$'}lastID, amount: ${'$'}amount) {
        |    __typename
        |    posts {
        |      __typename
        |      ...getDocumentPost
        |    }
        |    lastId
        |    totalCount
        |    hasMore
        |  }
        |}
        |fragment getDocumentPost on documentPost {
        |  __typename
        |  id
        |  type
        |  title
        |  published {
        |    __typename
        |    ...getReceivedTime
        |  }
        |  text
        |  media
        |  topImage
        |  pageInfo {
        |    __typename
        |    ... getPageInfo
        |  }
        |  section {
        |    __typename
        |    ... getSection
        |  }
        |  commentsCount
        |  hot
        |  rating {
        |    __typename
        |    ...getRating
        |  }
        |  contentOption {
        |    __typename
        |    ... getContentOption
        |  }
        |  author {
        |    __typename
        |    ...getAuthor
        |  }
        |  blog {
        |    __typename
        |    ...getBlog
        |  }
        |}
        |fragment getReceivedTime on dateTime {
        |  __typename
        |  epoch
        |  date
        |  time
        |}
        |fragment getPageInfo on pageInfo {
        |  __typename
        |  appLinks {
        |    __typename
        |    property
        |    content
        |  }
        |  mobileURL
        |}
        |fragment getSection on section {
        |  __typename
        |  id
        |  name
        |  webname
        |}
        |fragment getRating on rating {
        |  __typename
        |  plus
        |  minus
        |  total
        |}
        |fragment getContentOption on contentOption {
        |  __typename
        |  colorCode
        |  name
        |  rusName
        |}
        |fragment getAuthor on user {
        |  __typename
        |  id
        |  nick
        |}
        |fragment getBlog on blog {
        |  __typename
        |  id
        |  name
        |  webname
        |  subtitle
        |}
        """.trimMargin()
    )
    
    /**
     * Returns "userPosts", the same name the query declares in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "userPosts"
    }
  }

  /**
   * Both valueMap and marshaller skip lastID unless it is defined. With Input.absent() only userID
   * and amount are sent. A defined Input holding null still writes lastID, as an explicit null
   * value.
   */
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["userID"] = userID
      if (lastID.defined) {
        result["lastID"] = lastID.value
      }
      result["amount"] = amount
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("userID", CustomType.ID, userID)
        if (lastID.defined) {
          writer.writeCustom("lastID", CustomType.ID, lastID.value)
        }
        writer.writeInt("amount", amount)
      }
    }
  }
}
