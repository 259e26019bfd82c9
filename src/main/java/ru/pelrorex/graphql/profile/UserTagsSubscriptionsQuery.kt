/*
 * Defines the userTagsSubscriptions query: its variables, the text sent to the server, and the
 * model the response is read into. serializeVariables hands this object to the variables adapter.
 * adapter() reads the response into Data, then through tagQueries and subscriptions down to a list
 * of tags, each holding its typename and the tag fragment. The document passes userId, lastId and
 * count to the subscriptions field as the arguments userID, lastID and amount.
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
import ru.pelrorex.graphql.fragment.TagFragment
import ru.pelrorex.graphql.profile.adapter.UserTagsSubscriptionsQuery_ResponseAdapter
import ru.pelrorex.graphql.profile.adapter.UserTagsSubscriptionsQuery_VariablesAdapter

/**
 * The tags a user subscribes to, a page at a time: lastId continues after the previous page, count
 * is the page size; hasMore tells whether another page follows.
 */
data class UserTagsSubscriptionsQuery(
  val userId: String,
  val lastId: Optional<String?> = Optional.Absent,
  val count: Optional<Int?> = Optional.Absent,
) : Query<UserTagsSubscriptionsQuery.Data> {
  /**
   * Returns a fixed identifier for this operation as it stands; nothing here computes it from the
   * document.
   */
  override fun id(): String = "a81fbd40ab826d868163e3cae8d107e3c48e27390bdf7d9421f8298ecd0efb53"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * No normalized cache reads this operation, so the root field carries no selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ObjectType.Builder(name = "Query").build()
  ).build()

  override fun name(): String = "userTagsSubscriptions"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserTagsSubscriptionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter, so the response object's braces are read around its fields.
   */
  override fun adapter(): Adapter<Data> = UserTagsSubscriptionsQuery_ResponseAdapter.Data.obj()

  data class Data(
    val tagQueries: TagQueries,
  ) : Query.Data

  data class TagQueries(
    val subscriptions: Subscriptions,
  )

  /**
   * The lastId of one page is the value to pass as lastId for the next request, for as long as
   * hasMore is true.
   */
  data class Subscriptions(
    val lastId: String,
    val hasMore: Boolean,
    val tags: List<Tag>,
  )

  /**
   * The typename and the tagFragment value come from the same JSON object, because the document
   * spreads ...tagFragment inside tags.
   */
  data class Tag(
    val __typename: String,
    val tagFragment: TagFragment,
  )

  companion object {
    /**
     * A getter that returns a constant string, so every call gives the same text: the operation
     * followed by the tagFragment definition it spreads.
     */
    val OPERATION_DOCUMENT: String
      get() = "query userTagsSubscriptions(${'$'}userId: ID!, ${'$'}lastId: ID, ${'$'}count: Int) { tagQueries { subscriptions(userID: ${'$'}userId, lastID: ${'$'}lastId, amount: ${'$'}count) { lastId hasMore tags { __typename ...tagFragment } } } }  fragment tagFragment on tag { id sport { id name } subtype name subscribersAmount images { logo bigLogo } linkedEntity { __typename ... on team { teamID name } ... on person { playerID personID name } ... on stadium { stadiumID } ... on tournament { tournamentID name } ... on organization { organizationID } ... on game { gameID } ... on other { otherID } } }"
  }
}
