/*
 * Turns an accepted analytics Event into a FirebaseEvent by choosing its name. Events routed to
 * FIREBASE keep their own name. The four push events fill a FirebaseEventsMap template from the
 * name_param_1 and name_param_2 entries. Every other name is looked up in the map as it stands. No
 * params bundle is ever set here.
 */
package ru.pelrorex.modules.core.analytics.firebase

import ru.pelrorex.modules.core.analytics.Event
import ru.pelrorex.modules.core.analytics.Events

class FirebaseEventsTransformer {

    fun transform(event: Event): FirebaseEvent {
        // Branch order matters: the processor check comes first, so a push event routed to
        // FIREBASE keeps its raw name and needs no name params.
        return when {
            event.processor == Event.EventProcessor.FIREBASE -> getEventWithProcessor(event)
            event.name == Events.PUSH_OWN_AUTO -> getPushOwnAuto(event)
            event.name == Events.PUSH_OWN_CUSTOM -> getPushOwnCustom(event)
            event.name == Events.YAM_PUSH -> getYamPush(event)
            event.name == Events.YAM_PUSH_WITH_PARAM -> getYamPushWithParams(event)
            else -> FirebaseEvent(FirebaseEventsMap.eventsMap.getValue(event.name))
        }
    }

    private fun getEventWithProcessor(
        event: Event
    ): FirebaseEvent = FirebaseEvent(event.name)

    /**
     * This passes two arguments to the one-placeholder "push_own_auto_%s". String.format ignores
     * the extra argument, but both keys must still exist or getValue throws. With name_param_1
     * "x", the result is "push_own_auto_x".
     */
    private fun getPushOwnAuto(
        event: Event
    ): FirebaseEvent = FirebaseEvent(
        String.format(
            getEventName(event.name),
            getFirstNameParam(event.nameParams),
            getSecondNameParam(event.nameParams)
        )
    )

    private fun getPushOwnCustom(
        event: Event
    ): FirebaseEvent = FirebaseEvent(
        String.format(
            getEventName(event.name),
            getFirstNameParam(event.nameParams)
        )
    )

    private fun getYamPush(
        event: Event
    ): FirebaseEvent = FirebaseEvent(
        String.format(
            getEventName(event.name),
            getFirstNameParam(event.nameParams)
        )
    )

    /**
     * Both placeholders are filled in order, so name_param_1 "a" and name_param_2 "b" give
     * "push_yandex_1$a_2$b".
     */
    private fun getYamPushWithParams(
        event: Event
    ): FirebaseEvent = FirebaseEvent(
        String.format(
            getEventName(event.name),
            getFirstNameParam(event.nameParams),
            getSecondNameParam(event.nameParams)
        )
    )

    private fun getEventName(name: String) =
        FirebaseEventsMap.eventsMap.getValue(name)

    /**
     * Throws NoSuchElementException when the key is absent, which aborts the transform.
     */
    private fun getFirstNameParam(map: Map<String, String>) =
        map.getValue("name_param_1")

    private fun getSecondNameParam(map: Map<String, String>) =
        map.getValue("name_param_2")
}
