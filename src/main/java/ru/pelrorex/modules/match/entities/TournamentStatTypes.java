/*
 * Names the kinds of tournament statistics: scorers, assistants and fouls.
 */
package ru.pelrorex.modules.match.entities;

public enum TournamentStatTypes {

    SCORERS,
    ASSISTANTS,
    FOULS

}
