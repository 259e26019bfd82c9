/*
 * Apollo Query whose result is a team's list of matches, each one carrying the shared
 * calendarMatch fragment. serializeVariables writes tagId and seasonId. The response adapter fills
 * Data, StatQueries, Football, Team and then each Match, where the fragment's fields are kept in a
 * CalendarMatch next to __typename.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import ru.pelrorex.graphql.match.adapter.GetTeamFullSeasonMatchesQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetTeamFullSeasonMatchesQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.CalendarMatch

/**
 * The team's matches of one season over all its tournaments (multilanguage API); a null seasonId
 * asks for the current season.
 */
data class GetTeamFullSeasonMatchesQuery(
  val tagId: String,
  val seasonId: String?,
) : Query<GetTeamFullSeasonMatchesQuery.Data> {
  override fun id(): String = "5c0257cf23e6d14d73f8540dd0cc55054470ce3a879f2181fb9e461f89712b24"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getTeamFullSeasonMatches"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetTeamFullSeasonMatchesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetTeamFullSeasonMatchesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  data class Data(
    val statQueries: StatQueries,
  ) : Query.Data

  data class StatQueries(
    val football: Football,
  )

  data class Football(
    val team: Team?,
  )

  /**
   * The list and its entries are both nullable. A null team, a null matches list and a null match
   * are three separate cases that a caller has to handle.
   */
  data class Team(
    val matches: List<Match?>?,
  )

  /**
   * __typename is read beside the fragment because the selection spreads calendarMatch into each
   * match.
   */
  data class Match(
    val __typename: String,
    val calendarMatch: CalendarMatch,
  )

  companion object {
    /**
     * All four fragment definitions must travel with the query: calendarMatch spreads
     * calendarMatchTeam and tournamentShort, and tournamentShort spreads countryData. $seasonId is
     * declared as a nullable String, so the document accepts null for it. Matches are requested
     * with sort ASC_SCHEDULED_AT.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getTeamFullSeasonMatches(\$tagId: ID!, \$seasonId: String) { statQueries { football { team(id: \$tagId, source: SPORTS_TAG) { matches(season: \$seasonId, sort: ASC_SCHEDULED_AT) { __typename ...calendarMatch } } } } }  fragment calendarMatchTeam on statTeamMatch { score penaltyScore result team { name logotype(input: { resize: SIZE_172_172 } ) { url } ubersetzer { sportsId sportsTag } } }  fragment countryData on statCountry { name iso2 }  fragment tournamentShort on statTournament { country { __typename actual ...countryData } name ubersetzer { sportsId sportsTag } }  fragment calendarMatch on statMatch { matchStatus periodId scheduledAtStamp home { __typename ...calendarMatchTeam } away { __typename ...calendarMatchTeam } season { tournament { __typename ...tournamentShort } } hadPenalties ubersetzer { sportsId } }"
  }
}
