/*
 * Defines an Apollo GraphQL query for one team's matches in the given tournament seasons, one page
 * at a time, sorted by ascending scheduled time. An instance holds the four variables.
 * serializeVariables hands the whole instance to the variables adapter, which writes them as JSON.
 * adapter() returns the response adapter, which parses the reply into the nested Data classes.
 * Those classes mirror the selection set: statQueries, then football, then seasons, then
 * pageListMatches, which holds match items carrying CalendarMatch fragment data plus paging info.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.match.adapter.GetTeamTournamentSeasonMatchesQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetTeamTournamentSeasonMatchesQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.CalendarMatch

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "DEPRECATION", "DEPRECATED_IDENTITY_EQUALS",
    "DevelopmentOnly")

/**
 * page defaults to Optional.Absent, which under Apollo's convention leaves the variable unset,
 * unlike Optional.Present(null).
 */
public class GetTeamTournamentSeasonMatchesQuery(
  public val teamTagId: String,
  public val tournamentSeasonId: kotlin.collections.List<String>,
  public val limit: Int,
  public val page: Optional<Int?> = Optional.Absent,
) : Query<GetTeamTournamentSeasonMatchesQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * The id is a fixed hash string that Apollo can send in place of the full document, as with
   * persisted queries.
   */
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetTeamTournamentSeasonMatchesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object.
   */
  public override fun adapter(): Adapter<Data> = GetTeamTournamentSeasonMatchesQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is GetTeamTournamentSeasonMatchesQuery) return false

    if (teamTagId != other.teamTagId) return false
    if (tournamentSeasonId != other.tournamentSeasonId) return false
    if (limit != other.limit) return false
    // page is compared as an Optional, so an Absent page and a Present(null) page make the queries
    // unequal.
    if (page != other.page) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = teamTagId.hashCode()
    // Uses the usual 31-multiplier combine. The list hash is order-sensitive, so ["a","b"] and
    // ["b","a"] give different hashes and equals returns false.
    result = 31 * result + tournamentSeasonId.hashCode()
    result = 31 * result + limit.hashCode()
    result = 31 * result + page.hashCode()

    return result
  }

  public override fun toString(): String =
      "GetTeamTournamentSeasonMatchesQuery(teamTagId=$teamTagId, tournamentSeasonId=$tournamentSeasonId, limit=$limit, page=$page)"

  public data class Data(
    public val statQueries: StatQueries,
  ) : Query.Data

  public data class StatQueries(
    public val football: Football,
  )

  /**
   * Both the season list and each entry in it may be null, so callers must check each level.
   */
  public data class Football(
    public val season: kotlin.collections.List<Season?>?,
  )

  public data class Season(
    public val pageListMatches: PageListMatches?,
  )

  public data class PageListMatches(
    public val list: kotlin.collections.List<List?>?,
    public val pageInfo: PageInfo?,
  )

  /**
   * This class shadows kotlin.collections.List inside the query, which is why list types here are
   * written fully qualified.
   */
  public data class List(
    public val __typename: String,
    public val calendarMatch: CalendarMatch,
  )

  /**
   * These three fields are non-null, although the pageInfo holding them may be null.
   */
  public data class PageInfo(
    public val totalCount: Int,
    public val hasNextPage: Boolean,
    public val currentPage: Int,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "c4876020aef370d2aaf9b85daeacc60078419d65d7dffac8ae708d665d70c194"

    /**
     * The document holds the query followed by every fragment that calendarMatch uses, directly or
     * through nested fragments. ${'$'} yields a literal dollar sign for each variable reference.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query getTeamTournamentSeasonMatches(${'$'}teamTagId: ID!, ${'$'}tournamentSeasonId: [String!]!, ${'$'}limit: Int!, ${'$'}page: Int) { statQueries { football { season(id: ${'$'}tournamentSeasonId, source: SPORTS) { pageListMatches(idTeam: ${'$'}teamTagId, source: SPORTS_TAG, limit: ${'$'}limit, currentPage: ${'$'}page, sort: ASC_SCHEDULED_AT) { list { __typename ...calendarMatch } pageInfo { totalCount hasNextPage currentPage } } } } } }  fragment calendarMatchTeam on statTeamMatch { score penaltyScore result team { name logotype(input: { resize: SIZE_172_172 } ) { url } ubersetzer { sportsId sportsTag } } }  fragment countryData on statCountry { name iso2 }  fragment tournamentShort on statTournament { country { __typename actual ...countryData } name ubersetzer { sportsId sportsTag } }  fragment calendarMatch on statMatch { matchStatus periodId scheduledAtStamp home { __typename ...calendarMatchTeam } away { __typename ...calendarMatchTeam } season { tournament { __typename ...tournamentShort } } hadPenalties ubersetzer { sportsId } }"

    /**
     * Must equal the operation name declared in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "getTeamTournamentSeasonMatches"
  }
}
