/*
 * Formats analytics event values with Locale.US so that the digits stay ASCII whatever the device
 * locale is.
 */
package ru.pelrorex.modules.feed.extended.analytics;

import java.util.Locale;

import kotlin.Pair;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.ui.items.FeedItem;
import ru.pelrorex.modules.statuses.ui.items.StatusItem;

public final class Events {

    private Events() {}

    /**
     * Returns null for anything that is neither a StatusItem nor a FeedItem. Statuses use the
     * literal "status" as their type and feed items use their doc type name, so a FeedItem with
     * type name "news" and id 42 gives "news/42".
     */
    public static String formPersonalFeedEventValue(Item item) {
        boolean isStatus = item instanceof StatusItem;

        if (!isStatus && !(item instanceof FeedItem)) {
            return null;
        }

        String type = isStatus ? "status" : item.getDocType().getTypeName();
        return String.format(Locale.US, "%s/%d", type, item.getId());
    }

    public static String formTeaserViewSwipeValue(Pair<Long, Long> ids, String type) {
        return String.format(Locale.US, "%s_%d/%d", type, ids.getFirst(), ids.getSecond());
    }

    public static String formTeaserViewValue(String type, long id) {
        return ru.pelrorex.modules.feed.analytics.Events.formTeaserViewValue(type, id);
    }
}
