/*
 * Declares how the favorite tags screen is opened from an activity, with a flag telling whether it
 * was reached from settings.
 */
package ru.pelrorex.modules.core.navigator.preferences

import android.app.Activity

interface FavoriteTagsNavigator {
    fun openFavoriteTags(activity: Activity?, fromSettings: Boolean)
}
