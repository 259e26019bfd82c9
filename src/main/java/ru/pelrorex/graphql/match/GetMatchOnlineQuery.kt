/*
 * Defines an Apollo GraphQL query that fetches one football match by id, with its teams, season,
 * venue, score-change events, related match, referees and tab flags. The nested data classes
 * follow the shape of the selections in OPERATION_DOCUMENT. The response adapter builds them from
 * the JSON reply, and serializeVariables writes the id variable out through the variables adapter.
 * Apollo reads id(), document(), name() and adapter() from this class to send the operation and
 * parse its result.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.GetMatchOnlineQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetMatchOnlineQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.Scorer
import ru.pelrorex.graphql.match.fragment.TournamentShort
import ru.pelrorex.graphql.type.matchStatus
import ru.pelrorex.graphql.type.stageType
import ru.pelrorex.graphql.type.statMethodScore
import ru.pelrorex.graphql.type.statPeriodId

/**
 * The id property is the only operation variable; the document declares it as $id of type ID!, so
 * a value must always be supplied.
 */
public data class GetMatchOnlineQuery(
  public val id: String,
) : Query<GetMatchOnlineQuery.Data> {
  /**
   * statQueries and football are non-null, so match is the first nullable link in the chain and
   * callers must handle a null match.
   */
  public data class Data(
    public val statQueries: StatQueries,
  ) : Query.Data

  public data class StatQueries(
    public val football: Football,
  )

  public data class Football(
    public val match: Match?,
  )

  /**
   * events and referees are nullable lists whose elements are also nullable, so each needs two
   * null checks.
   */
  public data class Match(
    public val id: String,
    public val scheduledAtStamp: Int,
    public val matchStatus: matchStatus,
    public val periodId: statPeriodId?,
    public val roundName: String,
    public val home: Home?,
    public val away: Away?,
    public val season: Season,
    public val venue: Venue?,
    public val events: List<Event?>?,
    public val relatedMatch: RelatedMatch?,
    public val referees: List<Referee?>?,
    public val tabs: Tabs?,
    public val ubersetzer: Ubersetzer5,
  )

  public data class Ubersetzer5(
    public val sportsId: Int?,
  )

  /**
   * The fragment's Team type is written out in full because the nested Team class below would
   * otherwise shadow that name inside this query.
   */
  public data class Home(
    public val __typename: String,
    public val team: ru.pelrorex.graphql.match.fragment.Team,
  )

  public data class Team(
    public val ubersetzer: Ubersetzer2,
  )

  public data class Ubersetzer2(
    public val sportsId: Int?,
  )

  public data class Away(
    public val __typename: String,
    public val team: ru.pelrorex.graphql.match.fragment.Team,
  )

  public data class Season(
    public val stages: List<Stage>,
    public val tournament: Tournament,
    public val ubersetzer: Ubersetzer,
  )

  public data class Stage(
    public val type: stageType,
  )

  public data class Tournament(
    public val __typename: String,
    public val tournamentShort: TournamentShort,
  )

  public data class Ubersetzer(
    public val sportsId: Int?,
  )

  public data class Venue(
    public val name: String,
    public val ubersetzer: Ubersetzer1,
  )

  public data class Ubersetzer1(
    public val sportsTag: Int?,
  )

  /**
   * Only score-change events reach this class, because the document passes eventType: SCORE_CHANGE
   * to the events field.
   */
  public data class Event(
    public val periodId: statPeriodId?,
    public val value: Value?,
  )

  /**
   * onStatScoreChange is filled only when __typename names the concrete type statScoreChange that
   * the inline fragment targets; for any other concrete type it stays null.
   */
  public data class Value(
    public val __typename: String,
    /**
     * statScoreChange
     */
    public val onStatScoreChange: OnStatScoreChange?,
  )

  /**
   * Only homeScore and awayScore are guaranteed; every other field here may be absent.
   */
  public data class OnStatScoreChange(
    public val team: String?,
    public val homeScore: Int,
    public val awayScore: Int,
    public val matchTime: Int?,
    public val typeScore: statMethodScore?,
    public val goalScorerType: String?,
    public val assist: Assist?,
    public val goalScorer: GoalScorer?,
  )

  public data class Assist(
    public val __typename: String,
    public val scorer: Scorer,
  )

  public data class GoalScorer(
    public val __typename: String,
    public val scorer: Scorer,
  )

  /**
   * The related match is selected without fragments, so each of its teams carries only
   * ubersetzer.sportsId together with a score.
   */
  public data class RelatedMatch(
    public val scheduledAtStamp: Int,
    public val home: Home1?,
    public val away: Away1?,
    public val ubersetzer: Ubersetzer4,
  )

  public data class Ubersetzer4(
    public val sportsId: Int?,
  )

  public data class Home1(
    public val team: Team?,
    public val score: Int,
  )

  public data class Team1(
    public val ubersetzer: Ubersetzer3,
  )

  public data class Ubersetzer3(
    public val sportsId: Int?,
  )

  public data class Away1(
    public val team: Team1?,
    public val score: Int,
  )

  public data class Referee(
    public val name: String,
    public val type: String,
  )

  /**
   * Six independent flags, each mapped from the tabs field of the same name.
   */
  public data class Tabs(
    public val online: Boolean,
    public val chat: Boolean,
    public val arrangement: Boolean,
    public val video: Boolean,
    public val table: Boolean,
    public val stat: Boolean,
  )

  public companion object {
    // The operation is followed by its four fragments (team, countryData, tournamentShort,
    // scorer). Any field added here needs a matching property and adapter change, or parsing will
    // not line up with the classes.
    public val OPERATION_DOCUMENT: String
      get() = "query getMatchOnline(\$id: ID!) { statQueries { football { match(id: \$id, source: SPORTS) { id scheduledAtStamp matchStatus periodId roundName home { __typename ...team } away { __typename ...team } season { stages { type } tournament { __typename ...tournamentShort } ubersetzer { sportsId } } venue { name ubersetzer { sportsTag } } events(eventType: SCORE_CHANGE) { periodId value { __typename ... on statScoreChange { team homeScore awayScore matchTime typeScore goalScorerType assist { __typename ...scorer } goalScorer { __typename ...scorer } } } } relatedMatch { scheduledAtStamp home { team { ubersetzer { sportsId } } score } away { team { ubersetzer { sportsId } } score } ubersetzer { sportsId } } referees { name type } tabs { online chat arrangement video table stat } ubersetzer { sportsId } } } } }  fragment team on statTeamMatch { team { id name logotype(input: { resize: SIZE_172_172 ext: PNG } ) { url } ubersetzer { sportsId sportsTag } } currentLineup: current_lineup { __typename } stat { ballPossession } score penaltyScore }  fragment countryData on statCountry { name iso2 }  fragment tournamentShort on statTournament { country { __typename actual ...countryData } name ubersetzer { sportsId sportsTag } }  fragment scorer on statPlayer { name ubersetzer { sportsId sportsTag } }"
  }

  /**
   * A fixed operation id used for persisted queries; it must stay matched to the exact text of
   * OPERATION_DOCUMENT.
   */
  override fun id(): String = "80b2162ca063372c35c00bc005c86aace21c8f31c7a4c0fc29028497e7ee5662"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Matches the operation name getMatchOnline declared in the document.
   */
  override fun name(): String = "getMatchOnline"

  /**
   * obj() wraps the generated object adapter for Data; it is not made nullable because the root
   * Data is always present in a successful reply.
   */
  override fun adapter(): Adapter<Data> = GetMatchOnlineQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

  /**
   * Writes the variables object, which holds only the id field, for the request body.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) = GetMatchOnlineQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
}
