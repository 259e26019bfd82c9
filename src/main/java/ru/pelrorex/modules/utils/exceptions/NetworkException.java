package ru.pelrorex.modules.utils.exceptions;

/**
 * Исключение сетевого характера.
 */
public class NetworkException extends Exception {

}
