/*
 * Exposes the fragment's blog-click method as a function value over BlogSearchItem, so it can be
 * passed where a callback is expected.
 */
package ru.pelrorex.modules.search.ui.fragments

import ru.pelrorex.modules.search.ui.items.BlogSearchItem

private class BlogClickHandler(
    private val fragment: UniversalSearchFragment
) : Function1<BlogSearchItem, Unit> {
    
    override fun invoke(blog: BlogSearchItem) {
        fragment.onBlogClick(blog)
    }
}
