/*
 * Holds one GraphQL query that looks up a single football tournament by id and source, with its
 * type, a resized logo, the current season's stages with round counts, and the fields of the
 * tournamentShort fragment. The runtime reads document(), name() and id() to build the request and
 * calls serializeVariables to write the two variables. It then parses the JSON reply through
 * adapter() into the nested tree Data, StatQueries, Football, Tournament, down to Logo,
 * CurrentSeason, Stage and Tree. Each nested class is an immutable holder whose equals, hashCode
 * and toString go field by field, so two parsed replies compare by content.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

import ru.pelrorex.graphql.match.adapter.GetTournamentInfoQuery_ResponseAdapter
import ru.pelrorex.graphql.match.adapter.GetTournamentInfoQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.TournamentShort
import ru.pelrorex.graphql.type.stageType
import ru.pelrorex.graphql.type.statSourceList

/**
 * id and source are the only state; they fill $id and $source in OPERATION_DOCUMENT and also
 * decide equality, so two instances with the same values count as the same query.
 */
class GetTournamentInfoQuery(
    val id: String,
    val source: statSourceList
) : Query<GetTournamentInfoQuery.Data> {
    /**
     * Root of the parsed reply, matching the query's single top-level statQueries selection.
     */
    class Data(
        val statQueries: StatQueries
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (statQueries != other.statQueries) return false
            return true
        }

        override fun hashCode(): Int = statQueries.hashCode()

        override fun toString(): String = "Data(statQueries=$statQueries)"
    }

    class StatQueries(
        val football: Football
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatQueries) return false
            if (football != other.football) return false
            return true
        }

        override fun hashCode(): Int = football.hashCode()

        override fun toString(): String = "StatQueries(football=$football)"
    }

    /**
     * tournament is nullable, so a reply that carries null for it still parses; callers must
     * null-check before reading any tournament field.
     */
    class Football(
        val tournament: Tournament?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Football) return false
            if (tournament != other.tournament) return false
            return true
        }

        /**
         * Starts from 0 so that a null tournament hashes to 0 (31 * 0 + 0 = 0), which keeps
         * hashing consistent with equals when both sides are null.
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + (tournament?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Football(tournament=$tournament)"
    }

    /**
     * __typename is selected next to the ...tournamentShort spread; the fragment's fields are kept
     * in tournamentShort rather than copied onto this class.
     */
    class Tournament(
        val __typename: String,
        val type: String,
        val logo: Logo,
        val currentSeason: CurrentSeason?,
        val tournamentShort: TournamentShort
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tournament) return false
            if (__typename != other.__typename) return false
            if (type != other.type) return false
            if (logo != other.logo) return false
            if (currentSeason != other.currentSeason) return false
            if (tournamentShort != other.tournamentShort) return false
            return true
        }

        /**
         * Folds the fields with a factor of 31 in the same order equals checks them; a null
         * currentSeason adds 0 at its step.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + logo.hashCode()
            result = 31 * result + (currentSeason?.hashCode() ?: 0)
            result = 31 * result + tournamentShort.hashCode()
            return result
        }

        override fun toString(): String =
            "Tournament(__typename=$__typename, type=$type, logo=$logo, currentSeason=$currentSeason, tournamentShort=$tournamentShort)"
    }

    /**
     * resize holds whatever the server returns for resize(width: "150", height: "150"); the size
     * is fixed in the document, not passed as a variable.
     */
    class Logo(
        val resize: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Logo) return false
            if (resize != other.resize) return false
            return true
        }

        override fun hashCode(): Int = resize.hashCode()

        override fun toString(): String = "Logo(resize=$resize)"
    }

    /**
     * stages keeps the order the server sent, and list equality compares element by element in
     * that order.
     */
    class CurrentSeason(
        val id: String,
        val stages: List<Stage>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentSeason) return false
            if (id != other.id) return false
            if (stages != other.stages) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + stages.hashCode()
            return result
        }

        override fun toString(): String = "CurrentSeason(id=$id, stages=$stages)"
    }

    /**
     * tree is nullable, so a stage that comes back without tree data gets null here.
     */
    class Stage(
        val type: stageType,
        val tree: Tree?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Stage) return false
            if (type != other.type) return false
            if (tree != other.tree) return false
            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + (tree?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Stage(type=$type, tree=$tree)"
    }

    class Tree(
        val countRounds: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tree) return false
            if (countRounds != other.countRounds) return false
            return true
        }

        override fun hashCode(): Int = countRounds.hashCode()

        override fun toString(): String = "Tree(countRounds=$countRounds)"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * Writes $id and $source into the request JSON through the variables adapter, passing
     * customScalarAdapters on for any scalar that needs one.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        GetTournamentInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the object-level response adapter as an Adapter<Data>, which the runtime uses to
     * read the reply's data field.
     */
    override fun adapter(): Adapter<Data> = GetTournamentInfoQuery_ResponseAdapter.Data.obj()

  /**
   * The operation's root field, for a normalized cache; no cache is used, so it carries no
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  ).build()

    /**
     * Compares only the variables, because the query text is the same for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTournamentInfoQuery) return false
        if (id != other.id) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String = "GetTournamentInfoQuery(id=$id, source=$source)"

    companion object {
        /**
         * Returned by id(); the runtime can send this identifier with the request alongside or
         * instead of the full text.
         */
        const val OPERATION_ID: String = "6d07e398af97f41db28b99262bb321423484eb3f215023fa86c02313b3244e04"

        const val OPERATION_NAME: String = "getTournamentInfo"

        /**
         * The string holds the query and both fragment definitions; tournamentShort spreads
         * countryData, so both must stay in the text for the server to resolve it. The \$ escapes
         * stop Kotlin from reading $id and $source as string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getTournamentInfo(\$id: ID!, \$source: statSourceList!) { statQueries { football { tournament(id: \$id, source: \$source) { __typename ...tournamentShort type logo { resize(width: \"150\", height: \"150\") } currentSeason { id stages { type tree { countRounds } } } } } } }  fragment countryData on statCountry { name iso2 }  fragment tournamentShort on statTournament { country { __typename actual ...countryData } name ubersetzer { sportsId sportsTag } }"
    }
}
