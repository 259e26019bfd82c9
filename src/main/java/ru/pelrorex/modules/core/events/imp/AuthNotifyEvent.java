/*
 * Event carrying one Boolean payload for auth notifications.
 */
package ru.pelrorex.modules.core.events.imp;

import ru.pelrorex.modules.core.events.BaseEvent;

public class AuthNotifyEvent extends BaseEvent<Boolean>{
}
