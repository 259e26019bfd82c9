package ru.pelrorex.modules.core.util.func

/**
 * How many of the pair's two values are present: 1 when the second is null, else 2.
 */
fun <A, B> Pair<A, B?>.size(): Int = if (second == null) 1 else 2
