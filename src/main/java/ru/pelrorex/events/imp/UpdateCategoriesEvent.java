/*
 * Event whose value is a Boolean; it adds nothing beyond BaseEvent.
 */
package ru.pelrorex.events.imp;

import ru.pelrorex.modules.core.events.BaseEvent;

public class UpdateCategoriesEvent extends BaseEvent <Boolean> {
}
