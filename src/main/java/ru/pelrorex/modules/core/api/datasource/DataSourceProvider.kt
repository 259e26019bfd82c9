/*
 * Hands out injected DataSource instances looked up by their class.
 */
package ru.pelrorex.modules.core.api.datasource

import javax.inject.Inject
import ru.pelrorex.modules.core.api.datasource.params.list.ListParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams

class DataSourceProvider @Inject constructor(
    private val sources: Map<Class<out DataSource<*, *>>, @JvmSuppressWildcards DataSource<*, *>>
) {
    /**
     * getValue throws NoSuchElementException for an unregistered class. The cast to S is
     * unchecked, so a wrong S only fails where the result is used.
     */
    fun <SP : SourceParams, LP : ListParams, S : DataSource<SP, LP>> getDataSource(clazz: Class<out DataSource<SP, LP>>): S {
        return sources.getValue(clazz) as S
    }
}
