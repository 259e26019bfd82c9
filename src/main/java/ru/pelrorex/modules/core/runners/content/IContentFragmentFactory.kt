/*
 * Declares a factory that builds a content Fragment from a data source class, its parameters, item
 * parameters and an optional search query.
 */
package ru.pelrorex.modules.core.runners.content

import androidx.fragment.app.Fragment
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams

interface IContentFragmentFactory {

    /**
     * The SP bound makes sourceParams match the parameter type of dataSourceClass at compile time.
     */
    fun <SP : SourceParams> build(
            dataSourceClass: Class<out DataSource<SP, *>>,
            sourceParams: SP,
            itemParams: ItemParams,
            searchQuery: String?
    ): Fragment
}
