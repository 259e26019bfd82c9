/*
 * Sends analytics to YandexMetrica by packing each call's data into an attribute map. Every report
 * uses one of three fixed event names: Event, UserProperty or ScreenView. Private helpers build
 * the maps with snake_case keys.
 */
package ru.pelrorex.analytics;

import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class Appmetrica {

    @Inject
    public Appmetrica() {}

    public void track(String event, Object value) {
        // All custom events share the name Event, and the real name travels as an attribute; for
        // example, track("sign_in", 1) reports Event with {event_name=sign_in, event_value=1}.
        YandexMetrica.reportEvent("Event", createEventAttributes(event, value));
    }

    public void track(String event, Object value, String screen) {
        YandexMetrica.reportEvent("Event", createEventAttributes(event, value, screen));
    }

    public void trackProperty(Property property, Object value) {
        // Properties are not set as profile attributes; each one is reported as a UserProperty
        // event.
        YandexMetrica.reportEvent("UserProperty", createPropertyAttributes(property, value));
    }

    public void trackScreenStart(String screen) {
        YandexMetrica.reportEvent("ScreenView", createScreenAttributes(screen));
    }

    private Map<String, Object> createEventAttributes(String event, Object value) {
        Map<String, Object> attributes = new HashMap<>(2);
        attributes.put("event_name", event);
        attributes.put("event_value", value);
        return attributes;
    }

    private Map<String, Object> createEventAttributes(String event, Object value, String screen) {
        Map<String, Object> attributes = new HashMap<>(3);
        attributes.put("event_name", event);
        attributes.put("event_value", value);
        attributes.put("screen_name", screen);
        return attributes;
    }

    private Map<String, Object> createPropertyAttributes(Property property, Object value) {
        Map<String, Object> attributes = new HashMap<>(2);
        // Uses the property's AppMetrica name rather than its GA dimension id; for example,
        // FAVORITES_COUNT becomes fav_count.
        attributes.put("property_name", property.appmetricaEventName);
        attributes.put("property_value", value);
        return attributes;
    }

    private Map<String, Object> createScreenAttributes(String name) {
        Map<String, Object> attributes = new HashMap<>(1);
        attributes.put("screen_name", name);
        return attributes;
    }
}
