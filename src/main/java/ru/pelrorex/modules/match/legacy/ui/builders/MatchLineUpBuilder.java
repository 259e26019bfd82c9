package ru.pelrorex.modules.match.legacy.ui.builders;

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
public interface MatchLineUpBuilder {
}
