/*
 * Defines the userBlogsSubscriptions GraphQL query, which asks blogQueries.subscriptions for one
 * page of blogs tied to a userID, and the typed result it decodes into. serializeVariables passes
 * userID, page and amount to UserBlogsSubscriptionsQuery_VariablesAdapter. adapter() returns the
 * response adapter that builds Data, then BlogQueries, then Subscriptions, with the paging fields
 * and blog list held in the UserBlogs fragment. Every class implements equals, hashCode and
 * toString over its fields, so results and queries compare by value.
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
import ru.pelrorex.graphql.profile.adapter.UserBlogsSubscriptionsQuery_ResponseAdapter
import ru.pelrorex.graphql.profile.adapter.UserBlogsSubscriptionsQuery_VariablesAdapter
import ru.pelrorex.graphql.profile.fragment.UserBlogs

/**
 * page and amount are Optional: leaving one Absent is distinct from passing a value, and equals
 * and hashCode treat the two cases as different.
 */
class UserBlogsSubscriptionsQuery(
  val userID: String,
  val page: Optional<Int>,
  val amount: Optional<Int>,
) : Query<UserBlogsSubscriptionsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * No normalized cache reads this operation, so the root field carries no selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ObjectType.Builder(name = "Query").build()
  ).build()

  override fun id(): String = "f46515c139068323bbadf91fc7307c647dd156b5c1bad540f4b526ee6015c502"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserBlogsSubscriptionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun name(): String = "userBlogsSubscriptions"

  /**
   * Parsing begins at the Data adapter wrapped in obj(), which opens and closes the root JSON
   * object around it.
   */
  override fun adapter(): Adapter<Data> = UserBlogsSubscriptionsQuery_ResponseAdapter.Data.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserBlogsSubscriptionsQuery) return false

    if (userID != other.userID) return false
    if (page != other.page) return false
    if (amount != other.amount) return false

    return true
  }

  /**
   * Combines userID, page and amount with the multiplier 31 in the same order that equals checks
   * them, so queries that are equal always hash alike.
   */
  override fun hashCode(): Int {
    var result = userID.hashCode()
    result = 31 * result + page.hashCode()
    result = 31 * result + amount.hashCode()
    return result
  }

  override fun toString(): String =
    "UserBlogsSubscriptionsQuery(userID=$userID, page=$page, amount=$amount)"

  class Data(
    val blogQueries: BlogQueries,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (blogQueries != other.blogQueries) return false

      return true
    }

    override fun hashCode(): Int = blogQueries.hashCode()

    override fun toString(): String = "Data(blogQueries=$blogQueries)"
  }

  class BlogQueries(
    val subscriptions: Subscriptions,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BlogQueries) return false

      if (subscriptions != other.subscriptions) return false

      return true
    }

    override fun hashCode(): Int = subscriptions.hashCode()

    override fun toString(): String = "BlogQueries(subscriptions=$subscriptions)"
  }

  /**
   * This is the result type of the subscriptions field, not a GraphQL subscription operation; the
   * enclosing class is a Query. __typename is read alongside the fragment, and the list data sits
   * inside userBlogs.
   */
  class Subscriptions(
    val __typename: String,
    val userBlogs: UserBlogs,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Subscriptions) return false

      if (__typename != other.__typename) return false
      if (userBlogs != other.userBlogs) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + userBlogs.hashCode()
      return result
    }

    override fun toString(): String =
      "Subscriptions(__typename=$__typename, userBlogs=$userBlogs)"
  }

  companion object {
    /**
     * Produced by a getter from one literal on each access. The text declares userBlogs and
     * userBlogData after the operation because subscriptions spreads userBlogs, and userBlogs
     * spreads userBlogData on every blog.
     */
    val OPERATION_DOCUMENT: String
      get() = "query userBlogsSubscriptions(\$userID: ID!, \$page: Int, \$amount: Int) { blogQueries { subscriptions(userID: \$userID, amount: \$amount, page: \$page) { __typename ...userBlogs } } }  fragment userBlogData on blog { id name webname avatar { url } subscribed isCreator isAuthor isModerator subscribersCount }  fragment userBlogs on blogsList { page hasMore offset totalCount blogs { __typename ...userBlogData } }"
  }
}
