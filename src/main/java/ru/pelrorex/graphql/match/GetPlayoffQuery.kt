/*
 * Defines a GraphQL query that fetches the playoff bracket for one tournament by id, for use with
 * Apollo Kotlin. The client sends OPERATION_DOCUMENT, or its fixed id, and uses serializeVariables
 * to write the id variable. The response adapter parses the reply into the nested Data classes,
 * from the tournament's current season down to each stage's tree of pairs. Each pair's Value
 * carries its __typename plus nullable fields for the statMatchSeries and statMatch branches.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.GetPlayoffQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetPlayoffQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.PlayoffMatch
import ru.pelrorex.graphql.type.graphStageName
import ru.pelrorex.graphql.type.stageType

data class GetPlayoffQuery(
  val id: String,
) : Query<GetPlayoffQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Parses the response JSON into Data through the generated adapter; obj() wraps it so the value
   * is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetPlayoffQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  /**
   * Constant identifier used for persisted-query requests; if OPERATION_DOCUMENT changes and this
   * does not, the two fall out of step.
   */
  override fun id(): String = "0e222d7cd909d05112f709d1c03d4e061605c5f6fac2a0d051738c2b815e4fa4"

  /**
   * Must match the operation name declared in OPERATION_DOCUMENT.
   */
  override fun name(): String = "getPlayoff"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The document declares $id as ID!, so the non-null id is always written.
    GetPlayoffQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val statQueries: StatQueries,
  ) : Query.Data

  data class StatQueries(
    val football: Football,
  )

  data class Football(
    val tournament: Tournament?,
  )

  data class Tournament(
    val currentSeason: CurrentSeason?,
  )

  data class CurrentSeason(
    val id: String,
    val stages: List<Stage>,
  )

  data class Stage(
    val type: stageType,
    val name: String,
    val tree: Tree?,
  )

  data class Tree(
    val pairs: List<Pair>,
    val countRounds: Int,
  )

  data class Pair(
    val id: String,
    val title: String,
    val placeNumber: Int,
    val position: Int,
    val round: Round,
    val value: Value,
  )

  data class Round(
    val name: String,
    /**
     * Название этапа турнира для GraphQL
     */
    val enumName: graphStageName,
  )

  /**
   * Only the field matching the branch of the returned object type is expected to be filled; check
   * __typename or null before reading either.
   */
  data class Value(
    val __typename: String,
    val onStatMatchSeries: OnStatMatchSeries?,
    val onStatMatch: OnStatMatch?,
  )

  data class OnStatMatchSeries(
    val items: List<Item>,
  )

  data class Item(
    val __typename: String,
    val playoffMatch: PlayoffMatch,
  )

  data class OnStatMatch(
    val __typename: String,
    val playoffMatch: PlayoffMatch,
  )

  companion object {
    /**
     * The ${'$'} escapes emit a literal dollar sign so Kotlin does not read $id as a template.
     * Both fragments are included because playoffMatch spreads playoffTeam.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query getPlayoff(${'$'}id: ID!) { statQueries { football { tournament(id: ${'$'}id, source: SPORTS) { currentSeason { id stages { type name tree { pairs { id title placeNumber position round { name enumName } value { __typename ... on statMatchSeries { items { __typename ...playoffMatch } } ... on statMatch { __typename ...playoffMatch } } } countRounds } } } } } } }  fragment playoffTeam on statTeamMatch { score penaltyScore team { name logotype(input: { resize: SIZE_172_172 ext: PNG } ) { url } ubersetzer { sportsTag } } }  fragment playoffMatch on statMatch { periodScore { type } id matchStatus periodId winner scheduledAtStamp home { __typename ...playoffTeam } away { __typename ...playoffTeam } ubersetzer { sportsId } }"
  }
}
