package ru.pelrorex.modules.core.util

import java.io.IOException
import retrofit2.HttpException
import ru.pelrorex.modules.utils.R
import ru.pelrorex.modules.utils.exceptions.NetworkException

fun ResourceManager.getDefaultErrorTitle(t: Throwable) = getString(
	when (t) {
		is IOException, is HttpException, is NetworkException -> R.string.error_no_connection
		else -> R.string.error_try_later
	}
)

fun ResourceManager.getDefaultErrorAction(t: Throwable) = getString(
	when (t) {
		is IOException, is HttpException, is NetworkException -> R.string.action_refresh
		else -> R.string.action_retry
	}
)
