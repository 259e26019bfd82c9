/*
 * Defines the userAuthorBlogs GraphQL query, which asks blogQueries.authorships for one page of
 * blogs tied to a userID, and the typed result it decodes into. serializeVariables hands the three
 * variables to UserAuthorBlogsQuery_VariablesAdapter. adapter() supplies the response adapter that
 * builds Data, then BlogQueries, then Authorships, and the paging fields and blog list live in the
 * UserBlogs fragment. Every class compares and hashes by field values, so two queries with the
 * same variables are interchangeable as map keys.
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
import ru.pelrorex.graphql.profile.adapter.UserAuthorBlogsQuery_ResponseAdapter
import ru.pelrorex.graphql.profile.adapter.UserAuthorBlogsQuery_VariablesAdapter
import ru.pelrorex.graphql.profile.fragment.UserBlogs

/**
 * page and amount are Optional, so an Absent value and a Present one count as different variables
 * in equals and hashCode.
 */
class UserAuthorBlogsQuery(
  val userID: String,
  val page: Optional<Int>,
  val amount: Optional<Int>,
) : Query<UserAuthorBlogsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * No normalized cache reads this operation, so the root field carries no selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ObjectType.Builder(name = "Query").build()
  ).build()

  override fun id(): String = "996c1c4a01124c29cf94381a52c1ac3c0834e96d45c090ba5071fe54e6e88260"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserAuthorBlogsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun name(): String = "userAuthorBlogs"

  /**
   * Parsing starts at the Data adapter wrapped in obj(), so the root JSON object is opened and
   * closed around it.
   */
  override fun adapter(): Adapter<Data> = UserAuthorBlogsQuery_ResponseAdapter.Data.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserAuthorBlogsQuery) return false

    if (userID != other.userID) return false
    if (page != other.page) return false
    if (amount != other.amount) return false

    return true
  }

  /**
   * Folds the three variables with the multiplier 31 in the same order that equals checks them, so
   * equal queries always produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = userID.hashCode()
    result = 31 * result + page.hashCode()
    result = 31 * result + amount.hashCode()
    return result
  }

  override fun toString(): String =
    "UserAuthorBlogsQuery(userID=$userID, page=$page, amount=$amount)"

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
    val authorships: Authorships,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BlogQueries) return false

      if (authorships != other.authorships) return false

      return true
    }

    override fun hashCode(): Int = authorships.hashCode()

    override fun toString(): String = "BlogQueries(authorships=$authorships)"
  }

  /**
   * __typename is read beside the fragment. The fragment's page, hasMore, offset, totalCount and
   * blogs sit inside userBlogs rather than as direct properties of this class.
   */
  class Authorships(
    val __typename: String,
    val userBlogs: UserBlogs,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Authorships) return false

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
      "Authorships(__typename=$__typename, userBlogs=$userBlogs)"
  }

  companion object {
    /**
     * This is a getter, so the string is produced from the same literal on each access. Both
     * fragments follow the operation in the text because authorships spreads userBlogs, and
     * userBlogs spreads userBlogData for each blog.
     */
    val OPERATION_DOCUMENT: String
      get() = "query userAuthorBlogs(\$userID: ID!, \$page: Int, \$amount: Int) { blogQueries { authorships(userID: \$userID, amount: \$amount, page: \$page) { __typename ...userBlogs } } }  fragment userBlogData on blog { id name webname avatar { url } subscribed isCreator isAuthor isModerator subscribersCount }  fragment userBlogs on blogsList { page hasMore offset totalCount blogs { __typename ...userBlogData } }"
  }
}
