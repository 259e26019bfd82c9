package ru.pelrorex.modules.core.navigator

import android.app.Activity

/**
 * Opens user profiles; implemented by the profile module.
 */
interface ProfileNavigator {
    fun openProfile(activity: Activity, userId: Long)

    fun openMyProfile(activity: Activity)
}
