/*
 * Picks an ImageLoader method from the sidebar item's tag string. The four known tags each get
 * their own loader, and all but the player tag pass the uri as a string.
 */
package ru.pelrorex.modules.match.legacy.config.sidebar

import android.net.Uri
import android.widget.ImageView

import ru.pelrorex.modules.core.ui.sidebar.ISidebarImageLoaderDelegate
import ru.pelrorex.modules.core.ui.util.ImageLoader

class TagTeamSidebarImageLoaderDelegate(private val imageLoader: ImageLoader) : ISidebarImageLoaderDelegate {
    override fun loadImage(tag: String, uri: Uri, imageView: ImageView): Boolean {
        when (tag) {
            "team_tag" -> imageLoader.loadTeamLogo(uri.toString(), imageView)
            "player_tag" -> imageLoader.loadSmallPlayerLogo(uri, imageView)
            "tournament_tag" -> imageLoader.loadTournamentLogo(uri.toString(), imageView)
            "other_tag" -> imageLoader.loadTagLogo(uri.toString(), imageView)
            else -> return false
        }
        // Reached only for the four known tags, since any other tag returns false above without
        // loading.
        return true
    }

    companion object
}
