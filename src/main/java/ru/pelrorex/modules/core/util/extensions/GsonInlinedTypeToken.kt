/*
 * Returns the full reflective Type of reified T from a type token.
 */
@file:JvmName("GsonKt")
@file:JvmMultifileClass

package ru.pelrorex.modules.core.util.extensions

import java.lang.reflect.Type

inline fun <reified T> type(): Type = typeToken<T>().type
