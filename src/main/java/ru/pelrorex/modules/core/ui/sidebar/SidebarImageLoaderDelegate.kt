/*
 * Routes drawer image requests to the image loader by tag, each known tag picking its own loading
 * variant, and reports whether the tag was handled.
 */
package ru.pelrorex.modules.core.ui.sidebar

import android.net.Uri
import android.widget.ImageView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadSmallPlayerLogo
import ru.pelrorex.modules.core.ui.util.loadTeamLogo
import ru.pelrorex.modules.core.ui.util.loadTournamentLogo

class SidebarImageLoaderDelegate(
        private val imageLoader: dagger.Lazy<ImageLoader>
) : ISidebarImageLoaderDelegate {

    override fun loadImage(tag: String, uri: Uri, imageView: ImageView): Boolean {
        // Any other tag returns false without touching the view, and the lazily provided loader is
        // only obtained once a tag matches.
        when (tag) {
            "profile" -> imageLoader.get().load(uri.toString(), imageView, R.drawable.ic_avatar_default_2)
            "team_tag" -> imageLoader.get().loadTeamLogo(uri.toString(), imageView)
            "player_tag" -> imageLoader.get().loadSmallPlayerLogo(uri.toString(), imageView)
            "tournament_tag" -> imageLoader.get().loadTournamentLogo(uri.toString(), imageView)
            "other_tag" -> imageLoader.get().loadTagLogo(uri.toString(), imageView)
            else -> return false
        }
        return true
    }

    companion object

}
