/*
 * Describes a GraphQL query that fetches a football season's match calendar and maps its JSON
 * answer into nested data classes. The constructor holds the three query variables, and
 * serializeVariables writes them through the variables adapter. adapter() parses the response into
 * Data, which runs from StatQueries down to each match entry and its home and away teams.
 * document() supplies the text in OPERATION_DOCUMENT, and id() returns a fixed identifier string.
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

import ru.pelrorex.graphql.match.adapter.GetTournamentCalendarQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetTournamentCalendarQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.TournamentCalendarMatchTeam
import ru.pelrorex.graphql.type.matchStatus
import ru.pelrorex.graphql.type.statPeriodId
import ru.pelrorex.graphql.type.statTypePeriodScore

/**
 * month is Optional, so the variable can be left out of the request or sent as null, while every
 * seasonId item must be non-null to match the declared [String!]! type.
 */
data class GetTournamentCalendarQuery(
  val seasonId: kotlin.collections.List<String>,
  val month: Optional<Int?>,
  val count: Int
) : Query<GetTournamentCalendarQuery.Data> {
  override fun id(): String = "0642b94117c9b8e4206856f2d3223f72bc04826b8e5ed793b405bd1b253fd82a"

  override fun adapter(): Adapter<Data> = GetTournamentCalendarQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "getTournamentCalendar"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter reads seasonId, month and count from this instance.
    GetTournamentCalendarQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val statQueries: StatQueries
  ) : Query.Data

  data class StatQueries(
    val football: Football
  )

  data class Football(
    val season: kotlin.collections.List<Season>?
  )

  data class Season(
    val id: String,
    val pageListMatches: PageListMatches?
  )

  data class PageListMatches(
    val list: kotlin.collections.List<List?>?
  )

  /**
   * This nested List hides Kotlin's List inside the class, so every other list type here is
   * written as kotlin.collections.List.
   */
  data class List(
    val ubersetzer: Ubersetzer,
    val matchStatus: matchStatus,
    val periodId: statPeriodId?,
    val hadPenalties: Boolean,
    val scheduledAtStamp: Int,
    val dateOnly: Boolean,
    val periodScore: kotlin.collections.List<PeriodScore?>?,
    val roundName: String,
    val home: Home?,
    val away: Away?
  )

  data class Ubersetzer(
    val sportsId: Int?
  )

  data class PeriodScore(
    val type: statTypePeriodScore
  )

  /**
   * __typename is selected beside the fragment, and the fragment's fields are held in
   * tournamentCalendarMatchTeam.
   */
  data class Home(
    val __typename: String,
    val tournamentCalendarMatchTeam: TournamentCalendarMatchTeam
  )

  data class Away(
    val __typename: String,
    val tournamentCalendarMatchTeam: TournamentCalendarMatchTeam
  )

  companion object {
    /**
     * The getter joins two literals on each read, the query and then the fragment it spreads into
     * home and away. The matches come back sorted by scheduled time, ascending, and are limited to
     * count.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query getTournamentCalendar(\$seasonId: [String!]!, \$month: Int, \$count: Int!) { statQueries { football { season(id: \$seasonId, source: SPORTS) { id pageListMatches(limit: \$count, month: \$month, sort: ASC_SCHEDULED_AT, source: SPORTS) { list { ubersetzer { sportsId } matchStatus periodId hadPenalties scheduledAtStamp dateOnly periodScore { type } roundName home { __typename ...tournamentCalendarMatchTeam } away { __typename ...tournamentCalendarMatchTeam } } } } } } } "+
               " fragment tournamentCalendarMatchTeam on statTeamMatch { score penaltyScore result team { name logotype(input: { resize: SIZE_172_172 ext: PNG } ) { url } ubersetzer { sportsId sportsTag } } }"
  }
}
