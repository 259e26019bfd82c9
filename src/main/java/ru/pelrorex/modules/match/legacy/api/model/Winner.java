/*
 * Three constants, NONE, HOME and GUEST, with no fields or methods.
 */
package ru.pelrorex.modules.match.legacy.api.model;

public enum Winner {

	NONE, HOME, GUEST
}
