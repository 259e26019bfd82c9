/*
 * Fetches a batch of comments by ID over GraphQL, each with the document it belongs to, and turns
 * the reply into typed Kotlin objects. The caller builds the query from a list of IDs, which
 * variables() exposes as the "ids" variable, and composeRequestBody hands the whole operation to
 * Apollo's body composer. On the way back, responseFieldMapper builds Data, which reads the
 * commentById list. Each CommentById reads its __typename, its nested Document and the commentData
 * fragment from one shared reader, and Document reads the getDocument fragment the same way. The
 * marshaller methods walk the same tree in the same order to write the objects back out.
 */
package ru.pelrorex.apollo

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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import ru.pelrorex.apollo.fragment.CommentData
import ru.pelrorex.apollo.fragment.GetDocument
import ru.pelrorex.apollo.type.CustomType

@Suppress("NAME_SHADOWING", "UNNECESSARY_SAFE_CALL", "PackageDirectoryMismatch")
data class CommentByIdWithDocumentQuery(val ids: List<String>) : Query<CommentByIdWithDocumentQuery.Data, CommentByIdWithDocumentQuery.Data, Operation.Variables> {
  /**
   * A fixed constant that does not depend on ids, so every instance of this query reports the same
   * operation id.
   */
  override fun operationId(): String = "e156f1df59db62b587964dda03fd60b4155e8bd8a29946727112156c215de3b2"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns data unchanged, because the raw and wrapped type parameters are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Always returns the one variables object held by this instance, built from ids at construction.
   */
  override fun variables(): Operation.Variables {
    return variables
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      /**
       * Data(responseReader) resolves to the companion's invoke operator, not the constructor,
       * because the argument is a ResponseReader.
       */
      override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }
  }

  /**
   * withQueryDocument and autoPersist are passed straight to Apollo's composer, which decides from
   * them whether QUERY_DOCUMENT, operationId or both go into the request body.
   */
  override fun composeRequestBody(
    withQueryDocument: Boolean,
    autoPersist: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersist, scalarTypeAdapters)

  @Transient
  private val variables = object : Operation.Variables() {
    // The key must match the $ids variable declared in QUERY_DOCUMENT, or the server will not bind
    // the list.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["ids"] = ids
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      // Each element is written with CustomType.ID, so whatever adapter is registered for ID in
      // the ScalarTypeAdapters decides how it is encoded.
      override fun marshal(writer: InputFieldWriter) = writer.writeList("ids") { listItemWriter ->
        ids.forEach {
          listItemWriter.writeCustom(CustomType.ID, it)
        }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of the reply. The list and each of its items are non-null, which the reader below
   * enforces.
   */
  data class Data(
    val commentById: List<CommentById>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Each comment is written through its own marshaller, so the nested order of fields
          // follows CommentById.marshaller.
          writer.writeList(RESPONSE_FIELDS[0], commentById) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
        }
      }
    }

    companion object {
      /**
       * The argument map binds the field argument IDs (upper case) to the variable ids, mirroring
       * commentById(IDs: $ids) in the query text. The field is marked non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("commentById", "commentById", mapOf<String, Any>(
          "IDs" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "ids"
          )
        ), false, null)
      )

      /**
       * Both !! and map { it!! } make any null fail the whole parse with a NullPointerException
       * instead of returning a partial list. For example, a reply of [comment, null] throws at the
       * second item.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          commentById = readList<CommentById>(RESPONSE_FIELDS[0]) { reader -> reader.readObject<CommentById> {
            CommentById(it) } }!!.map { it!! }
        )
      }
    }
  }

  /**
   * One comment. Its own fields come through the commentData fragment in fragments, while document
   * is a separate nested object.
   */
  data class CommentById(
    val __typename: String,
    val document: Document,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // The order is __typename, then the document object, then the fragment's fields. The
          // fragment writes into the same writer, so its fields sit beside __typename instead of
          // in a child object.
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], document.marshaller())
          fragments.marshaller().marshal(writer)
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
       * readString and readObject with !! throw if __typename or document is null. Fragments(this)
       * gets the same reader, so commentData reads its fields from this comment's object.
       */
      operator fun invoke(reader: ResponseReader): CommentById = reader.run {
        CommentById(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          document = reader.readObject<Document>(RESPONSE_FIELDS[1]) {
          Document(it) }!!,
          fragments = Fragments(this)
        )
      }
    }

    /**
     * Holds the commentData fragment that was read from the comment object itself.
     */
    data class Fragments(
      val commentData: CommentData
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            // writeFragment merges the fragment's fields into the object currently being written,
            // without nesting.
            writer.writeFragment(commentData.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is keyed on the __typename field. The !! turns a null result from
         * readFragment into a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            commentData = reader.readFragment<CommentData>(RESPONSE_FIELDS[0]) { reader -> CommentData(reader) }!!
          )
        }
      }
    }
  }

  /**
   * The document a comment belongs to. Its concrete kind and fields are carried entirely by the
   * getDocument fragment.
   */
  data class Document(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // As in CommentById, __typename is written first and the fragment's fields follow in the
          // same object.
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * readString with !! throws on a missing __typename. The fragment reads from this same
       * document object through the shared reader.
       */
      operator fun invoke(reader: ResponseReader): Document = reader.run {
        Document(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(this)
        )
      }
    }

    data class Fragments(
      val getDocument: GetDocument
    ) {
      /**
       * Writes the getDocument fragment's fields into the enclosing document object.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(getDocument.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds the getDocument fragment from this document's reader. The result is unwrapped
         * with !!, so a null fragment aborts parsing.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            getDocument = reader.readFragment<GetDocument>(RESPONSE_FIELDS[0]) { reader ->
            GetDocument(reader) }!!
          )
        }
      }
    }
  }

  companion object {
    /**
     * This name must equal the operation name after the query keyword in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "commentByIdWithDocument"
    }

    /**
     * trimMargin strips everything up to each leading "|", and the minifier then compacts the
     * whitespace. ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string
     * template. The text carries every fragment that the operation references directly or
     * indirectly, because the document is sent as a whole. Its selections must stay in line with
     * the RESPONSE_FIELDS arrays and the fragment readers, or reading the reply fails.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query commentByIdWithDocument(${'$'}ids: [ID!]!) {
      |  commentById(IDs: ${'$'}ids) {
      |    __typename
      |    ...commentData
      |    document {
      |      __typename
      |      ...getDocument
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
}
