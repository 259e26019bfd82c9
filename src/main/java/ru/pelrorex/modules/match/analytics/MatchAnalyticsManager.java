/*
 * Builds the analytics event for a change of match sort order. The static factory fills an
 * AnalyticsEvent with both screen names, the fixed category "match_sort", the sort value as the
 * event name and a JSON parameter string.
 */
package ru.pelrorex.modules.match.analytics;

import java.util.Locale;

import ru.pelrorex.modules.core.analytics.AnalyticsEvent;

public final class MatchAnalyticsManager {

    private MatchAnalyticsManager() {
    }

    public static AnalyticsEvent createMatchSortEvent(String gaScreenName, String appmetricaScreenName, String sort) {
        // Under Locale.US, a sort of "date" formats as {"match": {"sort": "date"}}; the value is
        // inserted as given.
        String eventParameters = String.format(Locale.US, "{\"match\": {\"sort\": \"%1$s\"}}", sort);

        AnalyticsEvent event = new AnalyticsEvent();
        event.setAppmetricaScreenName(appmetricaScreenName);
        event.setGaScreenName(gaScreenName);
        event.setEventCategory("match_sort");
        event.setEventName(sort);
        event.setEventParameters(eventParameters);

        return event;
    }
}
