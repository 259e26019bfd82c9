/*
 * Two-argument function forwarding a blog's numeric id and name to the fragment's openBlog.
 */
package ru.pelrorex.modules.feed.ui.fragments

internal class OpenBlogFunction(private val fragment: FeedContentFragment) : Function2<Long, String, Unit> {
   override operator fun invoke(id: Long, name: String) {
      fragment.openBlog(id, name)
   }
}
