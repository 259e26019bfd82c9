// Stand-in for the Snowplow tracker's AbstractEvent: an event with the contexts attached to it and
// the data it sends (its payload).
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractEvent {
    private final List<SelfDescribingJson> customContexts = new ArrayList<>();

    public List<SelfDescribingJson> getCustomContexts() {
        return customContexts;
    }

    public abstract Map<String, Object> getDataPayload();
}
