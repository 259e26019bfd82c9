/*
 * Turns an Apollo response into its data, or throws the response's GraphQL errors as exceptions
 * when data is null.
 */
package ru.pelrorex.modules.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloException
import io.reactivex.exceptions.CompositeException

/**
 * Data wins whenever it is non-null, even if errors are also present; each error becomes an
 * ApolloException built from its toString text.
 */
fun <T : Operation.Data> ApolloResponse<T>.getDataOrThrowErrors(): T = data
        ?: errors
                .orEmpty()
                .map { ApolloException(it.toString()) }
                .let { list ->
                    when {
                        // A response with neither data nor errors still fails.
                        list.isEmpty() -> throw ApolloException("data is null")
                        list.size == 1 -> throw list.first()
                        else -> throw CompositeException(list)
                    }
                }
