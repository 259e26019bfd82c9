/*
 * Defines a GraphQL query that fetches one page of comments for an object, using an object id, a
 * sort order, an object class, a page size and an optional cursor. Apollo calls variables() to
 * serialise those arguments, and composeRequestBody sends them with QUERY_DOCUMENT or
 * OPERATION_ID. responseFieldMapper parses the reply from the top down: Data reads commentList,
 * which reads its typename, each Comment (whose body comes from the CommentData fragment) and the
 * Pagination block. Each nested type's marshaller writes the same fields back in the same order,
 * because reading and writing share one RESPONSE_FIELDS array per type.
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

import ru.pelrorex.apollo.fragment.CommentData
import ru.pelrorex.apollo.type.CommentsOrder
import ru.pelrorex.apollo.type.CustomType
import ru.pelrorex.apollo.type.ObjectClass

/**
 * The five constructor values are the query's variables, and equals, hashCode and toString all use
 * them, so two queries built from the same arguments compare equal.
 */
class CommentListQuery(
  val objectId: String, 
  val order: CommentsOrder, 
  val objectClass: ObjectClass, 
  val first: Int, 
  val after: Input<String>
) : Query<CommentListQuery.Data, CommentListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object: Operation.Variables() {
    // Builds the variable map. after is put in only when its Input is defined, so an absent cursor
    // leaves the key out entirely, while a defined null becomes a null entry.
    override fun valueMap()
      = mutableMapOf<String, Any?>(
        "objectId" to objectId, 
        "order" to order, 
        "objectClass" to objectClass, 
        "first" to first
    ).apply {
        if (this@CommentListQuery.after.defined) {
          this["after"] = this@CommentListQuery.after.value
        }
      }

    // Writes the variables as request input. order and objectClass go out as their rawValue
    // strings, and objectId goes through the ID scalar adapter. after uses the same defined check
    // as valueMap, so both views of the variables agree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("objectId", CustomType.ID, objectId)
      writer.writeString("order", order.rawValue)
      writer.writeString("objectClass", objectClass.rawValue)
      writer.writeInt("first", first)
      if (this@CommentListQuery.after.defined) {
        writer.writeString("after", after.value)
      }
    }
  }

  /**
   * Apollo passes in a reader positioned at the root data object, and Data.invoke walks down from
   * there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.invoke(reader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The flags go unchanged to OperationRequestBodyComposer, which decides from them whether the
   * query text, the operation id or both go into the body.
   */
  override fun composeRequestBody(
    autoPersist: Boolean, 
    withQueryDocument: Boolean, 
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersist = autoPersist,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommentListQuery) return false

    return objectId == other.objectId 
        && order == other.order 
        && objectClass == other.objectClass 
        && first == other.first 
        && after == other.after
  }

  /**
   * Combines the same five properties as equals with the usual 31 multiplier, which keeps the
   * equals and hashCode contract. Because after is hashed as an Input, an absent cursor and a
   * defined one can hash differently.
   */
  override fun hashCode(): Int {
    var hash = objectId.hashCode()
    hash = hash * 31 + order.hashCode()
    hash = hash * 31 + objectClass.hashCode()
    hash = hash * 31 + first
    hash = hash * 31 + after.hashCode()
    return hash
  }

  override fun operationId(): String = OPERATION_ID

  override fun toString(): String = "CommentListQuery(" +
      "objectId=$objectId, " +
      "order=$order, " +
      "objectClass=$objectClass, " +
      "first=$first, " +
      "after=$after" +
  ")"

  /**
   * Data is both the parsed type and the wrapped type in the Query signature, so no conversion is
   * needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val commentList: CommentList
  ): Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
          commentList.marshaller())
    }

    companion object {
      /**
       * Each argument is a Variable reference to the entry of the same name in variables(), so the
       * field's arguments follow this query's own values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "commentList", "commentList", 
          mapOf<String, Any?>(
            "objectId" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "objectId"), 
            "order" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "order"), 
            "objectClass" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "objectClass"), 
            "first" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "first"), 
            "after" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "after")), false, null)
      )

      /**
       * The !! enforces the non-null commentList; a null in the response throws a
       * NullPointerException here and fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        commentList = reader.readObject<CommentList>(RESPONSE_FIELDS[0]) { reader ->
          CommentList.invoke(reader)
        }!!
      )
    }
  }

  /**
   * One page of results: the comments in server order plus the paging state needed to request the
   * next page.
   */
  data class CommentList(
    val __typename: String, 
    val comments: List<Comment>, 
    val pagination: Pagination
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // value?.forEach copes with the nullable list the writer callback receives; each comment is
      // written as a nested object through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[1], comments) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pagination.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forList("comments", "comments", null, false, null), 
        ResponseField.forObject("pagination", "pagination", null, false, null)
      )

      /**
       * The list as a whole is forced non-null, and every element is forced non-null with it!!, so
       * a single null comment fails the whole parse.
       */
      operator fun invoke(reader: ResponseReader): CommentList = CommentList(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        comments = reader.readList<Comment>(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Comment> { reader ->
              Comment.invoke(reader)
            }
        }!!.map { it!! },
        pagination = reader.readObject<Pagination>(RESPONSE_FIELDS[2]) { reader ->
          Pagination.invoke(reader)
        }!!
      )
    }
  }

  /**
   * Apart from __typename, a comment's data lives in the CommentData fragment, which is read from
   * the same object.
   */
  data class Comment(
    val __typename: String, 
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment is marshalled into this same writer, so its fields sit beside __typename and
      // not inside a nested object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val commentData: CommentData
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(commentData.marshaller())
      }

      companion object {
        /**
         * The fragment field is keyed on __typename and no type conditions are given.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          commentData = reader.readFragment<CommentData>(RESPONSE_FIELDS[0]) { reader ->
            CommentData.invoke(reader)
          }!!
        )
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.invoke gets the same reader, not a nested one, because the fragment's fields are
       * spread into the comment object itself.
       */
      operator fun invoke(reader: ResponseReader): Comment = Comment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments.invoke(reader)
      )
    }
  }

  /**
   * totalCount is the only nullable field. endCursor is non-null and read through the ID scalar
   * adapter, so a response that lacks a cursor fails at its !!.
   */
  data class Pagination(
    val __typename: String, 
    val totalCount: Int?, 
    val endCursor: String, 
    val hasNextPage: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], totalCount)
      // The cast is needed because writeCustom takes a CustomTypeField, and index 2 is the
      // forCustomType entry.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, endCursor)
      writer.writeBoolean(RESPONSE_FIELDS[3], hasNextPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forInt("totalCount", "totalCount", null, true, null), 
        ResponseField.forCustomType("endCursor", "endCursor", null, false, CustomType.ID, null), 
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Pagination = Pagination(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        totalCount = reader.readInt(RESPONSE_FIELDS[1]),
        endCursor = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
        hasNextPage = reader.readBoolean(RESPONSE_FIELDS[3])!!
      )
    }
  }

  companion object {
    /**
     * A fixed identifier that operationId() returns for requests that refer to the query by id
     * instead of sending its text.
     */
    private const val OPERATION_ID: String =
        "ec482df162b33f5fbbe294c586b3422360192f878a1c308706c4f703992193bd"

    /**
     * Minified once, when the companion object is initialised. The commentData fragment must be in
     * the same document because comments spreads it, and ${'$'} puts a literal dollar sign into
     * the raw string.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query commentList(${'$'}objectId: ID!, ${'$'}order: commentsOrder!, ${'$'}objectClass: objectClass!, ${'$'}first: Int!, ${'$'}after: String) {
          |  commentList(objectId: ${'$'}objectId, order: ${'$'}order, objectClass: ${'$'}objectClass, first: ${'$'}first, after: ${'$'}after) {
          |    __typename
          |    comments {
          |      __typename
          |      ...commentData
          |    }
          |    pagination {
          |      __typename
          |      totalCount
          |      endCursor
          |      hasNextPage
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
          """.trimMargin()
      )

    /**
     * Returns the same name that QUERY_DOCUMENT declares for the operation.
     */
    private val OPERATION_NAME: OperationName = object: OperationName {
      override fun name(): String = "commentList"
    }
  }
}
