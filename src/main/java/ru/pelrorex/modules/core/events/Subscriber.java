/*
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
package ru.pelrorex.modules.core.events;

public interface Subscriber {
}
