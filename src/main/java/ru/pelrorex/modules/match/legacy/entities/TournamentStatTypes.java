/*
 * Lists three tournament statistic kinds, whose ordinals run from 0 to 2 in declaration order.
 */
package ru.pelrorex.modules.match.legacy.entities;

public enum TournamentStatTypes {
    SCORERS, ASSISTANTS, FOULS
}
