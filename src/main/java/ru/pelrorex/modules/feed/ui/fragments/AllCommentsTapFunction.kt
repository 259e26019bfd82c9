/*
 * Function object that forwards a tapped section button item to the fragment's onAllCommentsTap
 * handler unchanged.
 */
package ru.pelrorex.modules.feed.ui.fragments

import ru.pelrorex.modules.feed.ui.items.sections.SectionButtonItem

internal class AllCommentsTapFunction(private val fragment: FeedContentFragment) : Function1<SectionButtonItem, Unit> {
   override operator fun invoke(item: SectionButtonItem) {
      fragment.onAllCommentsTap(item)
   }
}
