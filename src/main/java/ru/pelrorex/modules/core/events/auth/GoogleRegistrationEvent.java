/*
 * Event carrying the SocialRegData result of a Google registration.
 */
package ru.pelrorex.modules.core.events.auth;

import ru.pelrorex.modules.core.api.model.user.SocialRegData;
import ru.pelrorex.modules.core.events.BaseEvent;

public class GoogleRegistrationEvent extends BaseEvent<SocialRegData> {
}
