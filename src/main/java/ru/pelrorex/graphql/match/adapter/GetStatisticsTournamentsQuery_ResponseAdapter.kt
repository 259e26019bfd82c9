/*
 * Converts the JSON response of GetStatisticsTournamentsQuery into its Kotlin model and back, with
 * one adapter object per nested type. Reading runs top-down: Data reads statQueries through
 * StatQueries, which reads football through Football, which reads tournamentList through
 * TournamentList. TournamentList reads four arrays whose elements go to Popular, National,
 * InternationalClub and InternationalTeam. Each of those four element adapters reads __typename,
 * rewinds the reader and passes the same object to the shared StatisticsTournament fragment
 * adapter, while writing follows the same path in the same field order.
 */
package ru.pelrorex.graphql.match.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.match.GetStatisticsTournamentsQuery
import ru.pelrorex.graphql.match.fragment.StatisticsTournamentImpl_ResponseAdapter

object GetStatisticsTournamentsQuery_ResponseAdapter {
    /**
     * Root adapter that reads and writes only the fields inside the root object and not its
     * braces, so the caller must already have opened that object.
     */
    object Data : Adapter<GetStatisticsTournamentsQuery.Data> {
        /**
         * A name's position in this list is the index selectName returns, so index 0 is
         * statQueries in the when below.
         */
        private val RESPONSE_NAMES: List<String> = listOf("statQueries")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetStatisticsTournamentsQuery.Data {
            var statQueries:
            GetStatisticsTournamentsQuery.StatQueries? = null

            // Keeps reading until selectName returns anything other than a listed index, which
            // falls into else and breaks; if a key appears twice, the later value overwrites the
            // earlier one.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested JSON object around StatQueries, because
                    // that adapter itself handles only the names and values inside it.
                    0 -> statQueries = StatQueries.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If the response had no statQueries key the variable is still null here, and !!
            // throws a NullPointerException rather than building a partial Data.
            return GetStatisticsTournamentsQuery.Data(
                statQueries = statQueries!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetStatisticsTournamentsQuery.Data
        ) {
            // The name has to be written before its value, and the obj() wrapper then writes the
            // braces of the statQueries object.
            writer.name("statQueries")
            StatQueries.obj()
                .toJson(writer, customScalarAdapters, value.statQueries)
        }
    }

    /**
     * Reads the football object, whose one field tournamentList is required, and sits between
     * StatQueries and TournamentList on the reading path.
     */
    object Football : Adapter<GetStatisticsTournamentsQuery.Football> {
        private val RESPONSE_NAMES: List<String> = listOf("tournamentList")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetStatisticsTournamentsQuery.Football {
            var tournamentList:
            GetStatisticsTournamentsQuery.TournamentList? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> tournamentList = TournamentList.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing tournamentList leaves the variable null, so !! throws here.
            return GetStatisticsTournamentsQuery.Football(
                tournamentList = tournamentList!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetStatisticsTournamentsQuery.Football
        ) {
            writer.name("tournamentList")
            TournamentList.obj()
                .toJson(writer, customScalarAdapters, value.tournamentList)
        }
    }

    /**
     * Element adapter for internationalClubs; each element object holds __typename next to the
     * fragment's fields, so this adapter reads the object in two passes.
     */
    object InternationalClub : Adapter<GetStatisticsTournamentsQuery.InternationalClub> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetStatisticsTournamentsQuery.InternationalClub {
            var __typename: String? = null

            // The first pass stores only __typename; this loop keeps none of the fragment's keys.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment fields live in the same JSON object, so read it again from the start
            reader.rewind()
            // After the rewind, the fragment adapter reads the same object from its first key.
            // This depends on TournamentList reading these elements through obj(true), which lets
            // the reader be rewound.
            val statisticsTournament =
                StatisticsTournamentImpl_ResponseAdapter.StatisticsTournament.fromJson(reader, customScalarAdapters)

            // __typename!! throws if the element had no __typename key, and the fragment result is
            // stored as the fragment adapter returned it.
            return GetStatisticsTournamentsQuery.InternationalClub(
                __typename = __typename!!,
                statisticsTournament = statisticsTournament
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetStatisticsTournamentsQuery.InternationalClub
        ) {
            // No braces are written here: __typename and the fragment's fields go into one flat
            // object that the enclosing obj(true) wrapper opens and closes.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment adapter adds its own fields to this same object rather than nesting
            // them under a key, which mirrors the single object that fromJson reads twice.
            StatisticsTournamentImpl_ResponseAdapter.StatisticsTournament.toJson(
                writer, customScalarAdapters, value.statisticsTournament
            )
        }
    }

    /**
     * Element adapter for internationalTeams, with the same two-pass read as InternationalClub:
     * __typename first, then a rewind and the fragment adapter over the same object.
     */
    object InternationalTeam : Adapter<GetStatisticsTournamentsQuery.InternationalTeam> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetStatisticsTournamentsQuery.InternationalTeam {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment fields live in the same JSON object, so read it again from the start
            reader.rewind()
            val statisticsTournament =
                StatisticsTournamentImpl_ResponseAdapter.StatisticsTournament.fromJson(reader, customScalarAdapters)

            // Throws if __typename was absent from the element.
            return GetStatisticsTournamentsQuery.InternationalTeam(
                __typename = __typename!!,
                statisticsTournament = statisticsTournament
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetStatisticsTournamentsQuery.InternationalTeam
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            StatisticsTournamentImpl_ResponseAdapter.StatisticsTournament.toJson(
                writer, customScalarAdapters, value.statisticsTournament
            )
        }
    }

    /**
     * Element adapter for national that reads __typename, rewinds, and then reads the fragment
     * fields from the same object, which works only inside the obj(true) wrapper used by
     * TournamentList.
     */
    object National : Adapter<GetStatisticsTournamentsQuery.National> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetStatisticsTournamentsQuery.National {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment fields live in the same JSON object, so read it again from the start
            reader.rewind()
            val statisticsTournament =
                StatisticsTournamentImpl_ResponseAdapter.StatisticsTournament.fromJson(reader, customScalarAdapters)

            // Throws if __typename was absent from the element.
            return GetStatisticsTournamentsQuery.National(
                __typename = __typename!!,
                statisticsTournament = statisticsTournament
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetStatisticsTournamentsQuery.National
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            StatisticsTournamentImpl_ResponseAdapter.StatisticsTournament.toJson(
                writer, customScalarAdapters, value.statisticsTournament
            )
        }
    }

    /**
     * Element adapter for popular that follows the same __typename, rewind and fragment sequence
     * as the other three element adapters.
     */
    object Popular : Adapter<GetStatisticsTournamentsQuery.Popular> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetStatisticsTournamentsQuery.Popular {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment fields live in the same JSON object, so read it again from the start
            reader.rewind()
            val statisticsTournament =
                StatisticsTournamentImpl_ResponseAdapter.StatisticsTournament.fromJson(reader, customScalarAdapters)

            // Throws if __typename was absent from the element.
            return GetStatisticsTournamentsQuery.Popular(
                __typename = __typename!!,
                statisticsTournament = statisticsTournament
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetStatisticsTournamentsQuery.Popular
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            StatisticsTournamentImpl_ResponseAdapter.StatisticsTournament.toJson(
                writer, customScalarAdapters, value.statisticsTournament
            )
        }
    }

    /**
     * Reads the statQueries object, whose only field football is required; Data reaches Football
     * through this adapter.
     */
    object StatQueries : Adapter<GetStatisticsTournamentsQuery.StatQueries> {
        private val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetStatisticsTournamentsQuery.StatQueries {
            var football:
            GetStatisticsTournamentsQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response without football leaves the variable null, and !! throws here.
            return GetStatisticsTournamentsQuery.StatQueries(
                football = football!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetStatisticsTournamentsQuery.StatQueries
        ) {
            writer.name("football")
            Football.obj()
                .toJson(writer, customScalarAdapters, value.football)
        }
    }

    /**
     * Reads the four tournament arrays. Each key is required, but an empty array is accepted and
     * gives an empty list.
     */
    object TournamentList : Adapter<GetStatisticsTournamentsQuery.TournamentList> {
        /**
         * Indexes 0 to 3 here match the branches of the when in fromJson; for example, selectName
         * returning 2 means the key internationalClubs.
         */
        private val RESPONSE_NAMES: List<String> =
            listOf("popular", "national", "internationalClubs", "internationalTeams")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetStatisticsTournamentsQuery.TournamentList {
            var popular:
            List<GetStatisticsTournamentsQuery.Popular>? = null
            var national:
            List<GetStatisticsTournamentsQuery.National>? = null
            var internationalClubs:
            List<GetStatisticsTournamentsQuery.InternationalClub>? = null
            var internationalTeams:
            List<GetStatisticsTournamentsQuery.InternationalTeam>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) asks for an object reader that can be rewound, as each element
                    // adapter needs, and list() applies that wrapper to every element of the JSON
                    // array.
                    0 ->
                        popular = Popular.obj(true).list()
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )
                    1 ->
                        national = National.obj(true).list()
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )
                    2 ->
                        internationalClubs = InternationalClub.obj(true).list()
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )
                    3 ->
                        internationalTeams = InternationalTeam.obj(true).list()
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }

            // If any of the four arrays is missing, its variable stays null and its !! throws, so
            // the result never holds a null list.
            return GetStatisticsTournamentsQuery.TournamentList(
                popular = popular!!,
                national = national!!,
                internationalClubs = internationalClubs!!,
                internationalTeams = internationalTeams!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetStatisticsTournamentsQuery.TournamentList
        ) {
            // The arrays are written in the fixed order popular, national, internationalClubs,
            // internationalTeams, with each name written just before its array.
            writer.name("popular")
            Popular.obj(true).list()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.popular
                )

            writer.name("national")
            National.obj(true).list()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.national
                )

            writer.name("internationalClubs")
            // The same obj(true).list() wrapper is used here as on the read side, so each element
            // is written as one object that holds __typename and the fragment fields.
            InternationalClub.obj(true).list()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.internationalClubs
                )

            writer.name("internationalTeams")
            InternationalTeam.obj(true).list()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.internationalTeams
                )
        }
    }
}
