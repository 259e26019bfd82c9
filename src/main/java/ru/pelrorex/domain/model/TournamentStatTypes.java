/*
 * Kinds of tournament player statistics: scorers, assistants and fouls.
 */
package ru.pelrorex.domain.model;

public enum TournamentStatTypes {
    SCORERS,
    ASSISTANTS,
    FOULS
}
