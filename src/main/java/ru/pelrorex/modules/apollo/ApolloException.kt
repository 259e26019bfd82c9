/*
 * Message-only exception raised when an Apollo response yields no data.
 */
package ru.pelrorex.modules.apollo

class ApolloException(message: String) : Exception(message)
