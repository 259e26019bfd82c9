package ru.pelrorex.events.imp;

import ru.pelrorex.events.BaseEvent;

/**
 * The Boolean value is the only payload.
 */
public class UpdateCategoriesEvent extends BaseEvent <Boolean> {
}
