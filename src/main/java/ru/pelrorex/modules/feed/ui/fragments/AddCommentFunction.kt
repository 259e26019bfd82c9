/*
 * Wraps the fragment's addComment call as a plain no-argument Kotlin function object.
 */
package ru.pelrorex.modules.feed.ui.fragments

internal class AddCommentFunction(private val fragment: FeedContentFragment) : Function0<Unit> {
   override operator fun invoke() {
      fragment.addComment()
   }
}
