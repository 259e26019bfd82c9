/*
 * Builds a GraphQL query that asks, for one or more season ids, for three player rankings: by
 * goals, by yellow cards and by assists, each sorted in descending order and capped at count
 * items. serializeVariables writes seasonId and count through the variables adapter. adapter()
 * gives the response adapter, which reads the reply into the nested Data classes below. Those
 * classes follow the shape of the query text, one class per selection set.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.GetTournamentSeasonPlayersStatsQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetTournamentSeasonPlayersStatsQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.SeasonRankingPlayerData

/**
 * Each list in the result holds at most count items, because count is sent as the limit of all
 * three ranking requests.
 */
public data class GetTournamentSeasonPlayersStatsQuery(
  public val seasonId: List<String>,
  public val count: Int,
) : Query<GetTournamentSeasonPlayersStatsQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "getTournamentSeasonPlayersStats"

  /**
   * A fixed operation identifier that must stay paired with OPERATION_DOCUMENT, since both stand
   * for the same query.
   */
  public override fun id(): String =
      "4b77e0f86427f359ad6bf58e4b49bc4892ce9e21549e1970fd6b792b8b29ea15"

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    GetTournamentSeasonPlayersStatsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetTournamentSeasonPlayersStatsQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  /**
   * Этот класс представляет полезную нагрузку данных в ответе GraphQL. Он хранит только тот корень
   * полезной нагрузки, который поддерживает GetTournamentSeasonPlayersStatsQuery.
   */
  public data class Data(
    public val statQueries: StatQueries,
  ) : Query.Data

  public data class StatQueries(
    public val football: Football,
  )

  /**
   * Nullable, so callers must handle a reply with no seasons; it is a list because the query's id
   * argument takes a list of season ids.
   */
  public data class Football(
    public val season: List<Season>?,
  )

  /**
   * The three fields are aliases of the same ranking field, differing only in the attribute they
   * sort by.
   */
  public data class Season(
    public val bombardiers: Bombardiers,
    public val violations: Violations,
    public val assists: Assists,
  )

  public data class Bombardiers(
    public val items: List<Item>,
  )

  public data class Violations(
    public val items: List<Item1>,
  )

  public data class Assists(
    public val items: List<Item2>,
  )

  /**
   * The stat values come from this item's own selection, while the player and team details are
   * read into the shared fragment from the same JSON object.
   */
  public data class Item(
    public val __typename: String,
    public val stat: Stat,
    public val seasonRankingPlayerData: SeasonRankingPlayerData,
  )

  /**
   * The goals ranking also carries the assists count, so one list can show both.
   */
  public data class Stat(
    public val matchesPlayed: Int,
    public val goalsScored: Int,
    public val assists: Int,
  )

  public data class Item1(
    public val __typename: String,
    public val stat: Stat1,
    public val seasonRankingPlayerData: SeasonRankingPlayerData,
  )

  public data class Stat1(
    public val matchesPlayed: Int,
    public val yellowCards: Int,
    public val redCards: Int,
  )

  public data class Item2(
    public val __typename: String,
    public val stat: Stat2,
    public val seasonRankingPlayerData: SeasonRankingPlayerData,
  )

  public data class Stat2(
    public val matchesPlayed: Int,
    public val assists: Int,
  )

  public companion object {
    /**
     * The dollar signs are escaped so that Kotlin does not interpolate the variables, and the
     * countryData and playerCountries fragments are sent because seasonRankingPlayerData spreads
     * them.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query getTournamentSeasonPlayersStats(\$seasonId: [String!]!, \$count: Int!) { statQueries { football { season(id: \$seasonId, source: SPORTS) { bombardiers: rankingPlayerStatWithPagination(input: { limit: \$count attribute: TOTAL_GOALS sort: DESC } ) { items { __typename stat { matchesPlayed goalsScored assists } ...seasonRankingPlayerData } } violations: rankingPlayerStatWithPagination(input: { limit: \$count attribute: TOTAL_YELLOW_CARD sort: DESC } ) { items { __typename stat { matchesPlayed yellowCards redCards } ...seasonRankingPlayerData } } assists: rankingPlayerStatWithPagination(input: { limit: \$count attribute: TOTAL_ASSISTS sort: DESC } ) { items { __typename stat { matchesPlayed assists } ...seasonRankingPlayerData } } } } } }  fragment countryData on statCountry { name iso2 }  fragment playerCountries on statPlayer { nationality { __typename ...countryData } }  fragment seasonRankingPlayerData on statRankingPlayerStatItem { team { name ubersetzer { sportsId } } player { __typename name logotype(input: { resize: SIZE_172_172 ext: PNG } ) { url } ...playerCountries ubersetzer { sportsId sportsTag } } }"
        .trimIndent()
  }
}
