/*
 * Captures T, generic arguments included, as a Gson TypeToken via an anonymous subclass.
 */
package ru.pelrorex.modules.core.util.extensions

import com.google.gson.reflect.TypeToken

public inline fun <reified T : Any> typeToken(): TypeToken<T> = object : TypeToken<T>() {}
