package ru.pelrorex.modules.utils.exceptions;

/**
 * Thrown when the requested status does not exist.
 */
public class StatusNotFoundException extends IllegalStateException {
}
