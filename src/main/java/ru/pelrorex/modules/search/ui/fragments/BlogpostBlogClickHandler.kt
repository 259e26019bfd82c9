/*
 * Routes a click on the blog part of a blog post result to the fragment, packaged as a
 * BlogpostSearchItem callback.
 */
package ru.pelrorex.modules.search.ui.fragments

import ru.pelrorex.modules.search.ui.items.BlogpostSearchItem

private class BlogpostBlogClickHandler(
    private val fragment: UniversalSearchFragment
) : Function1<BlogpostSearchItem, Unit> {
    
    override fun invoke(blogpost: BlogpostSearchItem) {
        fragment.onBlogpostBlogClick(blogpost)
    }
}
