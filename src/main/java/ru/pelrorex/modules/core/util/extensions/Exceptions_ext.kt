/*
 * Treats IOException, Retrofit HttpException and NetworkException as I/O or network failures.
 */
package ru.pelrorex.modules.core.util.extensions

import java.io.IOException
import retrofit2.HttpException
import ru.pelrorex.modules.utils.exceptions.NetworkException

fun Throwable.isIoOrNetworkException(): Boolean {
    return this is IOException || this is HttpException || this is NetworkException
}
