/*
 * Defines a GraphQL subscription for live match-centre events in the form Apollo expects. A caller
 * may pass a list of event types to filter on. Apollo gets the operation text, id and name from
 * this class, writes the variables through the variables adapter, and reads each incoming payload
 * through the response adapter into the nested Data classes below.
 */
package ru.pelrorex.graphql.matchcenter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.matchcenter.adapter.MatchCenterEventsSubscription_ResponseAdapter
import ru.pelrorex.graphql.matchcenter.adapter.MatchCenterEventsSubscription_VariablesAdapter
import ru.pelrorex.graphql.matchcenter.fragment.MatchUpdateData
import ru.pelrorex.graphql.type.statEnumTypeTimeline

/**
 * eventTypes defaults to Optional.Absent, so a caller who supplies nothing sends no event-type
 * filter value.
 */
data class MatchCenterEventsSubscription(
    val eventTypes: Optional<List<statEnumTypeTimeline>> = Optional.Absent,
) : Subscription<MatchCenterEventsSubscription.Data> {
    override fun id(): String = "a9b2a86e0d845daae3d9de45a40391162ff0c8532f084c6b6db600dbf4576f47"

    override fun name(): String = "matchCenterEvents"

    /**
     * The root field is named "data" and typed as the schema's Subscription type. Apollo uses it
     * as the entry point when it reads or writes a payload through its cache.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ru.pelrorex.graphql.type.Subscription.type
    )
    .build()

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      MatchCenterEventsSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the object adapter so that each payload's data is parsed into Data.
     */
    override fun adapter(): Adapter<Data> = MatchCenterEventsSubscription_ResponseAdapter.Data.obj()

    companion object {
        // The dollar signs are escaped so that Kotlin does not treat $eventTypes as a string
        // template. The two fragment definitions are appended because the query spreads them.
        val OPERATION_DOCUMENT: String =
            "subscription matchCenterEvents(\$eventTypes: [statEnumTypeTimeline!]) { matchEvent(eventType: \$eventTypes) { match { __typename ...matchUpdateData } event { type value { __typename ... on statScoreChange { homeScore awayScore } } } } }  fragment teamUpdateData on statTeamMatch { score penaltyScore stat { redCards yellowRedCards } }  fragment matchUpdateData on statMatch { id matchStatus periodId currentMinute hadPenalties winner dateOnly home { __typename ...teamUpdateData } away { __typename ...teamUpdateData } season { tournament { id } } }"
    }

    data class Data(
        val matchEvent: MatchEvent,
    ) : Subscription.Data

    data class MatchEvent(
        val match: Match?,
        val event: Event,
    )

    /**
     * The matchUpdateData field is filled from the spread of the matchUpdateData fragment on
     * statMatch.
     */
    data class Match(
        val __typename: String,
        val matchUpdateData: MatchUpdateData,
    )

    data class Event(
        val type: statEnumTypeTimeline,
        val value: Value?,
    )

    /**
     * onStatScoreChange comes from an inline fragment, so it is expected only when __typename is
     * statScoreChange.
     */
    data class Value(
        val __typename: String,
        val onStatScoreChange: OnStatScoreChange?,
    )

    data class OnStatScoreChange(
        val homeScore: Int,
        val awayScore: Int,
    )
}
