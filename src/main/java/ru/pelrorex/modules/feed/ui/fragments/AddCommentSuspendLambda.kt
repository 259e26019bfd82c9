/*
 * Suspending action that reports the current feed item to the recommender, then opens the comments
 * screen in add-new mode.
 */
package ru.pelrorex.modules.feed.ui.fragments

import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity

internal class AddCommentSuspendLambda(private val fragment: FeedContentFragment) : suspend () -> Unit {
   override suspend operator fun invoke() {
      val feedItem = fragment.feedContentViewModel.feedItem.value
      // If no item is loaded, the report is skipped but comments still open.
      if (feedItem != null) {
         fragment.recommenderViewModel.onAddComment(feedItem)
      }
      fragment.openComments(FeedCommentsActivity.CommentExtra.AddNew)
   }
}
