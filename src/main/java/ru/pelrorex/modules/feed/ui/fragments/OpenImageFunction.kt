/*
 * Function object passing an image name string to the fragment's openImage.
 */
package ru.pelrorex.modules.feed.ui.fragments

internal class OpenImageFunction(private val fragment: FeedContentFragment) : Function1<String, Unit> {
   override operator fun invoke(name: String) {
      fragment.openImage(name)
   }
}
