/*
 * Builds a GraphQL query for a page of notifications, sends its two optional variables and turns
 * the JSON response into typed Kotlin objects. The query class gives the Apollo runtime the
 * minified document, the operation name and a variables object, and that object writes only the
 * inputs that are defined. Parsing walks down from Data to LastNotificationsList, then
 * Notification, then Fragments. Each level reads its fields by position from its own
 * RESPONSE_FIELDS array, and the marshaller at that level writes the same fields back in the same
 * order. The content of each notification comes from the NewNotifications fragment, which is read
 * from the same JSON object.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import java.io.IOException
import okio.ByteString
import ru.pelrorex.apollo.fragment.NewNotifications
import ru.pelrorex.apollo.type.CustomType

/**
 * Silences the IDE and compiler warnings that the __typename names, the unchecked CustomTypeField
 * casts and the public members below would otherwise raise.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantVisibilityModifier", "FunctionName", "MemberVisibilityCanBePrivate",
    "ClassName", "SpellCheckingInspection", "WeakerAccess", "UNCHECKED_CAST",
    "UNUSED_VARIABLE")
/**
 * Both inputs default to Input.absent(), so NotificationsQuery() sends no variables at all. An
 * input that is defined but holds null is still handed to the writer.
 */
class NotificationsQuery(
  val lastId: Input<String> = Input.absent(),
  val amount: Input<Int> = Input.absent()
) : Query<NotificationsQuery.Data, NotificationsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the single Variables object held in the transient field, which reads lastId and amount
   * each time it is asked.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Passes the data through unchanged, because the Query type parameters use the same Data type
   * for the raw result and the wrapped result.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The runtime calls this mapper with a reader placed at the response's data object, and
   * Data.invoke does all the parsing from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * Hands this operation to the library composer, which takes the id, document and variables from
   * it; the two flags are passed through unchanged and decide what the body contains.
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
   * Equality depends only on the two inputs, so two queries with the same variables are equal; the
   * derived variables object is not compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationsQuery) return false
    return lastId == other.lastId &&
        amount == other.amount
  }

  /**
   * Matches equals by combining the two input hashes with the usual multiplier: if lastId hashes
   * to 7 and amount to 3, the result is 31*7+3 = 220.
   */
  override fun hashCode(): Int {
    var result = lastId.hashCode()
    result = 31 * result + amount.hashCode()
    return result
  }

  override fun toString(): String = "NotificationsQuery(lastId=$lastId, amount=$amount)"

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes only the defined inputs. lastId goes through writeCustom with CustomType.ID, so the
    // scalar adapter registered for ID decides its JSON form, while amount is written as a plain
    // Int.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        // For example, NotificationsQuery(amount = Input.fromNullable(20)) writes only "amount":
        // 20, and the server sees lastId as unset.
        if (lastId.defined) {
          writer.writeCustom("lastId", CustomType.ID, lastId.value)
        }
        if (amount.defined) {
          writer.writeInt("amount", amount.value)
        }
      }
    }

    // Uses the same defined checks as marshal but stores the raw values without scalar adapters;
    // the keys must match the $lastId and $amount names declared in the query document.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (lastId.defined) {
        result["lastId"] = lastId.value
      }
      if (amount.defined) {
        result["amount"] = amount.value
      }
      // The map is empty when both inputs are absent.
      return result
    }
  }

  /**
   * Root of the response, holding the single lastNotificationsList object, which its field
   * definition marks as non-optional.
   */
  data class Data(
    val lastNotificationsList: LastNotificationsList
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Writes the nested object under field index 0 through that object's own marshaller, so the
      // output mirrors the tree that was read.
      it.writeObject(RESPONSE_FIELDS[0], lastNotificationsList.marshaller())
    }

    companion object {
      /**
       * The argument map binds each field argument to a variable reference rather than a fixed
       * value, so the field's arguments follow the query's lastId and amount.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("lastNotificationsList", "lastNotificationsList", mapOf<String, Any>(
          "lastId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "lastId"
          ),
            "amount" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "amount"
          )), false, null)
      )

      /**
       * The !! turns a missing or null lastNotificationsList into a NullPointerException instead
       * of a nullable result.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          lastNotificationsList = reader.readObject(RESPONSE_FIELDS[0]) { reader -> LastNotificationsList(reader) }!!
        )
      }
    }
  }

  /**
   * One page of results: lastId is read as the custom ID scalar, and notifications keeps the order
   * of the response list.
   */
  data class LastNotificationsList(
    val __typename: String,
    val lastId: String,
    val hasMore: Boolean,
    val notifications: List<Notification>
  ) {
    /**
     * Writes the four fields in the same index order as RESPONSE_FIELDS; if the list handed back
     * to the lambda is null, it writes no items.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField, and index 1 is the only
      // entry built with forCustomType. Reordering the array would make this cast fail at runtime.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, lastId)
      it.writeBoolean(RESPONSE_FIELDS[2], hasMore)
      it.writeList(RESPONSE_FIELDS[3], notifications) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * The indices are shared by invoke and marshaller, so a change to this array has to be
       * matched in both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("lastId", "lastId", null, false, CustomType.ID, null),
        ResponseField.forBoolean("hasMore", "hasMore", null, false, null),
        ResponseField.forList("notifications", "notifications", null, false, null)
      )

      /**
       * Each !! makes a missing field throw. Notifications is read as a list of nullable objects
       * and then forced non-null item by item, so a response like [obj, null] fails on the second
       * element and the whole parse fails.
       */
      operator fun invoke(reader: ResponseReader): LastNotificationsList {
        return LastNotificationsList(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          lastId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          hasMore = reader.readBoolean(RESPONSE_FIELDS[2])!!,
          notifications = reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
            listItemReader.readObject<Notification> { reader ->
              Notification(reader)
            }
          }!!.map { it!! }
        )
      }
    }
  }

  /**
   * Pairs each notification's __typename with the fragment data read from the same JSON object.
   */
  data class Notification(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, so its fields appear beside
      // __typename rather than nested under a key of their own.
      fragments.marshaller().marshal(it)
    }

    companion object {
      /**
       * Only index 0 is read by invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is built from the same reader, so the fragment's fields are taken from this
       * notification's object and not from a child field.
       */
      operator fun invoke(reader: ResponseReader): Notification {
        return Notification(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }

    /**
     * Holds the fields selected by the newNotifications fragment spread in the query document.
     */
    data class Fragments(
      val newNotifications: NewNotifications
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(newNotifications.marshaller())
      }

      companion object {
        /**
         * readFragment uses this entry to read the NewNotifications fragment out of the current
         * object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws if the reader returns null for the fragment.
          return Fragments(
            newNotifications = reader.readFragment<NewNotifications>(RESPONSE_FIELDS[0]) { reader -> NewNotifications(reader) }!!
          )
        }
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId().
     */
    private const val OPERATION_ID: String =
        "dce3976786fdcb2d23e3164ade005a643e682c0169360f7f361121f52992e842"

    /**
     * trimMargin strips the | margins, and the minifier then compacts the whitespace. ${'$'}
     * produces a literal dollar sign so Kotlin does not read $lastId as a string template. GraphQL
     * requires every spread fragment to be defined in the document, so all fragments reached
     * through newNotifications are included here.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query NotificationsQuery(${'$'}lastId: ID, ${'$'}amount: Int) {
        |  lastNotificationsList(lastId: ${'$'}lastId, amount: ${'$'}amount) {
        |    __typename
        |    lastId
        |    hasMore
        |    notifications {
        |      __typename
        |      ... newNotifications
        |    }
        |  }
        |}
        |fragment newNotifications on notification {
        |  __typename
        |  id
        |  type
        |  received {
        |    __typename
        |    ... getReceivedTime
        |  }
        |  unread
        |  mail {
        |    __typename
        |    id
        |    received {
        |      __typename
        |      ... getReceivedTime
        |    }
        |    sender {
        |      __typename
        |      ... getUser
        |    }
        |    readed
        |    answered
        |    system
        |    subject
        |    body
        |  }
        |  comment {
        |    __typename
        |    ... getComment
        |  }
        |  parentComment {
        |    __typename
        |    ... getComment
        |  }
        |  subscriber {
        |    __typename
        |    ... getUser
        |  }
        |  document {
        |    __typename
        |    ... getDocument
        |  }
        |  chunk {
        |    __typename
        |    lastThreeUsers {
        |      __typename
        |      ... getUser
        |    }
        |    uniqueUsersCount
        |    read {
        |      __typename
        |      ... getNotificationRead
        |    }
        |    unread {
        |      __typename
        |      ... getNotificationRead
        |    }
        |  }
        |}
        |fragment getReceivedTime on dateTime {
        |  __typename
        |  epoch
        |  date
        |  time
        |}
        |fragment getComment on comment {
        |  __typename
        |  serviceID
        |  author {
        |    __typename
        |    ... getUser
        |  }
        |  published {
        |    __typename
        |    ... getReceivedTime
        |  }
        |  text
        |  rating {
        |    __typename
        |    plus
        |    minus
        |  }
        |}
        |fragment getUser on user {
        |  __typename
        |  id
        |  nick
        |  url
        |  avatar {
        |    __typename
        |    ... getAvatar
        |  }
        |  registered {
        |    __typename
        |    ... getReceivedTime
        |  }
        |  following
        |}
        |fragment getAvatar on avatar {
        |  __typename
        |  url
        |  width
        |  height
        |  empty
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
        |fragment getNotificationRead on notificationsReadUnread {
        |  __typename
        |  ids
        |  serviceCommentIds
        |}
        """.trimMargin()
        )

    /**
     * Returned by name() and matches the operation name declared at the top of the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "NotificationsQuery"
    }
  }
}
