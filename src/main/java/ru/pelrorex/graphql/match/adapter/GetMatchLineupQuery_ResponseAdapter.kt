/*
 * Converts the JSON response of the match lineup query into typed objects and back, using one
 * adapter per nested object: Data holds StatQueries, which holds Football, which holds an optional
 * Match with optional Home and Away teams. Each adapter delegates to the next through obj(), which
 * supplies the surrounding object braces, so fromJson and toJson only handle field names and
 * values. Home and Away first read __typename, then rewind the same object so the team lineup
 * fragment adapter can read it again. toJson writes fields in the same order fromJson reads them.
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.GetMatchLineupQuery
import ru.pelrorex.graphql.match.fragment.TeamCurrentLineupImpl_ResponseAdapter

object GetMatchLineupQuery_ResponseAdapter {
    object StatQueries: Adapter<GetMatchLineupQuery.StatQueries> {
        private val RESPONSE_NAMES = listOf("football")
        /**
         * Loops over the object's fields, storing the one named in RESPONSE_NAMES; any selectName
         * result other than 0 ends the loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchLineupQuery.StatQueries {
            var _football: GetMatchLineupQuery.Football? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The `!!` throws a NullPointerException if the response had no football field, so
            // this field is required.
            return GetMatchLineupQuery.StatQueries(
            football = _football!!
            )
        }

        /**
         * Writes only the name and value; the obj() wrapper used by the caller opens and closes
         * the enclosing object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchLineupQuery.StatQueries) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football: Adapter<GetMatchLineupQuery.Football> {
        private val RESPONSE_NAMES = listOf("match")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchLineupQuery.Football {
            var _match: GetMatchLineupQuery.Match? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The nullable() wrapper turns a JSON null into a null match, and a missing
                    // match field also leaves it null, so Football is still built.
                    0 -> _match = Match.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetMatchLineupQuery.Football(
            match = _match
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchLineupQuery.Football) {
            writer.name("match")
            // A null match is written back as a JSON null rather than being skipped.
            Match.obj().nullable().toJson(writer, customScalarAdapters, value.match)
        }
    }

    object Match: Adapter<GetMatchLineupQuery.Match> {
        /**
         * Index 0 maps to home and 1 maps to away in the when below, so the order of this list
         * must match those branches.
         */
        private val RESPONSE_NAMES = listOf("home", "away")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchLineupQuery.Match {
            var _home: GetMatchLineupQuery.Home? = null
            var _away: GetMatchLineupQuery.Away? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the team object so that Home.fromJson can call rewind and
                    // read it a second time.
                    0 -> _home = Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> _away = Away.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetMatchLineupQuery.Match(
            home = _home,
            away = _away
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchLineupQuery.Match) {
            writer.name("home")
            Home.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
            writer.name("away")
            Away.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)
        }
    }

    object Home: Adapter<GetMatchLineupQuery.Home> {
        private val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchLineupQuery.Home {
            // Starts as null and stays null if the object has no __typename field.
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again as the team lineup fragment
            reader.rewind()
            // The fragment adapter reads the whole object again from its first field and picks out
            // the lineup fields it needs.
            val _fragment = TeamCurrentLineupImpl_ResponseAdapter.TeamCurrentLineup.fromJson(reader,customScalarAdapters)
            // The `!!` throws if __typename was missing, even when the fragment itself was read
            // successfully.
            return GetMatchLineupQuery.Home(
            __typename = __typename!!,
            teamCurrentLineup = _fragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchLineupQuery.Home) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same JSON object right after __typename, with no
            // name of their own, which mirrors how fromJson reads them from one object.
            TeamCurrentLineupImpl_ResponseAdapter.TeamCurrentLineup.toJson(writer, customScalarAdapters, value.teamCurrentLineup)
        }
    }

    object Away: Adapter<GetMatchLineupQuery.Away> {
        private val RESPONSE_NAMES = listOf("__typename")
        /**
         * Follows the same read, rewind and re-read steps as Home.fromJson, so changes to one
         * usually need the same change in the other.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchLineupQuery.Away {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again as the team lineup fragment
            reader.rewind()
            // Would fail without the rewind above, because the reader would already be past this
            // object's fields.
            val _fragment = TeamCurrentLineupImpl_ResponseAdapter.TeamCurrentLineup.fromJson(reader,customScalarAdapters)
            return GetMatchLineupQuery.Away(
            __typename = __typename!!,
            teamCurrentLineup = _fragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchLineupQuery.Away) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Like Home.toJson, this writes the fragment's fields flat inside the away object.
            TeamCurrentLineupImpl_ResponseAdapter.TeamCurrentLineup.toJson(writer, customScalarAdapters, value.teamCurrentLineup)
        }
    }

    /**
     * Root adapter for the query's data object, and the starting point of the chain down to Home
     * and Away.
     */
    object Data: Adapter<GetMatchLineupQuery.Data> {
        private val RESPONSE_NAMES = listOf("statQueries")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchLineupQuery.Data {
            var _statQueries: GetMatchLineupQuery.StatQueries? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _statQueries = StatQueries.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing statQueries field throws here, so a response without it cannot be parsed.
            return GetMatchLineupQuery.Data(
            statQueries = _statQueries!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchLineupQuery.Data) {
            writer.name("statQueries")
            // Serialization runs through StatQueries, Football and Match in turn, so the output
            // has the same nesting as the parsed response.
            StatQueries.obj().toJson(writer, customScalarAdapters, value.statQueries)
        }
    }
}
