package ru.pelrorex.modules.ads.util

/**
 * Exception for ad loading errors.
 *
 * @param message A message describing the error.
 */
class AdLoadException(message: String) : Exception(message)
