package ru.pelrorex.modules.core.navigator

import android.app.Activity

/**
 * Opens the list of the user's favourite tags; implemented by the match module.
 */
interface FavoriteTagsNavigator {
    fun openFavoriteTags(activity: Activity, isDraggable: Boolean)
}
