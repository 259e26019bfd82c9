/*
 * Describes one GraphQL query that asks twice for football match counts, under the aliases all and
 * live, once with each of the two filters. The client sends the id or the document text, and it
 * writes both filters through the variables adapter. It then parses the reply with the response
 * adapter into the nested Data classes.
 */
package ru.pelrorex.graphql.matchcenter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import ru.pelrorex.graphql.matchcenter.adapter.MatchCenterCategoriesMatchCountQuery_ResponseAdapter
import ru.pelrorex.graphql.matchcenter.adapter.MatchCenterCategoriesMatchCountQuery_VariablesAdapter
import ru.pelrorex.graphql.type.McInputFilter

class MatchCenterCategoriesMatchCountQuery(
  val allMatchesFilter: McInputFilter,
  val liveMatchesFilter: McInputFilter
) : Query<MatchCenterCategoriesMatchCountQuery.Data> {
  override fun id(): String = "7341e94286e5b45ff099c9309e1e0aa902c4234be525f877574d5c9d90417ab3"

  override fun name(): String = "matchCenterCategoriesMatchCount"

  /**
   * The root field is named data and typed as the schema's Query type. Response parsing starts
   * from this field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.pelrorex.graphql.type.Query.type
  )
  .build()

  override fun document(): String = OPERATION_DOCUMENT

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      MatchCenterCategoriesMatchCountQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so that it reads a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = MatchCenterCategoriesMatchCountQuery_ResponseAdapter.Data.obj()

  companion object {
    // The ${'$'} templates put a literal dollar sign into the text, so $allMatchesFilter and
    // $liveMatchesFilter reach the server as GraphQL variables and are not treated as Kotlin
    // templates.
    val OPERATION_DOCUMENT: String
      get() = "query matchCenterCategoriesMatchCount(${'$'}allMatchesFilter: mcInputFilter!, ${'$'}liveMatchesFilter: mcInputFilter!) { matchCenterQueries { all: getMatches(filter: ${'$'}allMatchesFilter) { views { __typename ... on mcViewFootball { matchesCount } } } live: getMatches(filter: ${'$'}liveMatchesFilter) { views { __typename ... on mcViewFootball { liveMatchesCount } } } } }"
  }

  /**
   * Only the two filters are compared, so two instances with equal filters count as the same
   * query.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatchCenterCategoriesMatchCountQuery) return false
    return allMatchesFilter == other.allMatchesFilter &&
    liveMatchesFilter == other.liveMatchesFilter
  }

  /**
   * Multiplying by 31 and adding mixes both filter hashes. This keeps the hash consistent with
   * equals, which also uses both fields.
   */
  override fun hashCode(): Int = allMatchesFilter.hashCode() * 31 +
      liveMatchesFilter.hashCode()

  override fun toString(): String = "MatchCenterCategoriesMatchCountQuery(allMatchesFilter=$allMatchesFilter, liveMatchesFilter=$liveMatchesFilter)"

  data class Data(
    val matchCenterQueries: MatchCenterQueries?
  ) : Query.Data

  data class MatchCenterQueries(
    val all: All?,
    val live: Live?
  )

  data class All(
    val views: List<View>
  )

  /**
   * This class is filled only through the inline fragment on mcViewFootball, so views of any other
   * type leave it null in View.
   */
  data class OnMcViewFootball(
    val matchesCount: Int
  )

  data class Live(
    val views: List<View1>
  )

  data class OnMcViewFootball1(
    val liveMatchesCount: Int
  )

  data class View(
    val __typename: String,
    val onMcViewFootball: OnMcViewFootball?
  )

  /**
   * View1 is a separate class from View because the live branch selects liveMatchesCount rather
   * than matchesCount.
   */
  data class View1(
    val __typename: String,
    val onMcViewFootball: OnMcViewFootball1?
  )
}
