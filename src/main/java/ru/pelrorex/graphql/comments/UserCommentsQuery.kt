/*
 * Defines a GraphQL query, built on Apollo, that fetches a user's comments, each with the document
 * it is attached to, plus a pagination total count. The three constructor values are the query's
 * variables and are written out by the variables adapter in serializeVariables. The response JSON
 * is parsed by the adapter from adapter() into the nested Data, CommentQueries, ByUser and Comment
 * classes. id(), document() and name() return the companion constants, so a field added to the
 * document text needs matching properties and adapter code. Equality and hashing use only the
 * variables.
 */
package ru.pelrorex.graphql.comments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.comments.adapter.UserCommentsQuery_ResponseAdapter
import ru.pelrorex.graphql.comments.adapter.UserCommentsQuery_VariablesAdapter
import ru.pelrorex.graphql.comments.fragment.CommentData
import ru.pelrorex.graphql.fragment.GetDocument

class UserCommentsQuery(
  val userID: String,
  val lastID: Optional<String?>,
  val amount: Int
) : Query<UserCommentsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands this query to the variables adapter, which reads its properties to write the variables
   * that the document declares as userID, lastID and amount.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserCommentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads the response's JSON object into a Data
   * instance.
   */
  override fun adapter(): Adapter<Data> = UserCommentsQuery_ResponseAdapter.Data.obj()


  /**

   * The operation's root field, for a normalized cache; no cache is used, so it carries no

   * selections.

   */

  override fun rootField(): CompiledField = CompiledField.Builder(

    name = "data",

    type = ObjectType.Builder(name = "Query").build()

  ).build()

  /**
   * Two queries are equal only when all three variables match; lastID compares the Optional
   * wrapper, so an absent value and a present null are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserCommentsQuery) return false

    return userID == other.userID &&
        lastID == other.lastID &&
        amount == other.amount
  }

  /**
   * Folds the same three fields as equals with a 31 multiplier, so equal queries get equal hashes;
   * amount's hash is the Int itself, so amount 20 adds 20 in the last step.
   */
  override fun hashCode(): Int {
    var result = userID.hashCode()
    result = 31 * result + lastID.hashCode()
    result = 31 * result + amount.hashCode()
    return result
  }

  override fun toString(): String = "UserCommentsQuery(userID=$userID, lastID=$lastID, amount=$amount)"

  data class Data(
    val commentQueries: CommentQueries
  ) : Query.Data

  data class CommentQueries(
    val byUser: ByUser
  )

  /**
   * Mirrors the two selections under byUser: the comments list and the pagination object.
   */
  data class ByUser(
    val comments: List<Comment>,
    val pagination: Pagination
  )

  /**
   * Both __typename values come from the explicit __typename selections; commentData carries the
   * commentData fragment's fields, and Document.getDocument carries the getDocument fragment's
   * fields.
   */
  data class Comment(
    val __typename: String,
    val document: Document,
    val commentData: CommentData
  )

  data class Document(
    val __typename: String,
    val getDocument: GetDocument
  )

  /**
   * totalCount is nullable, so callers must handle a response without a count.
   */
  data class Pagination(
    val totalCount: Int?
  )

  companion object {
    const val OPERATION_ID: String = "1dc7ecc285e7cab01c3a6780a69752ef167fbcb6aa7647aaac5531dde7740391"

    /**
     * Rebuilt by a getter on each access. ${'$'} yields a literal dollar sign so the GraphQL
     * variable names escape Kotlin string templates. The text includes every spread fragment,
     * including nested ones such as getReceivedTime and getRating.
     */
    val OPERATION_DOCUMENT: String
      get() = "query userComments(${'$'}userID: ID!, ${'$'}lastID: ID, ${'$'}amount: Int!) { commentQueries { byUser(userID: ${'$'}userID, lastID: ${'$'}lastID, amount: ${'$'}amount) { comments { __typename ...commentData document { __typename ...getDocument } } pagination { totalCount } } } }  fragment commentData on serviceComment { id text published { epoch } author { id nick picture(input: { resize: SIZE_128_128 ext: PNG } ) { url } blocked balls rate { points } } rating { plus minus } parentComment { id author { id nick blocked } text isInBlacklist isDeleted } donation { amount status } linksEnabled isInBlacklist isDeleted }  fragment getReceivedTime on dateTime { epoch date time }  fragment getPageInfo on pageInfo { appLinks { property content } mobileURL }  fragment getSection on section { id name webname }  fragment getContentOption on contentOption { colorCode name rusName }  fragment getDocumentNews on documentNews { id type title published { __typename ...getReceivedTime } text pageInfo { __typename ...getPageInfo } commentsCount hot section { __typename ...getSection } contentOption { __typename ...getContentOption } }  fragment getDocumentUserNews on documentUserNews { id type title published { __typename ...getReceivedTime } text pageInfo { __typename ...getPageInfo } commentsCount section { __typename ...getSection } }  fragment getRating on rating { plus minus total }  fragment getBlog on blog { id name webname subtitle }  fragment getDocumentPost on documentPost { id type title published { __typename ...getReceivedTime } text media topPicture(input: { resize: WIDTH_730 ext: JPEG scale: 2 } ) { url } pageInfo { __typename ...getPageInfo } section { __typename ...getSection } commentsCount hot rating { __typename ...getRating } contentOption { __typename ...getContentOption } blog { __typename ...getBlog } }  fragment getDocumentArticle on documentArticle { id type title published { __typename ...getReceivedTime } text pageInfo { __typename ...getPageInfo } commentsCount rating { __typename ...getRating } section { __typename ...getSection } }  fragment getDocumentStatus on documentStatus { id type title published { __typename ...getReceivedTime } text pageInfo { __typename ...getPageInfo } commentsCount rating { __typename ...getRating } }  fragment getDocument on document { __typename ...getDocumentNews ...getDocumentUserNews ...getDocumentPost ...getDocumentArticle ...getDocumentStatus }"

    /**
     * Must match the operation name that follows "query" in the document text; name() returns it.
     */
    const val OPERATION_NAME: String = "userComments"
  }
}
