/*
 * Maps incoming analytics event names to the names or format patterns used for AppMetrica, and its
 * keys decide which events the tracker accepts.
 */
package ru.pelrorex.modules.core.analytics.appmetrica

import ru.pelrorex.modules.core.analytics.Events
import java.util.Locale

object AppmetricaEventsMap {
    /**
     * Values with %s are patterns the transformer fills from name parameters; the ret, session,
     * comp and days entries are formatted once, when the object initializes.
     */
    val eventsMap: Map<String, String> = mapOf(

            "ScreenView" to "Screen",
            "scroll" to "scroll",

            "ret7" to String.format(Locale.US, "{firebase: %s }", "ret7"),
            "ret14" to String.format(Locale.US, "{firebase: %s }", "ret14"),
            "ret31" to String.format(Locale.US, "{firebase: %s }", "ret31"),
            "session48" to String.format(Locale.US, "{firebase: %s }", "session48"),
            "comp13" to String.format(Locale.US, "{firebase: %s }", "comp13"),
            "comp14" to String.format(Locale.US, "{firebase: %s }", "comp14"),
            "comp15" to String.format(Locale.US, "{firebase: %s }", "comp15"),
            "days3" to String.format(Locale.US, "{firebase: %s }", "days3"),

            Events.PUSH_OWN_CUSTOM to "{firebase:  push_own_custom_%s}",
            Events.PUSH_OWN_AUTO to "{firebase:  push_own_auto_%s}",
            Events.YAM_PUSH to "{firebase: push_yandex_%s}",
            Events.YAM_PUSH_WITH_PARAM to "{firebase: push_yandex_1\$%s_2\$%s}",

            "search/back" to "search/back",
            "search" to "search/%s"
    )
}
