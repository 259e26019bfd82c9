/*
 * Defines the getMatchTeamStats GraphQL operation for the Apollo Kotlin runtime. Its shape matches
 * the player-stats query, but each side carries team-level match totals through the TeamStats
 * fragment. Those totals are possession, shots, corners, penalties, fouls, cards, substitutions
 * and offsides. The runtime sends OPERATION_DOCUMENT with the variables produced by
 * serializeVariables and decodes the reply via adapter(). The decoded reply nests as Data,
 * StatQueries, Football, an optional Match, and optional Home and Away entries, all compared and
 * hashed by their full contents.
 */
package ru.pelrorex.graphql.match

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.adapter.GetMatchTeamStatsQuery_ResponseAdapter.Data as ResponseAdapterData
import ru.pelrorex.graphql.match.adapter.GetMatchTeamStatsQuery_VariablesAdapter
import ru.pelrorex.graphql.match.fragment.TeamStats

/**
 * id holds the match identifier that fills $id in the document. The operation identifier is
 * returned by the id() method instead.
 */
class GetMatchTeamStatsQuery(val id: String) : Query<GetMatchTeamStatsQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "getMatchTeamStats"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The generated variables adapter receives this query instance rather than the bare id.
        GetMatchTeamStatsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Wraps the generated Data adapter with obj() so it parses the data object of the response.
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
     * A query's only state is the match id, so it alone decides equality, and hashCode uses the
     * same field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetMatchTeamStatsQuery) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        return result
    }

    /**
     * A hard-coded operation identifier, independent of the id property. It is not derived from
     * OPERATION_DOCUMENT at runtime.
     */
    override fun id(): String = "2084d21902197acf9621b5d18b3b9f003b317ad72e0af8fa4632d87987331903"

    override fun toString(): String = "GetMatchTeamStatsQuery(id=$id)"

    /**
     * Home and Away are identical in structure: the returned __typename plus the side's statistics
     * parsed as the teamStats fragment.
     */
    class Away(val __typename: String, val teamStats: TeamStats) {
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
            if (teamStats != other.teamStats) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Hash of h for __typename and t for the fragment gives 31*h + t, with normal Int
            // overflow wrap-around.
            result = 31 * result + teamStats.hashCode()
            return result
        }

        override fun toString(): String = "Away(__typename=$__typename, teamStats=$teamStats)"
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
     * A null match is allowed. It equals another null match and contributes 0 to the hash.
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

    class Home(val __typename: String, val teamStats: TeamStats) {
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
            if (teamStats != other.teamStats) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + teamStats.hashCode()
            return result
        }

        override fun toString(): String = "Home(__typename=$__typename, teamStats=$teamStats)"
    }

    /**
     * home and away are independently optional.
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
            // Kotlin's hashCode() on a null reference yields 0. So a match with only away present
            // hashes to 31*0 + a, where a is the away hash.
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
         * ${'$'} produces a plain dollar sign so $id reaches the server unchanged instead of being
         * treated as a Kotlin template. The single teamStats fragment is defined after the
         * operation and used for both sides. Renaming it means changing both spreads and the
         * definition together.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getMatchTeamStats(${'$'}id: ID!) { statQueries { football { match(id: ${'$'}id, source: SPORTS) { home { __typename ...teamStats } away { __typename ...teamStats } } } } }  fragment teamStats on statTeamMatch { stat { ballPossession shotsOnTarget shotsOffTarget shotsBlocked cornerKicks penaltyScored penaltiesMissed fouls yellowCards redCards substitutions offsides } }"
    }
}
