@file:JvmName("ApolloExtensionsKt")

package ru.pelrorex.modules.apollo

import com.apollographql.apollo.api.Response
import io.reactivex.exceptions.CompositeException

/**
 * Returns data whenever present, even if errors came with it; throws only when data is null.
 */
fun <T> Response<T>.getDataOrThrowErrors(): T {
    // Если пришли выходные данные, то возвращаем их
    val data = data
    if (data != null) {
        return data
    }

    // Если пришла ошибка, то находим все элементы Throwable
    val errorList = errors?.map { ApolloException(it.toString()) } ?: listOf()

    // Если ошибок нет, бросаем общую ошибку, иначе бросаем найденные
    if (errorList.isEmpty()) {
        throw ApolloException("data is null")
    } else if (errorList.size == 1) {
        throw errorList.first()
    }

    // Two or more errors are thrown together so none of them is lost.
    throw CompositeException(errorList)
}
