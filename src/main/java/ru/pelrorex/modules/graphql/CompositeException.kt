/*
 * An exception that holds a list of exceptions and sets no message of its own.
 */
package ru.pelrorex.modules.graphql

class CompositeException(
        private val exceptions: List<Exception>
) : Exception()
