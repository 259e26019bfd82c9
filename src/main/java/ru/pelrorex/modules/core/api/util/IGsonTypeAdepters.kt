package ru.pelrorex.modules.core.api.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The app's Gson type adapters, registered on the builder of the app's Gson. [gson] is a plain
 * instance the adapters may use to parse the parts they do not handle themselves.
 */
interface IGsonTypeAdepters {
    fun register(builder: GsonBuilder, gson: Gson)
}
