/*
 * Opens a blog screen: it wraps a BlogFragment, built from the blog's web name and id, in a
 * ContainerActivity intent and starts it from the given activity.
 */
package ru.pelrorex.modules.feed.navigator

import android.app.Activity

import javax.inject.Inject

import ru.pelrorex.modules.core.navigator.FeedNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.feed.ui.fragments.BlogFragment

class FeedNavigatorImpl @Inject constructor() : FeedNavigator {

    override fun openBlog(activity: Activity, blogWebName: String, blogId: Long) {
        activity.startActivity(ContainerActivity.createIntent(activity, BlogFragment.newInstance(blogWebName, blogId)))
    }
}
