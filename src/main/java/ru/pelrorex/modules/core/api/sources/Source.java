/*
 * Declares no methods, so it can only serve as a common marker type.
 */
package ru.pelrorex.modules.core.api.sources;

public interface Source {
}
