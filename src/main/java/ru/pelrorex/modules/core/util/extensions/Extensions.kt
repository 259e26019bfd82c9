package ru.pelrorex.modules.core.util.extensions

import android.content.Context
import android.util.TypedValue
import kotlin.coroutines.cancellation.CancellationException

fun Number.dpToPxF(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)

fun Number.dpToPx(context: Context): Int = dpToPxF(context).toInt()

fun Number.pxToDp(context: Context): Float = toFloat() / context.resources.displayMetrics.density

fun Number.spToPxF(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), context.resources.displayMetrics)

fun Number.spToPx(context: Context): Int = spToPxF(context).toInt()

/**
 * Makes a `when` used as a statement exhaustive: the compiler then checks every branch.
 */
val <T> T.exhaustive: T
    get() = this

/**
 * Rethrows a caught coroutine cancellation, so runCatching does not swallow it.
 */
fun <T> Result<T>.cancellable(): Result<T> = onFailure { if (it is CancellationException) throw it }
