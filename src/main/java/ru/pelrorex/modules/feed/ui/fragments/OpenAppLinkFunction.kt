/*
 * Function object that passes an AppLink unchanged to the fragment's openAppLink method.
 */
package ru.pelrorex.modules.feed.ui.fragments

import ru.pelrorex.modules.core.applinks.core.AppLink

internal class OpenAppLinkFunction(private val fragment: FeedContentFragment) : Function1<AppLink, Unit> {
   override operator fun invoke(link: AppLink) {
      fragment.openAppLink(link)
   }
}
