/*
 * Describes one GraphQL query for match-center groups: the constructor holds seven variables,
 * OPERATION_DOCUMENT holds the query text, and the nested classes mirror the reply tree from Data
 * through MatchCenterQueries and GroupMatches down to matchDay and three lists of groups. Apollo
 * sends the query through document(), id(), name() and serializeVariables(), which hands the
 * variables to a separate adapter. It then parses the reply through adapter() into these classes.
 * The response classes are value holders whose equals, hashCode and toString cover every field, so
 * two parsed replies with the same content compare equal.
 */
package ru.pelrorex.graphql.matchcenter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import ru.pelrorex.graphql.matchcenter.adapter.MatchCenterGroupsInitialDataQuery_ResponseAdapter
import ru.pelrorex.graphql.matchcenter.adapter.MatchCenterGroupsInitialDataQuery_VariablesAdapter
import ru.pelrorex.graphql.matchcenter.fragment.BettingOddsData
import ru.pelrorex.graphql.matchcenter.fragment.BettingOddsPromoData
import ru.pelrorex.graphql.matchcenter.fragment.FavoriteGroupTournamentData
import ru.pelrorex.graphql.matchcenter.fragment.GroupTournamentData
import ru.pelrorex.graphql.matchcenter.fragment.GroupTournamentDataNoMatches
import ru.pelrorex.graphql.matchcenter.fragment.MatchData
import ru.pelrorex.graphql.type.McInputFilter

class MatchCenterGroupsInitialDataQuery(
	val filter: McInputFilter,
	val withCoefs: Boolean,
	val withPromo: Boolean,
	val matchOfDayWithCoefs: Boolean,
	val withXg: Boolean,
	val country: String,
	val placementName: String
) : Query<MatchCenterGroupsInitialDataQuery.Data> {
	/**
	 * Root of the parsed reply. matchCenterQueries is nullable, so a reply without that tree still
	 * parses and callers must check it; hashCode maps null to 0.
	 */
	class Data(
		val matchCenterQueries: MatchCenterQueries?
	) : Query.Data {
		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is Data) return false
			if (matchCenterQueries != o.matchCenterQueries) return false
			return true
		}
		override fun hashCode(): Int {
			return matchCenterQueries?.hashCode() ?: 0
		}
		override fun toString(): String = "Data(matchCenterQueries=$matchCenterQueries)"
	}
	
	class MatchCenterQueries(
		val groupMatches: GroupMatches?
	) {
		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is MatchCenterQueries) return false
			if (groupMatches != o.groupMatches) return false
			return true
		}
		override fun hashCode(): Int {
			return groupMatches?.hashCode() ?: 0
		}
		override fun toString(): String = "MatchCenterQueries(groupMatches=$groupMatches)"
	}
	
	/**
	 * Only matchDay is nullable here. The three view lists are non-null but may be empty, and
	 * equals compares them element by element in order.
	 */
	class GroupMatches(
		val matchDay: MatchDay?,
		val favoriteView: List<FavoriteView>,
		val popularView: List<PopularView>,
		val otherView: List<OtherView>
	) {
		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is GroupMatches) return false
			if (matchDay != o.matchDay) return false
			if (favoriteView != o.favoriteView) return false
			if (popularView != o.popularView) return false
			if (otherView != o.otherView) return false
			return true
		}
		/**
		 * Hashes fold as h = h * 31 + next. With matchDay null and all three lists empty, the
		 * start is 0, and each empty List hashes to 1, giving 1, then 32, then 993.
		 */
		override fun hashCode(): Int {
			var _hash = matchDay.hashCode()
			_hash = _hash * 31 + favoriteView.hashCode()
			_hash = _hash * 31 + popularView.hashCode()
			_hash = _hash * 31 + otherView.hashCode()
			return _hash
		}
		override fun toString(): String = "GroupMatches(matchDay=$matchDay, favoriteView=$favoriteView, popularView=$popularView, otherView=$otherView)"
	}
	
	/**
	 * __typename names the concrete type. onStatMatch is filled only when that type is statMatch,
	 * and the two betting parts are requested only when matchOfDayWithCoefs is true, so they can
	 * be null even for a statMatch.
	 */
	class MatchDay(
		val __typename: String,
		val onStatMatch: OnStatMatch?,
		val matchData: MatchData?,
		val bettingOddsData: BettingOddsData?,
		val bettingOddsPromoData: BettingOddsPromoData?
	) {
		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is MatchDay) return false
			if (__typename != o.__typename) return false
			if (onStatMatch != o.onStatMatch) return false
			if (matchData != o.matchData) return false
			if (bettingOddsData != o.bettingOddsData) return false
			if (bettingOddsPromoData != o.bettingOddsPromoData) return false
			return true
		}
		/**
		 * The nullable parts go through Kotlin's Any?.hashCode(), which returns 0 for null, so a
		 * match day without betting data still hashes without a null check.
		 */
		override fun hashCode(): Int {
			var _hash = __typename.hashCode()
			_hash = _hash * 31 + onStatMatch.hashCode()
			_hash = _hash * 31 + matchData.hashCode()
			_hash = _hash * 31 + bettingOddsData.hashCode()
			_hash = _hash * 31 + bettingOddsPromoData.hashCode()
			return _hash
		}
		override fun toString(): String = "MatchDay(__typename=$__typename, onStatMatch=$onStatMatch, matchData=$matchData, bettingOddsData=$bettingOddsData, bettingOddsPromoData=$bettingOddsPromoData)"
	}
	
	/**
	 * Holds the tournament id reached through season. It comes from the inline selection on
	 * statMatch, which asks for nothing else.
	 */
	class OnStatMatch(
		val season: Season
	) {
		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is OnStatMatch) return false
			if (season != o.season) return false
			return true
		}
		override fun hashCode(): Int {
			return season.hashCode()
		}
		override fun toString(): String = "OnStatMatch(season=$season)"
	}
	
	class Season(
		val tournament: Tournament
	) {
		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is Season) return false
			if (tournament != o.tournament) return false
			return true
		}
		override fun hashCode(): Int {
			return tournament.hashCode()
		}
		override fun toString(): String = "Season(tournament=$tournament)"
	}
	
	class Tournament(
		val id: String
	) {
		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is Tournament) return false
			if (id != o.id) return false
			return true
		}
		override fun hashCode(): Int {
			return id.hashCode()
		}
		override fun toString(): String = "Tournament(id=$id)"
	}
	
	/**
	 * favoriteView entries use the favorite-group fragment. Its matches carry betting data only as
	 * far as withCoefs and withPromo allow.
	 */
	class FavoriteView(
		val __typename: String,
		val favoriteGroupTournamentData: FavoriteGroupTournamentData
	) {
		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is FavoriteView) return false
			if (__typename != o.__typename) return false
			if (favoriteGroupTournamentData != o.favoriteGroupTournamentData) return false
			return true
		}
		override fun hashCode(): Int {
			var _hash = __typename.hashCode()
			_hash = _hash * 31 + favoriteGroupTournamentData.hashCode()
			return _hash
		}
		override fun toString(): String = "FavoriteView(__typename=$__typename, favoriteGroupTournamentData=$favoriteGroupTournamentData)"
	}
	
	/**
	 * popularView entries use the full group fragment with counts, tournament and matches.
	 */
	class PopularView(
		val __typename: String,
		val groupTournamentData: GroupTournamentData
	) {
		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is PopularView) return false
			if (__typename != o.__typename) return false
			if (groupTournamentData != o.groupTournamentData) return false
			return true
		}
		override fun hashCode(): Int {
			var _hash = __typename.hashCode()
			_hash = _hash * 31 + groupTournamentData.hashCode()
			return _hash
		}
		override fun toString(): String = "PopularView(__typename=$__typename, groupTournamentData=$groupTournamentData)"
	}
	
	/**
	 * otherView uses the fragment that leaves out matches, so these groups carry only match counts
	 * and tournament data.
	 */
	class OtherView(
		val __typename: String,
		val groupTournamentDataNoMatches: GroupTournamentDataNoMatches
	) {
		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is OtherView) return false
			if (__typename != o.__typename) return false
			if (groupTournamentDataNoMatches != o.groupTournamentDataNoMatches) return false
			return true
		}
		override fun hashCode(): Int {
			var _hash = __typename.hashCode()
			_hash = _hash * 31 + groupTournamentDataNoMatches.hashCode()
			return _hash
		}
		override fun toString(): String = "OtherView(__typename=$__typename, groupTournamentDataNoMatches=$groupTournamentDataNoMatches)"
	}
	
	/**
	 * obj() wraps the generated response adapter so that Data is read from one JSON object.
	 */
	override fun adapter(): Adapter<Data> = MatchCenterGroupsInitialDataQuery_ResponseAdapter.Data.obj()
	
	override fun document(): String = OPERATION_DOCUMENT
	
	/**
	 * Fixed operation id returned to Apollo next to name(). It is a constant and does not change
	 * when OPERATION_DOCUMENT is edited.
	 */
	override fun id(): String = "f59368f7ef5376d36eee8552bcf6b8ac254057a69790d7b7273766cab655e46f"
	
	override fun name(): String = "matchCenterGroupsInitialData"

	/**
	 * Root of the compiled selection, named data and typed with the schema's Query type.
	 */
	override fun rootField(): CompiledField = CompiledField.Builder(
	  name = "data",
	  type = ru.pelrorex.graphql.type.Query.type
	)
	.build()
	
	/**
	 * Writes the seven variables as JSON through the generated variables adapter. Any IOException
	 * from the writer passes to the caller.
	 */
	@Throws(IOException::class)
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
	MatchCenterGroupsInitialDataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
	
	/**
	 * Two queries are equal only when all seven variables match. A variable added to the
	 * constructor but left out here and in hashCode would make queries that differ in it compare
	 * equal.
	 */
	override fun equals(o: Any?): Boolean {
		if (this === o) return true
		if (o !is MatchCenterGroupsInitialDataQuery) return false
		if (filter != o.filter) return false
		if (withCoefs != o.withCoefs) return false
		if (withPromo != o.withPromo) return false
		if (matchOfDayWithCoefs != o.matchOfDayWithCoefs) return false
		if (withXg != o.withXg) return false
		if (country != o.country) return false
		if (placementName != o.placementName) return false
		return true
	}
	
	override fun hashCode(): Int {
		var _hash = filter.hashCode()
		_hash = _hash * 31 + withCoefs.hashCode()
		_hash = _hash * 31 + withPromo.hashCode()
		_hash = _hash * 31 + matchOfDayWithCoefs.hashCode()
		_hash = _hash * 31 + withXg.hashCode()
		_hash = _hash * 31 + country.hashCode()
		_hash = _hash * 31 + placementName.hashCode()
		return _hash
	}
	
	override fun toString(): String =
	"MatchCenterGroupsInitialDataQuery(filter=$filter, withCoefs=$withCoefs, withPromo=$withPromo, matchOfDayWithCoefs=$matchOfDayWithCoefs, withXg=$withXg, country=$country, placementName=$placementName)"
	
	companion object {
		/**
		 * The getter rebuilds the same text on each read. The document has three $-variable
		 * groups. withXg gates xG in teamData, and matchOfDayWithCoefs gates betting on matchDay.
		 * withCoefs and withPromo gate betting on group matches through matchWithBettingData. Logo
		 * sizes and formats are fixed in the text.
		 */
		val OPERATION_DOCUMENT: String
		get() = "query matchCenterGroupsInitialData(\$filter: mcInputFilter!, \$withCoefs: Boolean!, \$withPromo: Boolean!, \$matchOfDayWithCoefs: Boolean!, \$withXg: Boolean!, \$country: String!, \$placementName: String!) { matchCenterQueries { groupMatches(filter: \$filter) { matchDay { __typename ...matchData ...bettingOddsData @include(if: \$matchOfDayWithCoefs) ...bettingOddsPromoData @include(if: \$matchOfDayWithCoefs) ... on statMatch { season { tournament { id } } } } favoriteView { __typename ...favoriteGroupTournamentData } popularView { __typename ...groupTournamentData } otherView { __typename ...groupTournamentDataNoMatches } } } }  fragment teamData on statTeamMatch { team { id name logotype(input: { resize: SIZE_64_64 ext: PNG } ) { url } inFavorites ubersetzer { sportsTag } } score penaltyScore stat { redCards yellowRedCards } xG @include(if: \$withXg) }  fragment matchData on statMatch { id ubersetzer { sportsId } scheduledAtStamp matchStatus periodId currentMinute hadPenalties winner dateOnly hasXG home { __typename ...teamData } away { __typename ...teamData } relatedMatch { scheduledAtStamp matchStatus home { team { id } score } away { team { id } score } } matchMeta { hasTextBroadcast hasVideoReview hasLiveLink hasTVBroadcast } aggregateWinner { id } }  fragment bettingOddsData on statMatch { bettingOdds(placementName: \$placementName, iso2Country: \$country) { bookmaker { id } line1x2 { h x a } } }  fragment bettingOddsPromoData on statMatch { bettingOdds(placementName: \$placementName, iso2Country: \$country) { bookmaker { id cta: CTA coefsUtm: logoUrl bonusUtm: logoLink bonusIcon: popupTitle broadcastUtm: utmBroadcast primaryColor secondaryColor logoUrl } line1x2 { url broadcastUrl } } }  fragment tournamentData on statTournament { id name country { actual name logotype(input: { resize: SIZE_32_24 ext: PNG } ) { url } } ubersetzer { sportsId sportsTag } }  fragment matchWithBettingData on statMatch { __typename ...matchData ...bettingOddsData @include(if: \$withCoefs) ...bettingOddsPromoData @include(if: \$withPromo) }  fragment favoriteGroupTournamentData on mcFavoriteMatchGroup { __typename ... on mcFavoriteFootballGroup { isTournament isCommonGroup tournament { __typename ...tournamentData } matches { __typename ...matchWithBettingData } } }  fragment groupTournamentData on mcMatchGroup { __typename ... on mcFootballMatchGroup { countTotalMatches countLiveMatches tournament { __typename ...tournamentData } matches { __typename ...matchWithBettingData } } }  fragment groupTournamentDataNoMatches on mcMatchGroup { __typename ... on mcFootballMatchGroup { countTotalMatches countLiveMatches tournament { __typename ...tournamentData } } }"
	}
}
