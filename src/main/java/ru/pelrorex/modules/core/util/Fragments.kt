package ru.pelrorex.modules.core.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.pelrorex.modules.core.util.extensions.ensureArgs as ensureArguments

/**
 * The fragment's arguments, created empty if it has none yet (see extensions.ensureArgs).
 */
fun Fragment.ensureArgs(): Bundle = ensureArguments()

/**
 * The string, or null when it is null or empty.
 */
fun <T : CharSequence> T?.takeIfNotEmpty(): T? = this?.takeIf { it.isNotEmpty() }

/**
 * The collection, or null when it is null or empty.
 */
fun <T : Collection<*>> T?.takeIfNotEmpty(): T? = this?.takeIf { it.isNotEmpty() }

fun <T : CharSequence> T?.getIfNotEmpty(): T? = takeIfNotEmpty()
