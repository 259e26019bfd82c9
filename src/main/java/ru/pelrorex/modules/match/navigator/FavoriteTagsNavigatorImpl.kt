/*
 * Opens the saved favourite tags screen by wrapping a FavoriteTagsFragment in ContainerActivity,
 * titled with the favourites string and started from the caller's activity.
 */
package ru.pelrorex.modules.match.navigator

import android.app.Activity
import javax.inject.Inject
import ru.pelrorex.modules.core.navigator.FavoriteTagsNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.favourites.presentation.FavoriteTagsMode
import ru.pelrorex.modules.match.favourites.presentation.fragments.FavoriteTagsFragment

class FavoriteTagsNavigatorImpl @Inject constructor() : FavoriteTagsNavigator {

    override fun openFavoriteTags(activity: Activity, isDraggable: Boolean) {
        // The mode is always SAVED_MODE here; only isDraggable comes from the caller and is handed
        // to the fragment unchanged.
        val fragment = FavoriteTagsFragment.newInstance(FavoriteTagsMode.SAVED_MODE, isDraggable)
        activity.startActivity(
            ContainerActivity.createIntent(
                activity,
                R.string.favourites_title,
                fragment,
            )
        )
    }
}
