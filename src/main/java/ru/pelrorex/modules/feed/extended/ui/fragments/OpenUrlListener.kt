/*
 * Passes a URL string, unchanged, to the fragment's openUrl method.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

internal class OpenUrlListener(
    private val tagFeedFragment: TagFeedFragment
) : Function1<String, Unit> {

    override fun invoke(url: String) {
        tagFeedFragment.openUrl(url)
    }
}
