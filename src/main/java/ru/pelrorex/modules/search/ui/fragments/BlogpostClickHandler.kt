/*
 * Routes a click on a blog post result itself to the fragment's handler, packaged as a
 * one-argument function value.
 */
package ru.pelrorex.modules.search.ui.fragments

import ru.pelrorex.modules.search.ui.items.BlogpostSearchItem

private class BlogpostClickHandler(
    private val fragment: UniversalSearchFragment
) : Function1<BlogpostSearchItem, Unit> {
    
    override fun invoke(blogpost: BlogpostSearchItem) {
        fragment.onBlogpostClick(blogpost)
    }
}
