/*
 * Has no members, so implementing it adds a type but no behaviour.
 */
package ru.pelrorex.modules.match.legacy.api.model;

public interface Favorable {
}
