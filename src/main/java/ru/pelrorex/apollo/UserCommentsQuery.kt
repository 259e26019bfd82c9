/*
 * Describes one GraphQL query that fetches a user's comments, each with the document it belongs
 * to, plus a pagination total, and converts between that response and Kotlin objects. The
 * constructor values become the request variables, which the private variables object exposes both
 * as a map and through an input marshaller. Parsing runs top-down: the response mapper builds
 * Data, Data builds CommentByUser, and that builds each Comment, its Document and the Pagination,
 * with every type reading its own fields from the reader it is handed. Each marshaller writes the
 * same fields in the order its invoke reads them, so a change to one side, or to the query text in
 * the companion object, needs the matching change in the others.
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
import okio.ByteString
import ru.pelrorex.apollo.fragment.CommentData
import ru.pelrorex.apollo.fragment.GetDocument
import ru.pelrorex.apollo.type.CustomType

/**
 * Carries the three query variables; userID and amount are always sent, while lastID is wrapped in
 * Input so that it can be left out of the request entirely.
 */
data class UserCommentsQuery(
  val userID: String,
  val lastID: Input<String>,
  val amount: Int
) : Query<UserCommentsQuery.Data, UserCommentsQuery.Data, Operation.Variables> {
  /**
   * Returns a fixed identifier that does not depend on the variables, so every instance of this
   * query reports the same id.
   */
  override fun operationId(): String =
      "dec4ebab423cc6bebe9292bcb97d99f31770111ad117d7e19033a8fd402daa72"

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type here, so the parsed data is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for parsing: the client hands the root response reader to this mapper, which
   * delegates to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Root of the response, holding the single commentByUser object the query selects.
   */
  data class Data(val commentByUser: CommentByUser) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], commentByUser.marshaller())
      }
    }

    companion object {
      /**
       * The arguments refer to variables by name, so these names must match the variable names
       * declared in QUERY_DOCUMENT and the keys written by valueMap and the input marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("commentByUser", "commentByUser", mapOf<String, Any>(
              "userID" to mapOf("kind" to "Variable", "variableName" to "userID"),
              "lastID" to mapOf("kind" to "Variable", "variableName" to "lastID"),
              "amount" to mapOf("kind" to "Variable", "variableName" to "amount")
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The non-null assertion makes a missing or null commentByUser throw a
        // NullPointerException, so the whole parse fails rather than producing partial data.
        val commentByUser = reader.readObject<CommentByUser>(RESPONSE_FIELDS[0]) { reader ->
          CommentByUser.invoke(reader)
        }!!
        return Data(commentByUser)
      }
    }
  }

  /**
   * One page of results: the comment list and the pagination block, each parsed by its own type.
   */
  data class CommentByUser(
    val __typename: String,
    val comments: List<Comment>,
    val pagination: Pagination
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Each comment is written as an object element in list order, using that comment's own
        // marshaller.
        writer.writeList(RESPONSE_FIELDS[1], comments) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[2], pagination.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("comments", "comments", null, false, null),
          ResponseField.forObject("pagination", "pagination", null, false, null)
      )

      /**
       * Reads __typename, then every list element as a Comment object, then pagination; the
       * assertions on the list and on each element mean a null list or a null entry throws instead
       * of being skipped.
       */
      operator fun invoke(reader: ResponseReader): CommentByUser =
          CommentByUser(reader.readString(RESPONSE_FIELDS[0])!!, reader.readList(RESPONSE_FIELDS[1]) {
            it.readObject<Comment> { reader ->
              Comment.invoke(reader)
            }
          }!!.map {
            it!!
          }, reader.readObject<Pagination>(RESPONSE_FIELDS[2]) { reader -> Pagination.invoke(reader)
              }!!)
    }
  }

  data class Comment(
    val __typename: String,
    val document: Document,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and the nested document, then lets the fragment marshaller write onto the
     * same writer, so the commentData fields land in the comment object itself rather than in a
     * nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], document.marshaller())
      fragments.marshaller().marshal(writer)
    }

    /**
     * Wraps the commentData fragment, whose fields are read from the same JSON object as the
     * comment rather than from a child field.
     */
    data class Fragments(
      val commentData: CommentData
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(commentData.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the fragment through the __typename field and hands the same reader to
         * CommentData.invoke; the assertion makes a null fragment result throw.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val commentData =
              reader.readFragment<CommentData>(RESPONSE_FIELDS[0]) { reader ->
                CommentData.invoke(reader)
              }!!
          return Fragments(commentData)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("document", "document", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader is passed to Fragments.invoke, so the fragment fields are read from the
       * comment object after __typename and document have been read from it.
       */
      operator fun invoke(reader: ResponseReader): Comment = Comment(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject<Document>(RESPONSE_FIELDS[1]) { reader -> Document.invoke(reader)
            }!!, Fragments.invoke(reader))
    }
  }

  /**
   * The document a comment is attached to; its content comes only through the getDocument
   * fragment, which covers several document kinds in the query text.
   */
  data class Document(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // As in Comment, the fragment writes onto this writer, keeping its fields at the document's
      // own level.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val getDocument: GetDocument
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(getDocument.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the getDocument fragment from the document object via __typename and delegates to
         * GetDocument.invoke; a null result throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val getDocument =
              reader.readFragment<GetDocument>(RESPONSE_FIELDS[0]) { reader ->
                GetDocument.invoke(reader)
              }!!
          return Fragments(getDocument)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then passes the same reader on so the fragment parses the
       * remaining document fields.
       */
      operator fun invoke(reader: ResponseReader): Document = Document(reader.readString(RESPONSE_FIELDS[0])!!, Fragments.invoke(reader))
    }
  }

  /**
   * totalCount is declared optional in its response field, so a missing or null count is kept as
   * null instead of failing the parse.
   */
  data class Pagination(val __typename: String, val totalCount: Int?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // writeInt takes the nullable value, so a null count is written back as null.
      writer.writeInt(RESPONSE_FIELDS[1], totalCount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, true, null)
      )

      /**
       * Only __typename is asserted non-null here; readInt may return null for totalCount and the
       * value is stored as is.
       */
      operator fun invoke(reader: ResponseReader): Pagination = Pagination(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]))
    }
  }

  /**
   * Builds the request body by handing this operation and the three flags to the shared composer,
   * which reads the name, document and variables through the overrides above.
   */
  @com.apollographql.apollo.api.internal.Throws("Failed to compose request body")
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  companion object {
    // Must equal the operation name written in QUERY_DOCUMENT, since both identify the same query.
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "userComments"
    }

    // Minified once when the companion object is initialised; the fragment selections here must
    // stay in step with the CommentData and GetDocument parsers, which read exactly these fields.
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query userComments(${'$'}userID: ID!, ${'$'}lastID: ID, ${'$'}amount: Int!) {
        |  commentByUser(userID: ${'$'}userID, lastID: ${'$'}lastID, amount: ${'$'}amount) {
        |    __typename
        |    comments {
        |      __typename
        |      ...commentData
        |      document {
        |        __typename
        |        ...getDocument
        |      }
        |    }
        |    pagination {
        |      __typename
        |      totalCount
        |    }
        |  }
        |}
        |fragment commentData on serviceComment {
        |  __typename
        |  id
        |  text
        |  published {
        |    __typename
        |    epoch
        |  }
        |  author {
        |    __typename
        |    id
        |    nick
        |    balls
        |    avatar {
        |      __typename
        |      url
        |    }
        |    blocked
        |  }
        |  rating {
        |    __typename
        |    plus
        |    minus
        |  }
        |  parentComment {
        |    __typename
        |    id
        |    author {
        |      __typename
        |      id
        |      nick
        |      blocked
        |    }
        |    text
        |    isInBlacklist
        |    isDeleted
        |  }
        |  linksEnabled
        |  isInBlacklist
        |  isDeleted
        |}
        |fragment getDocument on document {
        |  __typename
        |  ...getDocumentNews
        |  ...getDocumentUserNews
        |  ...getDocumentPost
        |  ...getDocumentArticle
        |  ...getDocumentStatus
        |}
        |fragment getDocumentNews on documentNews {
        |  __typename
        |  id
        |  type
        |  title
        |  published {
        |    __typename
        |    ... getReceivedTime
        |  }
        |  text
        |  pageInfo {
        |    __typename
        |    ... getPageInfo
        |  }
        |  commentsCount
        |  hot
        |  section {
        |    __typename
        |    ... getSection
        |  }
        |  contentOption {
        |    __typename
        |    ... getContentOption
        |  }
        |  author {
        |    __typename
        |    ...getAuthor
        |  }
        |}
        |fragment getDocumentUserNews on documentUserNews {
        |  __typename
        |  id
        |  type
        |  title
        |  published {
        |    __typename
        |    ...getReceivedTime
        |  }
        |  text
        |  pageInfo {
        |    __typename
        |    ... getPageInfo
        |  }
        |  commentsCount
        |  section {
        |    __typename
        |    ... getSection
        |  }
        |  author {
        |    __typename
        |    ...getAuthor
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
        |fragment getDocumentArticle on documentArticle {
        |  __typename
        |  id
        |  type
        |  title
        |  published {
        |    __typename
        |    ...getReceivedTime
        |  }
        |  text
        |  pageInfo {
        |    __typename
        |    ... getPageInfo
        |  }
        |  commentsCount
        |  rating {
        |    __typename
        |    ...getRating
        |  }
        |  section {
        |    __typename
        |    ... getSection
        |  }
        |}
        |fragment getDocumentStatus on documentStatus {
        |  __typename
        |  id
        |  type
        |  title
        |  published {
        |    __typename
        |    ...getReceivedTime
        |  }
        |  text
        |  pageInfo {
        |    __typename
        |    ... getPageInfo
        |  }
        |  commentsCount
        |  rating {
        |    __typename
        |    ...getRating
        |  }
        |  author {
        |    __typename
        |    ...getAuthor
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
        |fragment getRating on rating {
        |  __typename
        |  plus
        |  minus
        |  total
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
  }

  /**
   * Built once per query instance from the immutable constructor values; valueMap and the
   * marshaller must list the same variables under the same names.
   */
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["userID"] = userID
      // An undefined lastID is left out of the map, so with lastID absent the map holds only
      // userID and amount; a defined Input whose value is null still adds lastID with a null
      // value.
      if (this@UserCommentsQuery.lastID.defined) {
        result["lastID"] = this@UserCommentsQuery.lastID.value
      }
      result["amount"] = amount
      return result
    }

    // The IDs are written through CustomType.ID so that the supplied scalar adapters handle them,
    // while amount goes out as a plain integer; lastID is skipped under the same defined check as
    // in valueMap.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("userID", CustomType.ID, userID)
      if (this@UserCommentsQuery.lastID.defined) {
        writer.writeCustom("lastID", CustomType.ID, this@UserCommentsQuery.lastID.value)
      }
      writer.writeInt("amount", amount)
    }
  }
}
