package ru.pelrorex.modules.core.api.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Builds the Gson of the API clients with the app's type adapters.
 */
object GsonBuilderFactory {

    @JvmStatic
    fun create(typeAdepters: IGsonTypeAdepters): Gson {
        val builder = GsonBuilder()
        typeAdepters.registerTypeAdapters(builder, Gson())
        return builder.create()
    }
}
