package ru.pelrorex.modules.feed.extended.ui.fragments.index

/**
 * Opens the post editor for a new post when the CTA is clicked.
 */
internal class OpenNewPostAction(
  private val fragment: IndexFeedFragment,
) : suspend () -> Unit {

  override suspend operator fun invoke() {
    // A fragment detached from its activity returns null here, and then nothing opens.
    fragment.activity?.let { activity ->
      fragment.postEditorNavigator.openNewPost(activity)
    }
  }
}
