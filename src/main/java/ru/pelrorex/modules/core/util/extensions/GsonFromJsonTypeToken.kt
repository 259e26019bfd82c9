/*
 * Deserializes JSON into reified T, keeping its generic arguments through type<T>().
 */
@file:JvmName("GsonKt")
@file:JvmMultifileClass

package ru.pelrorex.modules.core.util.extensions

import com.google.gson.Gson

inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, type<T>())
