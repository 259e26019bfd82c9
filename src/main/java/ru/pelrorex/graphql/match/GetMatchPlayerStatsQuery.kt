/*
 * Defines the getMatchPlayerStats GraphQL operation for the Apollo Kotlin runtime. The runtime
 * sends OPERATION_DOCUMENT along with the variables written by serializeVariables, then parses the
 * reply through adapter(). The parsed reply nests as Data, then StatQueries, Football, a nullable
 * Match, and a nullable Home and Away. Each side holds its team, lineup and per-player figures as
 * a TeamPlayerStats fragment. Every result class compares and hashes over all of its fields, so
 * two replies with the same content are equal.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.GetMatchPlayerStatsQuery_ResponseAdapter.Data as ResponseAdapterData
import ru.pelrorex.graphql.match.adapter.GetMatchPlayerStatsQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.TeamPlayerStats

/**
 * The constructor's id is the match identifier bound to the document's $id variable. It is
 * unrelated to id(), which returns the operation's own identifier.
 */
class GetMatchPlayerStatsQuery(val id: String) : Query<GetMatchPlayerStatsQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "getMatchPlayerStats"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Hands the whole query object, not just the id, to the generated variables adapter.
        GetMatchPlayerStatsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() turns the generated Data adapter into an Adapter<Data> for the response's data object.
     */
    override fun adapter(): Adapter<Data> = ResponseAdapterData.obj()

    /**
     * The operation's root field, for a normalized cache; no cache is used, so it carries no
     * selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ObjectType.Builder(name = "Query").build()
    ).build()

    /**
     * The match id is the only state a query holds, so equality and the hashCode below both rest
     * on it alone and stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetMatchPlayerStatsQuery) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        return result
    }

    /**
     * A fixed literal that is separate from the id property. Editing OPERATION_DOCUMENT does not
     * change it.
     */
    override fun id(): String = "b80596d24fa5d31a3ce76d9043d5bbe6c078de9b8cd2b2738f5308ba6b9d8190"

    override fun toString(): String = "GetMatchPlayerStatsQuery(id=$id)"

    /**
     * Away and Home share one shape: the __typename the server returned, plus the side's fields
     * read as the teamPlayerStats fragment.
     */
    class Away(val __typename: String, val teamPlayerStats: TeamPlayerStats) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Away) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (teamPlayerStats != other.teamPlayerStats) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Combines the field hashes with the multiplier 31. With a __typename hash of h and a
            // fragment hash of f, the result is 31*h + f, which wraps around on Int overflow.
            result = 31 * result + teamPlayerStats.hashCode()
            return result
        }

        override fun toString(): String = "Away(__typename=$__typename, teamPlayerStats=$teamPlayerStats)"
    }

    class Data(val statQueries: StatQueries) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            return statQueries == other.statQueries
        }

        override fun hashCode(): Int = statQueries.hashCode()

        override fun toString(): String = "Data(statQueries=$statQueries)"
    }

    /**
     * match is nullable. Two Football values with null matches are equal, and Kotlin's nullable
     * hashCode() gives 0 for null.
     */
    class Football(val match: Match?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Football) {
                return false
            }
            return match == other.match
        }

        override fun hashCode(): Int = match.hashCode()

        override fun toString(): String = "Football(match=$match)"
    }

    class Home(val __typename: String, val teamPlayerStats: TeamPlayerStats) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Home) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (teamPlayerStats != other.teamPlayerStats) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + teamPlayerStats.hashCode()
            return result
        }

        override fun toString(): String = "Home(__typename=$__typename, teamPlayerStats=$teamPlayerStats)"
    }

    /**
     * Either side can be null on its own, for example when the server returns no data for it.
     */
    class Match(val home: Home?, val away: Away?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Match) {
                return false
            }
            if (home != other.home) {
                return false
            }
            if (away != other.away) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A missing side hashes to 0 through Kotlin's Any?.hashCode(), so a match with both
            // sides null hashes to 31*0 + 0 = 0.
            var result = home.hashCode()
            result = 31 * result + away.hashCode()
            return result
        }

        override fun toString(): String = "Match(home=$home, away=$away)"
    }

    class StatQueries(val football: Football) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is StatQueries) {
                return false
            }
            return football == other.football
        }

        override fun hashCode(): Int = football.hashCode()

        override fun toString(): String = "StatQueries(football=$football)"
    }

    companion object {
        /**
         * ${'$'} emits a literal dollar sign so Kotlin does not read $id as a string template. The
         * query declares one non-null ID variable and fetches the match with source SPORTS.
         * teamPlayerStats spreads playerCountries, which in turn spreads countryData, so all three
         * fragment definitions must stay in the text for the document to be valid GraphQL.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getMatchPlayerStats(${'$'}id: ID!) { statQueries { football { match(id: ${'$'}id, source: SPORTS) { home { __typename ...teamPlayerStats } away { __typename ...teamPlayerStats } } } } }  fragment countryData on statCountry { name iso2 }  fragment playerCountries on statPlayer { nationality { __typename ...countryData } }  fragment teamPlayerStats on statTeamMatch { team { name logotype(input: { resize: SIZE_172_172 ext: PNG } ) { url } ubersetzer { sportsTag } } lineup { lineupStarting jersey_number player { __typename name fieldPosition ...playerCountries ubersetzer { sportsId sportsTag } } stat { minutesPlayed goalsScored assists yellowCards redCards } } }"
    }
}
