/*
 * Looks up an injected data source by string key and returns null when no entry matches.
 */
package ru.pelrorex.modules.core.api.sources

import javax.inject.Inject
import ru.pelrorex.modules.core.api.sources.params.Params

class DataSourceProvider @Inject constructor(
    private val map: Map<String, @JvmSuppressWildcards IDataSource<*, *>>
) {
    fun getDataSource(key: String): IDataSource<*, out Params>? = map[key]
}
