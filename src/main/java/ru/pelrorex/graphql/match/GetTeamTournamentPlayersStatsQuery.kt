/*
 * Fetches one tournament season's team totals and per-player statistics for a team over GraphQL.
 * The three constructor values go to the generated variables adapter, which serializes them for
 * the query text in OPERATION_DOCUMENT. The response adapter then builds the nested data classes
 * from the reply, along the path Data, StatQueries, Football, Season, StatPlayers, Item, Player
 * and Stat.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.GetTeamTournamentPlayersStatsQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetTeamTournamentPlayersStatsQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.PlayerCountries
import ru.pelrorex.graphql.type.Position

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "UNCHECKED_CAST", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER",
    "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
/**
 * In the query text, tagId is an ID! used for team stats and jersey numbers, tagIdString fills the
 * teams list, and tournamentSeasonId becomes the only element of the season id list.
 */
data class GetTeamTournamentPlayersStatsQuery(
  val tagId: String,
  val tagIdString: String,
  val tournamentSeasonId: String
) : Query<GetTeamTournamentPlayersStatsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getTeamTournamentPlayersStats"

  /**
   * Delegates to the generated variables adapter, passing this instance so its three properties
   * become the query variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = GetTeamTournamentPlayersStatsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so it reads the response's data object.
   */
  override fun adapter(): Adapter<Data> = GetTeamTournamentPlayersStatsQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  override fun id(): String = "4cbc4d42b48558d6e453b711aa4fa4090c328a9bc72a2750eb11265950567dc5"

  data class Data(
    val statQueries: StatQueries
  ) : Query.Data

  /**
   * statPlayers is an alias in the document for rankingPlayerStatWithPagination, and stats is
   * nullable in the response.
   */
  data class Season(
    val stats: Stats?,
    val statPlayers: StatPlayers
  )

  data class StatPlayers(
    val items: List<Item>
  )

  data class Item(
    val player: Player?,
    val stat: Stat
  )

  /**
   * playerCountries is filled from this same player object, which is why the document asks for
   * __typename before spreading the fragment.
   */
  data class Player(
    val __typename: String,
    val name: String,
    val fieldPosition: Position,
    val logotype: Logotype?,
    val jerseyNumber: Int?,
    val ubersetzer: Ubersetzer,
    val playerCountries: PlayerCountries
  )

  data class Logotype(
    val url: String
  )

  data class Ubersetzer(
    val sportsId: Int?,
    val sportsTag: Int?
  )

  /**
   * Capitalized property names match the schema fields requested in the document.
   */
  data class Stats(
    val MatchesPlayed: Int,
    val GoalsScored: Int,
    val GoalsConceded: Int
  )

  data class Stat(
    val matchesPlayed: Int,
    val goalsScored: Int,
    val goalsConceded: Int,
    val assists: Int,
    val cleanSheet: Int
  )

  data class StatQueries(
    val football: Football
  )

  /**
   * A null list is possible, so callers must handle a missing season before reading its first
   * element.
   */
  data class Football(
    val season: List<Season>?
  )

  companion object {
    /**
     * Both fragments sit after the operation in the same string, because the query spreads
     * playerCountries and that fragment in turn spreads countryData.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getTeamTournamentPlayersStats(\$tagId: ID!, \$tagIdString: String!, \$tournamentSeasonId: String!) { statQueries { football { season(id: [\$tournamentSeasonId], source: SPORTS) { stats(id: \$tagId, source: SPORTS_TAG) { MatchesPlayed GoalsScored GoalsConceded } statPlayers: rankingPlayerStatWithPagination(input: { attribute: TOTAL_MINS_PLAYED teams: [\$tagIdString] source: SPORTS_TAG } ) { items { player { __typename ...playerCountries name fieldPosition logotype(input: { resize: SIZE_172_172 } ) { url } jerseyNumber(teamId: \$tagId, source: SPORTS_TAG) ubersetzer { sportsId sportsTag } } stat { matchesPlayed goalsScored goalsConceded assists cleanSheet } } } } } } }  fragment countryData on statCountry { name iso2 }  fragment playerCountries on statPlayer { nationality { __typename ...countryData } }"
  }
}
