/*
 * Describes a paged GraphQL query for one user's posts, run through the Apollo client. Callers
 * supply a user ID, an optional lastID and an amount, which the variables adapter writes out. The
 * response adapter builds Data, then PostQueries, then ByUserID, with one Post per list item, and
 * each Post keeps its fields in a GetDocumentPost fragment object. Besides the posts, the reply
 * carries lastId, totalCount and hasMore, and every level compares and hashes by value.
 */
package ru.pelrorex.graphql.profile

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.fragment.GetDocumentPost
import ru.pelrorex.graphql.profile.adapter.UserPostsQuery_ResponseAdapter
import ru.pelrorex.graphql.profile.adapter.UserPostsQuery_VariablesAdapter

class UserPostsQuery(
  val userID: String,
  val lastID: Optional<String?>,
  val amount: Int
) : Query<UserPostsQuery.Data> {
  override fun id(): String = "3e842812010064f3c76f24fe81eddc95b69508cfec840016f7e46a06bb9875ad"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * No normalized cache reads this operation, so the root field carries no selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ObjectType.Builder(name = "Query").build()
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserPostsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserPostsQuery_ResponseAdapter.Data.obj()

  public override fun name(): String = "userPosts"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserPostsQuery) return false

    if (userID != other.userID) return false
    // Compares the Optional wrappers themselves, so a query with an absent lastID is not equal to
    // one with a present null lastID.
    if (lastID != other.lastID) return false
    if (amount != other.amount) return false
    return true
  }

  /**
   * Folds the fields with multiplier 31 in declaration order. An Int hashes to its own value, so
   * with amount 20 the last step is result * 31 + 20.
   */
  override fun hashCode(): Int {
    var result = userID.hashCode()
    result = result * 31 +
        lastID.hashCode()
    result = result * 31 +
        amount.hashCode()
    return result
  }

  override fun toString(): String = "UserPostsQuery(userID=$userID, lastID=$lastID, amount=$amount)"

  /**
   * The query selects __typename next to ...getDocumentPost, so each item keeps the type name
   * separately while the fragment object holds the post's own fields.
   */
  class Post(
    val __typename: String,
    val getDocumentPost: GetDocumentPost
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Post) return false

      if (__typename != other.__typename) return false
      if (getDocumentPost != other.getDocumentPost) return false
      return true
    }

    override fun hashCode(): Int = __typename.hashCode() * 31 + getDocumentPost.hashCode()

    override fun toString(): String = "Post(__typename=$__typename, getDocumentPost=$getDocumentPost)"
  }

  class ByUserID(
    val posts: List<Post>,
    val lastId: String,
    val totalCount: Int,
    val hasMore: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ByUserID) return false

      if (posts != other.posts) return false
      if (lastId != other.lastId) return false
      if (totalCount != other.totalCount) return false
      if (hasMore != other.hasMore) return false
      return true
    }

    /**
     * A Boolean hashes to 1231 for true and 1237 for false on the JVM, so the last step adds one
     * of those two values to result * 31.
     */
    override fun hashCode(): Int {
      var result = posts.hashCode()
      result = result * 31 +
          lastId.hashCode()
      result = result * 31 +
          totalCount.hashCode()
      result = result * 31 +
          hasMore.hashCode()
      return result
    }

    override fun toString(): String =
        "ByUserID(posts=$posts, lastId=$lastId, totalCount=$totalCount, hasMore=$hasMore)"
  }

  class PostQueries(
    val byUserID: ByUserID
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PostQueries) return false

      if (byUserID != other.byUserID) return false
      return true
    }

    override fun hashCode(): Int = byUserID.hashCode()

    override fun toString(): String = "PostQueries(byUserID=$byUserID)"
  }

  class Data(
    val postQueries: PostQueries
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (postQueries != other.postQueries) return false
      return true
    }

    override fun hashCode(): Int = postQueries.hashCode()

    override fun toString(): String = "Data(postQueries=$postQueries)"
  }

  companion object {
    /**
     * After the operation, the text defines getDocumentPost and all six fragments it spreads
     * inside published, pageInfo, section, rating, contentOption and blog. The server needs every
     * named fragment defined in the same document. The topPicture arguments (WIDTH_730, JPEG,
     * scale 2) are fixed in the text rather than passed as variables, and ${'$'} yields the
     * literal dollar signs.
     */
    val OPERATION_DOCUMENT: String
      get() = 
        "query userPosts(${'$'}userID: ID!, ${'$'}lastID: ID, ${'$'}amount: Int!) { postQueries { byUserID(userID: ${'$'}userID, lastID: ${'$'}lastID, amount: ${'$'}amount) { posts { __typename ...getDocumentPost } lastId totalCount hasMore } } }  fragment getReceivedTime on dateTime { epoch date time }  fragment getPageInfo on pageInfo { appLinks { property content } mobileURL }  fragment getSection on section { id name webname }  fragment getRating on rating { plus minus total }  fragment getContentOption on contentOption { colorCode name rusName }  fragment getBlog on blog { id name webname subtitle }  fragment getDocumentPost on documentPost { id type title published { __typename ...getReceivedTime } text media topPicture(input: { resize: WIDTH_730 ext: JPEG scale: 2 } ) { url } pageInfo { __typename ...getPageInfo } section { __typename ...getSection } commentsCount hot rating { __typename ...getRating } contentOption { __typename ...getContentOption } blog { __typename ...getBlog } }"
  }
}
