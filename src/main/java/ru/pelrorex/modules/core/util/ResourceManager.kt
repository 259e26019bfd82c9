/*
 * Gives code without a Context access to string, plural and colour resources, and maps errors to a
 * default title and a default action text.
 */
package ru.pelrorex.modules.core.util

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException
import ru.pelrorex.modules.utils.R
import ru.pelrorex.modules.utils.exceptions.NetworkException

/**
 * Strings, plurals and colours for code that holds no Context (view models, builders). Reads the
 * application's current resources on every call, so a changed locale is picked up.
 */
class ResourceManager @Inject constructor(private val context: Context) {

    fun getString(@StringRes resId: Int, vararg args: Any?): String =
        context.resources.getString(resId, *args)

    fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg args: Any?): String =
        context.resources.getQuantityString(resId, quantity, *args)

    fun getStringArray(@ArrayRes resId: Int): Array<String> = context.resources.getStringArray(resId)

    @ColorInt
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)
}

/**
 * Network failures (IOException, HttpException, NetworkException) map to the no-connection title;
 * every other throwable maps to the try-later title.
 */
fun ResourceManager.getDefaultErrorTitle(t: Throwable) = getString(
	when (t) {
		is IOException, is HttpException, is NetworkException -> R.string.error_no_connection
		else -> R.string.error_try_later
	}
)

/**
 * Uses the same split as the title: network failures get the refresh action, and any other error
 * gets the retry action.
 */
fun ResourceManager.getDefaultErrorAction(t: Throwable) = getString(
	when (t) {
		is IOException, is HttpException, is NetworkException -> R.string.action_refresh
		else -> R.string.action_retry
	}
)
