/*
 * Converts generic analytics events into AppMetrica events. Events flagged for the APPMETRICA
 * processor pass through with their own name and params. The rest get their name from
 * AppmetricaEventsMap, and the push and search patterns are filled from name parameters. Most
 * lookups use getValue, so a missing mapping or name parameter throws NoSuchElementException.
 */
package ru.pelrorex.modules.core.analytics.appmetrica

import ru.pelrorex.modules.core.analytics.Event
import ru.pelrorex.modules.core.analytics.Events
import java.util.Locale

class AppmetricaEventsTransformer {

    fun transform(event: Event): AppmetricaEvent {
        // The processor check comes before the name switch, so an APPMETRICA event keeps its own
        // name even when that name is also a map key.
        return if (event.processor == Event.EventProcessor.APPMETRICA) {
            getEventWithProcessor(event)
        } else {
            when (event.name) {
                Events.SCREEN_EVENT -> getScreenEvent(event)
                Events.PUSH_OWN_AUTO -> getPushOwnAuto(event)
                Events.PUSH_OWN_CUSTOM -> getPushOwnCustom(event)
                Events.YAM_PUSH -> getYamPush(event)
                Events.YAM_PUSH_WITH_PARAM -> getYamPushWithParams(event)
                "scroll" -> getScrollEvent(event)
                "search" -> getSearchEvent(event)
                else -> AppmetricaEvent(AppmetricaEventsMap.eventsMap.getValue(event.name))
            }
        }
    }

    private fun getEventWithProcessor(event: Event): AppmetricaEvent {
        return AppmetricaEvent(event.name, event.params)
    }

    private fun getSearchEvent(event: Event): AppmetricaEvent {
        // Uses get rather than getValue, so a missing name_param_1 gives null, and format prints
        // "search/null".
        val name = String.format(Locale.US, getEventName(event.name), event.nameParams.get("name_param_1"))
        return AppmetricaEvent(name, event.params)
    }

    private fun getScreenEvent(event: Event): AppmetricaEvent {
        return AppmetricaEvent(getEventName(event.name), event.params)
    }

    private fun getPushOwnAuto(event: Event): AppmetricaEvent {
        // The PUSH_OWN_AUTO pattern has one %s, so format ignores the second parameter, but
        // getValue still throws if it is missing.
        val name = String.format(getEventName(event.name), getFirstNameParam(event.nameParams), getSecondNameParam(event.nameParams))
        // Push events are built without params, so any event.params are dropped.
        return AppmetricaEvent(name)
    }

    private fun getPushOwnCustom(event: Event): AppmetricaEvent {
        val name = String.format(getEventName(event.name), getFirstNameParam(event.nameParams))
        return AppmetricaEvent(name)
    }

    private fun getYamPush(event: Event): AppmetricaEvent {
        val name = String.format(getEventName(event.name), getFirstNameParam(event.nameParams))
        return AppmetricaEvent(name)
    }

    private fun getYamPushWithParams(event: Event): AppmetricaEvent {
        // Example: name_param_1 "a" and name_param_2 "b" give "{firebase: push_yandex_1$a_2$b}";
        // the $ signs are literal text, not argument indexes.
        val name = String.format(getEventName(event.name), getFirstNameParam(event.nameParams), getSecondNameParam(event.nameParams))
        return AppmetricaEvent(name)
    }

    private fun getScrollEvent(event: Event): AppmetricaEvent {
        return AppmetricaEvent(getEventName(event.name), event.params)
    }

    private fun getEventName(event: String): String {
        return AppmetricaEventsMap.eventsMap.getValue(event)
    }

    private fun getFirstNameParam(map: Map<String, String>): String {
        return map.getValue("name_param_1")
    }

    private fun getSecondNameParam(map: Map<String, String>): String {
        return map.getValue("name_param_2")
    }
}
