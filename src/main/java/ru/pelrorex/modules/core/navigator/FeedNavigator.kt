package ru.pelrorex.modules.core.navigator

import android.app.Activity

/**
 * Opens feed screens; implemented by the feed module.
 */
interface FeedNavigator {
    fun openBlog(activity: Activity, blogWebName: String, blogId: Long)
}
