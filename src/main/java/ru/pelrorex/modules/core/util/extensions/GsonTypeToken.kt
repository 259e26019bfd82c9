/*
 * Creates an anonymous TypeToken subclass so Gson can capture T's generic arguments.
 */
@file:JvmName("GsonKt")
@file:JvmMultifileClass

package ru.pelrorex.modules.core.util.extensions

import com.google.gson.reflect.TypeToken

inline fun <reified T> typeToken(): TypeToken<T> = object : TypeToken<T>() {}
