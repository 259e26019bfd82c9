/*
 * Forwards a result key and Bundle to onMessageFragmentResult, exactly as
 * MessageFragmentResultFunction does, so the two are interchangeable.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle

internal class MessageFragmentResultFunctionAlt(private val fragment: FeedContentFragment) : Function2<String, Bundle, Unit> {
   override operator fun invoke(key: String, result: Bundle) {
      fragment.onMessageFragmentResult(key, result)
   }
}
