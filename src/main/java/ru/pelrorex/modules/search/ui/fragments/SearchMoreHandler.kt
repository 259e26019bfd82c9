/*
 * Passes a request for a further page of one document type's results to the view model, packaged
 * as a two-argument callback.
 */
package ru.pelrorex.modules.search.ui.fragments

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.search.ui.viewmodels.SearchViewModel

private class SearchMoreHandler(
    private val viewModel: SearchViewModel
) : Function2<DocType, Int, Unit> {
    
    override fun invoke(docType: DocType, page: Int) {
        viewModel.searchMore(docType, page)
    }
}
