/*
 * Three outcome values, NONE, HOME and GUEST, with no fields or behaviour.
 */
package ru.pelrorex.domain.model;

public enum Winner {
    NONE,
    HOME,
    GUEST
}
