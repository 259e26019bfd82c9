/*
 * Describes one GraphQL query for an Apollo Kotlin client. The class holds the seven query
 * variables, supplies the query text and its fragments, writes the variables to JSON through a
 * variables adapter, and reads the response through a response adapter into the nested data
 * classes below. The response is built as Data, then MatchCenterQueries, GetMatches, View and
 * OnMcViewFootball, ending in Tournament with its Tournament1 and Match. The boolean flags feed
 * @include directives in the query text, so they decide which fragment fields the server returns,
 * not which classes exist.
 */
package ru.pelrorex.graphql.matchcenter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.matchcenter.adapter.MatchCenterTournamentsMatchesQuery_ResponseAdapter
import ru.pelrorex.graphql.matchcenter.adapter.MatchCenterTournamentsMatchesQuery_VariablesAdapter
import ru.pelrorex.graphql.matchcenter.fragment.MatchWithBettingData
import ru.pelrorex.graphql.matchcenter.fragment.TournamentData
import ru.pelrorex.graphql.type.McInputFilter

/**
 * The seven constructor values are the query variables, and none is nullable, to match the
 * non-null types declared in the query text.
 */
class MatchCenterTournamentsMatchesQuery(
  val filter: McInputFilter,
  val withCoefs: Boolean,
  val withPromo: Boolean,
  val withXg: Boolean,
  val withTournamentData: Boolean,
  val country: String,
  val placementName: String
) : Query<MatchCenterTournamentsMatchesQuery.Data> {

  /**
   * Returns the shared companion string, so every instance sends the same text and only the
   * variables differ.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands this whole instance to the variables adapter, which writes each variable.
    MatchCenterTournamentsMatchesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter as an object adapter, which is used to read the response.
   */
  override fun adapter(): Adapter<Data> = MatchCenterTournamentsMatchesQuery_ResponseAdapter.Data.obj()

  /**
   * Two queries are equal only when all seven variables match, whatever the response would be.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is MatchCenterTournamentsMatchesQuery) return false
    if (filter != o.filter) return false
    if (withCoefs != o.withCoefs) return false
    if (withPromo != o.withPromo) return false
    if (withXg != o.withXg) return false
    if (withTournamentData != o.withTournamentData) return false
    if (country != o.country) return false
    if (placementName != o.placementName) return false

    return true
  }

  /**
   * Folds the seven hashes in the same order with multiplier 31, so equal queries always give
   * equal hashes, as equals requires.
   */
  override fun hashCode(): Int {
    var result = filter.hashCode()
    result = 31 * result + withCoefs.hashCode()
    result = 31 * result + withPromo.hashCode()
    result = 31 * result + withXg.hashCode()
    result = 31 * result + withTournamentData.hashCode()
    result = 31 * result + country.hashCode()
    result = 31 * result + placementName.hashCode()

    return result
  }

  /**
   * A fixed identifier string for the operation, and it does not change with the variables.
   */
  override fun id(): String = "f905f47daa30b3b654af91dbd81a92a59272fb572a3667b4cb1fa8c53ee91a8b"

  override fun name(): String = "matchCenterTournamentsMatches"

  /**
   * The root field is named data and has the schema's Query type, which is where parsing of the
   * response starts.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.pelrorex.graphql.type.Query.type
  )
  .build()

  override fun toString(): String {
    val filter = filter
    val withCoefs = withCoefs
    val withPromo = withPromo
    val withXg = withXg
    val withTournamentData = withTournamentData
    val country = country
    val placementName = placementName
    return "MatchCenterTournamentsMatchesQuery(filter=$filter, withCoefs=$withCoefs, withPromo=$withPromo, withXg=$withXg, withTournamentData=$withTournamentData, country=$country, placementName=$placementName)"
  }

  /**
   * matchCenterQueries is nullable, so callers must handle a response that lacks it.
   */
  data class Data(
    val matchCenterQueries: MatchCenterQueries?
  ) : Query.Data

  data class MatchCenterQueries(
    val getMatches: GetMatches?
  )

  data class GetMatches(
    val views: List<View>
  )

  /**
   * onMcViewFootball is filled only for views that match the mcViewFootball type condition, and
   * for any other __typename it stays null.
   */
  data class View(
    val __typename: String,
    val onMcViewFootball: OnMcViewFootball?
  )

  data class OnMcViewFootball(
    val tournaments: List<Tournament>
  )

  /**
   * matchesCount and liveMatchesCount come from the server, and nothing here derives them from the
   * matches list.
   */
  data class Tournament(
    val matchesCount: Int,
    val liveMatchesCount: Int,
    val tournament: Tournament1,
    val matches: List<Match>
  )

  data class Tournament1(
    val __typename: String,
    val id: String,
    val tournamentData: TournamentData?
  )

  /**
   * This fragment is spread with no condition, so it is never null. Inside it, withCoefs and
   * withPromo gate the two odds fragments and withXg gates xG.
   */
  data class Match(
    val __typename: String,
    val matchWithBettingData: MatchWithBettingData
  )

  companion object {
    /**
     * country and placementName appear only as bettingOdds arguments in the two odds fragments.
     * The ${'$'} escapes keep the literal dollar signs of the GraphQL variables.
     */
    val OPERATION_DOCUMENT: String =
      "query matchCenterTournamentsMatches(${'$'}filter: mcInputFilter!, ${'$'}withCoefs: Boolean!, ${'$'}withPromo: Boolean!, ${'$'}withXg: Boolean!, ${'$'}withTournamentData: Boolean!, ${'$'}country: String!, ${'$'}placementName: String!) { matchCenterQueries { getMatches(filter: ${'$'}filter) { views { __typename ... on mcViewFootball { tournaments { matchesCount liveMatchesCount tournament { __typename id ...tournamentData @include(if: ${'$'}withTournamentData) } matches { __typename ...matchWithBettingData } } } } } } }  fragment tournamentData on statTournament { id name country { actual name logotype(input: { resize: SIZE_32_24 ext: PNG } ) { url } } ubersetzer { sportsId sportsTag } }  fragment teamData on statTeamMatch { team { id name logotype(input: { resize: SIZE_64_64 ext: PNG } ) { url } inFavorites ubersetzer { sportsTag } } score penaltyScore stat { redCards yellowRedCards } xG @include(if: ${'$'}withXg) }  fragment matchData on statMatch { id ubersetzer { sportsId } scheduledAtStamp matchStatus periodId currentMinute hadPenalties winner dateOnly hasXG home { __typename ...teamData } away { __typename ...teamData } relatedMatch { scheduledAtStamp matchStatus home { team { id } score } away { team { id } score } } matchMeta { hasTextBroadcast hasVideoReview hasLiveLink hasTVBroadcast } aggregateWinner { id } }  fragment bettingOddsData on statMatch { bettingOdds(placementName: ${'$'}placementName, iso2Country: ${'$'}country) { bookmaker { id } line1x2 { h x a } } }  fragment bettingOddsPromoData on statMatch { bettingOdds(placementName: ${'$'}placementName, iso2Country: ${'$'}country) { bookmaker { id cta: CTA coefsUtm: logoUrl bonusUtm: logoLink bonusIcon: popupTitle broadcastUtm: utmBroadcast primaryColor secondaryColor logoUrl } line1x2 { url broadcastUrl } } }  fragment matchWithBettingData on statMatch { __typename ...matchData ...bettingOddsData @include(if: ${'$'}withCoefs) ...bettingOddsPromoData @include(if: ${'$'}withPromo) }"
  }

}
