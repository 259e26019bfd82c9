/*
 * Event whose value is a SocialRegData, attached after construction through withValue or setValue.
 */
package ru.pelrorex.events.auth;

import ru.pelrorex.api.model.auth.SocialRegData;
import ru.pelrorex.modules.core.events.BaseEvent;

public class GoogleRegistrationEvent extends BaseEvent<SocialRegData> {
    public GoogleRegistrationEvent() {}
}
