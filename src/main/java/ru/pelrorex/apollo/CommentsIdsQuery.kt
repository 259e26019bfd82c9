/*
 * Defines one GraphQL query operation for the Apollo runtime that fetches a page of comment ids
 * for an object, along with pagination data for that page. The constructor values become the query
 * variables, which are exposed both as a map and through a marshaller that writes them into the
 * request, while composeRequestBody hands the whole operation to OperationRequestBodyComposer. A
 * response is parsed top-down: responseFieldMapper builds Data, which reads CommentList, which in
 * turn reads each Comment and one Pagination. Each nested class reads by index from its own
 * RESPONSE_FIELDS array, and its marshaller writes the same fields back in the same order.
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
import ru.pelrorex.apollo.type.CommentsOrder
import ru.pelrorex.apollo.type.CustomType
import ru.pelrorex.apollo.type.ObjectClass

/**
 * Only the five constructor properties take part in the generated equals, hashCode and copy. The
 * after cursor defaults to Input.absent(), so a first-page query sends no cursor at all.
 */
data class CommentsIdsQuery(
  val objectId: String,
  val order: CommentsOrder,
  val objectClass: ObjectClass,
  val first: Int,
  val after: Input<String> = Input.absent()
) : Query<CommentsIdsQuery.Data, CommentsIdsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on every call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["objectId"] = objectId
      it["order"] = order
      it["objectClass"] = objectClass
      it["first"] = first
      // An absent after leaves the key out entirely. An Input that is defined with a null value
      // still adds "after" mapped to null.
      if (after.defined) {
        it["after"] = after.value
      }

    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
          writer.writeCustom("objectId", CustomType.ID, objectId)
          // Enum variables are sent as their rawValue strings, not as Kotlin enum names.
          writer.writeString("order", order.rawValue)
          writer.writeString("objectClass", objectClass.rawValue)
          writer.writeInt("first", first)
          // This repeats the defined check from valueMap, so the map and the written request agree
          // on whether "after" is present.
          if (after.defined) {
            writer.writeString("after", after.value as? String?)
          }

      }
    }
  }

  /**
   * All three flags pass through unchanged; this class adds nothing of its own to the request
   * body.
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

  /**
   * Data(reader) resolves to the invoke operator in Data's companion object, not to the
   * constructor.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<CommentsIdsQuery.Data> =
      ResponseFieldMapper<CommentsIdsQuery.Data> { reader -> Data(reader) }

  /**
   * The operation's data type and its wrapped type are the same class, so the value comes back as
   * is, null included.
   */
  override fun wrapData(data: CommentsIdsQuery.Data?): CommentsIdsQuery.Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * This is a constant, not computed from QUERY_DOCUMENT, so editing the document alone leaves it
   * unchanged.
   */
  override fun operationId(): String =
      "d7de5cbfa5b4b368e1f3844afec1779f9fbee5190c5fdde5cc096b1619370bc3"

  class Data(
    val commentList: CommentList
  ) : Operation.Data {
    /**
     * The value is written under the same ResponseField that invoke reads, so a marshalled Data
     * can be read back by that mapper.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], commentList.marshaller())
      }
    }


    /**
     * Only commentList is hashed, which matches equals comparing only commentList.
     */
    override fun hashCode(): Int {
      var result = commentList.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Data) {
        return this.commentList == other.commentList
      }
      return false
    }

    override fun toString(): String =
        "Data(commentList=$commentList)"

  companion object {
    /**
     * Each argument refers to a query variable by name. The variableName values must equal the
     * keys that valueMap puts in, or the lookup by name finds nothing.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject(
        responseName = "commentList",
        fieldName = "commentList",
        arguments = mapOf(
          "objectId" to mapOf(
            "kind" to "Variable",
            "variableName" to "objectId"
          ),
          "order" to mapOf(
            "kind" to "Variable",
            "variableName" to "order"
          ),
          "objectClass" to mapOf(
            "kind" to "Variable",
            "variableName" to "objectClass"
          ),
          "first" to mapOf(
            "kind" to "Variable",
            "variableName" to "first"
          ),
          "after" to mapOf(
            "kind" to "Variable",
            "variableName" to "after"
          )
        ),
        optional = false,
        conditions = null
      )
    )

    /**
     * The !! throws if commentList is missing or null, which enforces optional = false at parse
     * time.
     */
    operator fun invoke(reader: ResponseReader): CommentsIdsQuery.Data {
      return Data(
        commentList = reader.readObject<CommentsIdsQuery.CommentList>(RESPONSE_FIELDS[0]) { reader
            ->
            CommentList(reader)
        }!!
      )
    }
  }
  }

  /**
   * Holds one page of results. Comments come in server order, and pagination describes how to
   * continue.
   */
  class CommentList(
    val __typename: String,
    val comments: List<Comment>,
    val pagination: CommentsIdsQuery.Pagination
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The null-safe forEach writes nothing for a null list, and an empty list is written as an
        // empty list.
        writer.writeList(RESPONSE_FIELDS[1], comments) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[2], pagination.marshaller())
    }

    /**
     * For example, if the hashes of __typename, comments and pagination are 1, 2 and 3, the result
     * is 31 * (31 * 1 + 2) + 3 = 1026.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + comments.hashCode()
      result = 31 * result + pagination.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is CommentList) {
        return this.__typename == other.__typename && this.comments == other.comments && this.pagination == other.pagination
      }
      return false
    }

    override fun toString(): String =
        "CommentList(__typename=$__typename, comments=$comments, pagination=$pagination)"

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString(
        responseName = "__typename",
        fieldName = "__typename",
        arguments = null,
        optional = false,
        conditions = null
      ),
      ResponseField.forList(
        responseName = "comments",
        fieldName = "comments",
        arguments = null,
        optional = false,
        conditions = null
      ),
      ResponseField.forObject(
        responseName = "pagination",
        fieldName = "pagination",
        arguments = null,
        optional = false,
        conditions = null
      )
    )

    /**
     * Fields are read by index in RESPONSE_FIELDS order. readList yields List<Comment?>, and map {
     * it!! } narrows it to List<Comment>, throwing if any item is null. An empty comments array
     * gives an empty list.
     */
    operator fun invoke(reader: ResponseReader): CommentsIdsQuery.CommentList {
      return CommentList(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        comments = reader.readList<CommentsIdsQuery.Comment>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<CommentsIdsQuery.Comment> { reader ->
            Comment(reader)
          }
        }!!.map { it!! },
        pagination = reader.readObject<CommentsIdsQuery.Pagination>(RESPONSE_FIELDS[2]) { reader ->
            Pagination(reader)
        }!!
      )
    }
  }
  }

  class Comment(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because the array is typed as plain ResponseField. The id goes
        // through the CustomType.ID adapter rather than a plain string write.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Comment) {
        return this.__typename == other.__typename && this.id == other.id
      }
      return false
    }

    override fun toString(): String = "Comment(__typename=$__typename, id=$id)"

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString(
        responseName = "__typename",
        fieldName = "__typename",
        arguments = null,
        optional = false,
        conditions = null
      ),
      ResponseField.forCustomType(
        responseName = "id",
        fieldName = "id",
        arguments = null,
        optional = false,
        customTypeAdapter = CustomType.ID,
        conditions = null
      )
    )

    /**
     * Both fields are required, so a missing __typename or id fails here with a
     * NullPointerException.
     */
    operator fun invoke(reader: ResponseReader): CommentsIdsQuery.Comment {
      return Comment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      )
    }
  }
  }

  /**
   * totalCount is the only nullable field, matching the one entry marked optional = true below.
   */
  class Pagination(
    val __typename: String,
    val totalCount: Int?,
    val endCursor: String,
    val hasNextPage: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // writeInt accepts a null Int, so a missing totalCount is written back as null.
        writer.writeInt(RESPONSE_FIELDS[1], totalCount)
        // endCursor goes through the same CustomType.ID adapter as Comment.id, even though the
        // query passes it back in the String variable after.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, endCursor)
        writer.writeBoolean(RESPONSE_FIELDS[3], hasNextPage)
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null totalCount hashes the same as 0. The two values still differ under equals, so this
      // only causes a hash collision.
      result = 31 * result + (totalCount ?: 0)
      result = 31 * result + endCursor.hashCode()
      // A value of true adds 1 and false adds 0. For example, 31 * result + 1 for a page that has
      // a next page.
      result = 31 * result + (if (hasNextPage) 1 else 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Pagination) {
        return this.__typename == other.__typename && this.totalCount == other.totalCount &&
            this.endCursor == other.endCursor && this.hasNextPage == other.hasNextPage
      }
      return false
    }

    override fun toString(): String =
        "Pagination(__typename=$__typename, totalCount=$totalCount, endCursor=$endCursor, hasNextPage=$hasNextPage)"

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString(
        responseName = "__typename",
        fieldName = "__typename",
        arguments = null,
        optional = false,
        conditions = null
      ),
      ResponseField.forInt(
        responseName = "totalCount",
        fieldName = "totalCount",
        arguments = null,
        optional = true,
        conditions = null
      ),
      ResponseField.forCustomType(
        responseName = "endCursor",
        fieldName = "endCursor",
        arguments = null,
        optional = false,
        customTypeAdapter = CustomType.ID,
        conditions = null
      ),
      ResponseField.forBoolean(
        responseName = "hasNextPage",
        fieldName = "hasNextPage",
        arguments = null,
        optional = false,
        conditions = null
      )
    )

    /**
     * totalCount has no !!, so a missing value stays null, while every other field throws when
     * absent.
     */
    operator fun invoke(reader: ResponseReader): CommentsIdsQuery.Pagination {
      return Pagination(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        totalCount = reader.readInt(RESPONSE_FIELDS[1]),
        endCursor =
            reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
        hasNextPage = reader.readBoolean(RESPONSE_FIELDS[3])!!
      )
    }
  }
  }

  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the raw string, where a bare $ would start a
     * template. trimMargin strips the | prefixes before the text is minified. In the document,
     * only $after is nullable, which matches it being the only Input-wrapped variable.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query commentsIds(${'$'}objectId: ID!, ${'$'}order: commentsOrder!, ${'$'}objectClass: objectClass!, ${'$'}first: Int!, ${'$'}after: String) {
        |  commentList(objectId: ${'$'}objectId, order: ${'$'}order, objectClass: ${'$'}objectClass, first: ${'$'}first, after: ${'$'}after) {
        |    __typename
        |    comments {
        |      __typename
        |      id
        |    }
        |    pagination {
        |      __typename
        |      totalCount
        |      endCursor
        |      hasNextPage
        |    }
        |  }
        |}
      """.trimMargin()
        )

    /**
     * The returned name equals the operation name "commentsIds" in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "commentsIds"
    }
  }
}
