/*
 * Defines a GraphQL query operation for the Apollo client that sends a list of DocInput values as
 * the items variable and reads back a list of documents. Outgoing, the variables object writes
 * items, and composeRequestBody hands the whole operation to OperationRequestBodyComposer, which
 * draws on the query document, operation id, name and variables below. Incoming,
 * responseFieldMapper builds Data, which reads each list element into a Document. Each Document
 * reads its __typename and passes the rest of the same object to the GetDocument fragment through
 * Fragments. The marshallers write that tree back out in the same order.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import ru.pelrorex.apollo.fragment.GetDocument
import ru.pelrorex.apollo.type.DocInput

/**
 * Equality, hashCode and toString depend only on items, so two queries built from equal lists
 * compare equal.
 */
class RecommendersQuery(
    val items: List<DocInput>
) : Query<RecommendersQuery.Data, RecommendersQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object: Operation.Variables {
    // The key "items" must match $items in QUERY_DOCUMENT and the variableName in Data's field
    // arguments, or the server sees no value for the docs argument.
    override fun valueMap() = mapOf<String, Any?>(
        "items" to items
    )

    // Each DocInput writes itself through its own marshaller, in list order; an empty list writes
    // an empty array.
    override fun marshaller() = InputFieldMarshaller { writer ->
      writer.writeList("items") { listItemWriter -> items.forEach{ value ->
                    listItemWriter.writeObject(value.marshaller())
                } }
    }
  }

  /**
   * The minified text is computed once in the companion, so repeated calls return the same string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both flags pass through unchanged; the composer reads queryDocument, operationId, name and
   * variables back from this operation to build the body.
   */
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

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the raw and the wrapped type parameter, so wrapping returns its input,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Parsing enters at the companion invoke of Data, which reads the top-level documents field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data>  = ResponseFieldMapper {
    reader -> RecommendersQuery.Data.invoke(reader)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecommendersQuery) return false
    if (items != other.items) return false
    return true
  }

  override fun hashCode(): Int {
    return items.hashCode()
  }

  override fun toString(): String {
    return "RecommendersQuery(items=$items)"
  }

  /**
   * The list itself is non-null, while its element type allows null entries.
   */
  class Data(
    val documents: List<Document?>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Writes under the same ResponseField that reading uses; null entries reach writeObject as
      // null, and a null list skips the loop.
      writer -> writer.writeList(RESPONSE_FIELDS[0], documents) { value, listItemWriter -> value?.forEach{ value -> listItemWriter.writeObject(value?.marshaller()) } }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Data {
        // readList returns a nullable list; the !! throws a NullPointerException when documents is
        // missing or null, in line with the field being declared non-optional.
        val documents = reader.readList(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject { reader ->
            RecommendersQuery.Document(reader)
          }
        }!!
        return Data(
          documents = documents
        )
      }

      /**
       * The response name and field name are both "documents", and the docs argument is bound to
       * the items variable rather than to a literal, so its value is resolved from the operation's
       * variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("documents", "documents",
                mapOf(
                    "docs" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "items"
                    )
                ), false, null)
      )
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (documents != other.documents) return false
      return true
    }

    override fun hashCode(): Int {
      return documents.hashCode()
    }

    override fun toString(): String {
      return "Data(documents=$documents)"
    }
  }

  /**
   * __typename and the fragment data come from one response object; the fragment is not a nested
   * field.
   */
  class Document(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // __typename is written first, and then the fragment marshaller writes into the same writer,
      // so the GetDocument fields sit beside __typename in one object.
      writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
    fragments.marshaller().marshal(writer)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Document {
        // A missing or null __typename fails here with a NullPointerException before any fragment
        // data is read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        // The same reader is passed on, so Fragments reads fields of the current document object.
        val fragments = Fragments(reader)
        return Document(
          __typename = __typename,
          fragments = fragments
        )
      }

      /**
       * Read and write both use the entry at index 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Document) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    /**
     * Standard 31-multiplier combination: with a typename hash of 2 and a fragments hash of 5, the
     * result is 31*2+5 = 67.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Document(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Holds the single fragment spread in the documents selection.
     */
    class Fragments(
      val getDocument: GetDocument
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        // writeFragment merges the fragment's own fields into the current object instead of adding
        // a named child.
        writer -> writer.writeFragment(getDocument.marshaller()
          )

      }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a null fragment result into a NullPointerException, so a Document never
          // holds a missing GetDocument.
          val getDocument = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            GetDocument.invoke(reader)
          }!!
          return Fragments(
            getDocument = getDocument
          )
        }

        /**
         * The fragment entry is keyed on __typename and carries no type conditions.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (getDocument != other.getDocument) return false
        return true
      }

      override fun hashCode(): Int {
        return getDocument.hashCode()
      }

      override fun toString(): String {
        return "Fragments(getDocument=$getDocument)"
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(), which the request composer uses when persisted
     * queries are enabled.
     */
    const val OPERATION_ID: String = "7530e0dd1a09749ec138916b9ca0c7da172ab627a0245409d45a8e22aecc1d56"

    /**
     * ${'$'} yields a literal dollar sign, so the text contains $items instead of a Kotlin string
     * template. getDocument spreads one fragment for each concrete document type, and those
     * fragments share the smaller fragments for times, page info, sections, options, authors,
     * ratings and blogs.
     */
    private val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify(
          """
      query RecommendersQuery(${'$'}items: [docInput!]!) {
        documents(docs: ${'$'}items) {
          __typename
          ...getDocument
        }
      }
      fragment getDocument on document {
        __typename
        ...getDocumentNews
        ...getDocumentUserNews
        ...getDocumentPost
        ...getDocumentArticle
        ...getDocumentStatus
      }
      fragment getDocumentNews on documentNews {
        __typename
        id
        type
        title
        published {
          __typename
          ... getReceivedTime
        }
        text
        pageInfo {
          __typename
          ... getPageInfo
        }
        commentsCount
        hot
        section {
          __typename
          ... getSection
        }
        contentOption {
          __typename
          ... getContentOption
        }
        author {
          __typename
          ...getAuthor
        }
      }
      fragment getDocumentUserNews on documentUserNews {
        __typename
        id
        type
        title
        published {
          __typename
          ...getReceivedTime
        }
        text
        pageInfo {
          __typename
          ... getPageInfo
        }
        commentsCount
        section {
          __typename
          ... getSection
        }
        author {
          __typename
          ...getAuthor
        }
      }
      fragment getDocumentPost on documentPost {
        __typename
        id
        type
        title
        published {
          __typename
          ...getReceivedTime
        }
        text
        media
        topImage
        pageInfo {
          __typename
          ... getPageInfo
        }
        section {
          __typename
          ... getSection
        }
        commentsCount
        hot
        rating {
          __typename
          ...getRating
        }
        contentOption {
          __typename
          ... getContentOption
        }
        author {
          __typename
          ...getAuthor
        }
        blog {
          __typename
          ...getBlog
        }
      }
      fragment getDocumentArticle on documentArticle {
        __typename
        id
        type
        title
        published {
          __typename
          ...getReceivedTime
        }
        text
        pageInfo {
          __typename
          ... getPageInfo
        }
        commentsCount
        rating {
          __typename
          ...getRating
        }
        section {
          __typename
          ... getSection
        }
      }
      fragment getDocumentStatus on documentStatus {
        __typename
        id
        type
        title
        published {
          __typename
          ...getReceivedTime
        }
        text
        pageInfo {
          __typename
          ... getPageInfo
        }
        commentsCount
        rating {
          __typename
          ...getRating
        }
        author {
          __typename
          ...getAuthor
        }
      }
      fragment getReceivedTime on dateTime {
        __typename
        epoch
        date
        time
      }
      fragment getPageInfo on pageInfo {
        __typename
        appLinks {
          __typename
          property
          content
        }
        mobileURL
      }
      fragment getSection on section {
        __typename
        id
        name
        webname
      }
      fragment getContentOption on contentOption {
        __typename
        colorCode
        name
        rusName
      }
      fragment getAuthor on user {
        __typename
        id
        nick
      }
      fragment getRating on rating {
        __typename
        plus
        minus
        total
      }
      fragment getBlog on blog {
        __typename
        id
        name
        webname
        subtitle
      }
      """
        )

    /**
     * The name must equal the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RecommendersQuery"
    }
  }
}
