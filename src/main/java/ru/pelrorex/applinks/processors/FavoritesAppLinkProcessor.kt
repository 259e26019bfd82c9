/*
 * Handles app links whose host is "favourites" by opening the main screen on the favourite tags
 * runner, in edit or saved mode. If the configured app type has no favorites, process returns the
 * empty intent instead.
 */
package ru.pelrorex.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.match.favourites.presentation.FavoriteTagsMode
import ru.pelrorex.runners.sidebar.FavouritesSidebarAdapter

class FavoritesAppLinkProcessor @Inject constructor(
    private val appConfig: ApplicationConfig
) : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean {
        return appLink.uri.host == "favourites"
    }

    override fun process(appLink: AppLink, context: Context): Intent {
        if (!ApplicationConfig.isApplicationTypeWithFavorites(appConfig)) {
            return AppLinkProcessor.EMPTY_INTENT
        }

        // Only a first path segment of exactly "edit_mode" selects edit mode; a link with no path
        // gives null here and opens saved mode.
        val editMode = appLink.uri.pathSegments.getOrNull(0) == "edit_mode"

        // The mode goes through a static field on the sidebar adapter, not the intent, so it must
        // be set before the screen opens.
        FavouritesSidebarAdapter.modeToOpen = if (editMode) FavoriteTagsMode.EDIT_MODE else FavoriteTagsMode.SAVED_MODE
        return MainActivity.createIntent(context, "favourite_tags").apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
