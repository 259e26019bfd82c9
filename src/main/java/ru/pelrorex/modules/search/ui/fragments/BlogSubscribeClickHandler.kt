/*
 * Forwards a subscribe click on a blog result straight to the view model rather than the fragment,
 * packaged as a BlogSearchItem callback.
 */
package ru.pelrorex.modules.search.ui.fragments

import ru.pelrorex.modules.search.ui.items.BlogSearchItem
import ru.pelrorex.modules.search.ui.viewmodels.SearchViewModel

private class BlogSubscribeClickHandler(
    private val viewModel: SearchViewModel
) : Function1<BlogSearchItem, Unit> {
    
    override fun invoke(blog: BlogSearchItem) {
        viewModel.onBlogSubscribeClick(blog)
    }
}
