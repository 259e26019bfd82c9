/*
 * Event whose BaseEvent value is a Boolean, set later through withValue or setValue.
 */
package ru.pelrorex.events.auth;

import ru.pelrorex.modules.core.events.BaseEvent;

public class AuthNotifyEvent extends BaseEvent<Boolean> {
    public AuthNotifyEvent() {}
}
