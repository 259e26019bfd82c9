package ru.pelrorex.modules.core.api.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The type adapters of the app's API models, registered on the Gson every API client shares.
 */
interface IGsonTypeAdepters {

    /**
     * [gson] is a plain instance for the adapters that hand nested parts back to Gson.
     */
    fun registerTypeAdapters(builder: GsonBuilder, gson: Gson)
}
