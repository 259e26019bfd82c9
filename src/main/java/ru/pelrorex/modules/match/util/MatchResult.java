/*
 * Enumerates match outcomes: win, draw, loss and an unknown value.
 */
package ru.pelrorex.modules.match.util;

public enum MatchResult {
    WIN, DRAW, LOSE, UNKNOWN
}
