package ru.pelrorex.modules.core.ui.util

import java.io.IOException
import retrofit2.HttpException
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.utils.exceptions.NetworkException

/**
 * Shows the error a load failed with: a connection problem asks to refresh, anything else to try
 * again later.
 */
fun ZeroDataHolder.setExceptionData(error: Throwable?) {
    when (error) {
        is IOException, is HttpException, is NetworkException -> {
            setMessage(R.string.error_no_connection)
            setAction(R.string.action_refresh)
        }
        else -> {
            setMessage(R.string.error_try_later)
            setAction(R.string.action_retry)
        }
    }
}
