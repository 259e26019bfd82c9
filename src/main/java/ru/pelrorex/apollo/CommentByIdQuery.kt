/*
 * Defines an Apollo GraphQL query that fetches comments for a list of IDs and turns the response
 * into typed objects. The constructor's ids feed the variables marshaller, and composeRequestBody
 * sends them with the minified query text and the operation name. Responses are parsed through
 * responseFieldMapper into Data.invoke, then CommentById.invoke, then Fragments.invoke, and
 * finally CommentData.invoke. Each marshaller walks the same path in reverse to write data back
 * out.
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
import ru.pelrorex.apollo.fragment.CommentData
import ru.pelrorex.apollo.type.CustomType

class CommentByIdQuery(val ids: List<String>) : Query<CommentByIdQuery.Data, CommentByIdQuery.Data, Operation.Variables> {
  /**
   * Java serialization skips this object. It captures ids, so it always reflects the list the
   * query was built with.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each id is written as a list item of CustomType.ID, so the registered ID scalar adapter
    // serializes it. An empty ids list produces an empty array.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeList("ids") { listItemWriter ->
        ids.forEach { it ->
          listItemWriter.writeCustom(CustomType.ID, it)
        }
      }
    }

    // The key matches the $ids variable in the query text. LinkedHashMap keeps insertion order.
    override fun valueMap(): MutableMap<String, Any?> = LinkedHashMap<String, Any?>().apply {
      put("ids", ids)
    }
  }

  /**
   * Each response object is handed to Data.invoke, which does all the parsing.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }
  override fun queryDocument(): String = QUERY_DOCUMENT
  override fun variables(): Operation.Variables = variables
  override fun name(): OperationName = OPERATION_NAME
  /**
   * All flags and scalar adapters are passed through unchanged to the library's body composer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Equality depends only on ids, compared as ordered lists. For example, queries for [a, b] and
   * [a, b] are equal, while [b, a] is not.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommentByIdQuery) return false
    if (ids != other.ids) return false
    return true
  }

  override fun hashCode(): Int = ids.hashCode()

  override fun operationId(): String =
      "a6398594bbe41887fd2bd7b7d2688c6cfc4ea52f5ae133779225ed9e4b83874f"

  override fun toString(): String = "CommentByIdQuery(ids=$ids)"

  /**
   * The raw and wrapped data types are both Data, so the value passes through unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  data class Data(
    val commentById: List<CommentById>
  ) : Operation.Data {
    /**
     * Writes the list back under the same field, with each element serialized by its own
     * marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], commentById) { value, listItemWriter ->
        value?.forEach { it ->
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      /**
       * Declares a non-optional list field whose IDs argument is bound to the ids variable rather
       * than a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("commentById", "commentById", mapOf<String, Any?>(
        "IDs" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "ids"
            )
        ), false, null)
        )

      operator fun invoke(reader: ResponseReader): Data {
        // Both the list and every element are forced non-null. A missing list, or a list such as
        // [c1, null], throws NullPointerException instead of returning partial data.
        val commentById = reader.readList<CommentById>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<CommentById> { reader ->
            CommentById.invoke(reader)
          }
        }!!.map { it!! }
        return Data(
          commentById = commentById
        )
      }
    }
  }

  data class CommentById(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then the fragment's fields into the same writer, mirroring the
     * order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): CommentById {
        // A response object without __typename makes this throw.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragment fields sit at the same level as __typename, so they are read from the same
        // reader instead of a nested object.
        val fragments = Fragments.invoke(reader)
        return CommentById(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val commentData: CommentData
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        val `$commentData` = commentData.marshaller()
        writer.writeFragment(`$commentData`)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        @kotlin.Suppress("UNUSED_PARAMETER")
        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment may return null, and the non-null assertion below turns that into an
          // exception.
          val commentData = RESPONSE_FIELDS[0].let { field ->
            reader.readFragment<CommentData>(field) { reader ->
              CommentData.invoke(reader)
            }
          }
          return Fragments(
            commentData = commentData!!
          )
        }
      }
    }
  }

  companion object {
    /**
     * trimMargin strips the leading bars, ${'$'} emits a literal dollar sign instead of Kotlin
     * interpolation, and minify compacts whitespace. The fragment's selections must stay in step
     * with what CommentData.invoke reads.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query commentById(${'$'}ids: [ID!]!) {
    |  commentById(IDs: ${'$'}ids) {
    |    __typename
    |    ...commentData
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
    """.trimMargin())

    /**
     * This name matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "commentById"
    }
  }
}
