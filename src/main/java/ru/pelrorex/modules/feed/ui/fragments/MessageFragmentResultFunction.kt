/*
 * Two-argument function taking a result key and Bundle, forwarding both unchanged to the
 * fragment's onMessageFragmentResult.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle

internal class MessageFragmentResultFunction(private val fragment: FeedContentFragment) : Function2<String, Bundle, Unit> {
   override operator fun invoke(key: String, result: Bundle) {
      fragment.onMessageFragmentResult(key, result)
   }
}
