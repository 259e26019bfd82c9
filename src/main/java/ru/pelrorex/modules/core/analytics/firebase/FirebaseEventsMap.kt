/*
 * Maps incoming event names to Firebase event names. The tracker accepts mapped names, and the
 * transformer uses each value either as the name or as a template. For example, name_param values
 * "a" and "b" turn "push_yandex_1$%s_2$%s" into "push_yandex_1$a_2$b".
 */
package ru.pelrorex.modules.core.analytics.firebase

import ru.pelrorex.modules.core.analytics.Events

object FirebaseEventsMap {
    /**
     * Values containing %s are format templates filled from the event's name_param_1/name_param_2
     * entries.
     */
    val eventsMap = mapOf(
        "ret7" to "ret7",
        "ret14" to "ret14",
        "ret31" to "ret31",
        "session48" to "session48",
        "comp13" to "comp13",
        "comp14" to "comp14",
        "comp15" to "comp15",
        "days3" to "days3",
        Events.PUSH_OWN_CUSTOM to "push_own_custom_%s",
        Events.PUSH_OWN_AUTO to "push_own_auto_%s",
        Events.YAM_PUSH to "push_yandex_%s",
        Events.YAM_PUSH_WITH_PARAM to "push_yandex_1$%s_2$%s"
    )
}
