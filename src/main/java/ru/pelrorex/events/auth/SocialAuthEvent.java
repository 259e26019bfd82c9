/*
 * Event carrying a SocialAuthResult as its value; it declares no fields of its own.
 */
package ru.pelrorex.events.auth;

import ru.pelrorex.auth.SocialAuthResult;
import ru.pelrorex.modules.core.events.BaseEvent;

public class SocialAuthEvent extends BaseEvent<SocialAuthResult> {}
