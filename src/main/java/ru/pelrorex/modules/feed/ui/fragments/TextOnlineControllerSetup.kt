/*
 * Suspending callback that forwards each TextOnlineController it is invoked with to the fragment's
 * setupTextOnline method.
 */
package ru.pelrorex.modules.feed.ui.fragments

import ru.pelrorex.modules.feed.live.ui.TextOnlineController

class TextOnlineControllerSetup(
    private val fragment: FeedContentFragment
) : suspend (TextOnlineController) -> Unit {
    override suspend fun invoke(controller: TextOnlineController) {
        fragment.setupTextOnline(controller)
    }
}
