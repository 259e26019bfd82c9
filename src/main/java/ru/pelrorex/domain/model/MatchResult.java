/*
 * Possible match outcomes, with UNKNOWN as the value before any result is known.
 */
package ru.pelrorex.domain.model;

public enum MatchResult {
    WIN,DRAW,LOSE,UNKNOWN
}
