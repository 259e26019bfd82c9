/*
 * Function object that passes a Tag unchanged to the fragment's openTag method.
 */
package ru.pelrorex.modules.feed.ui.fragments

import ru.pelrorex.modules.feed.api.model.Tag

internal class OpenTagFunction(private val fragment: FeedContentFragment) : Function1<Tag, Unit> {
   override operator fun invoke(tag: Tag) {
      fragment.openTag(tag)
   }
}
