/*
 * Shows one sidebar entry for the user's favorite team, or a generic entry when none is set. The
 * favTeam field is filled asynchronously in coroutineScope, first at construction and again
 * whenever the favorite-tags manager reports an added tag. Each load ends with notifyDataSetChange
 * so the drawer rebuilds its item. getItemForPosition and onSidebarItemChosen both read that
 * field, so the label shown and the screen opened on tap switch together between the team and the
 * fallback.
 */
package ru.pelrorex.runners.sidebar

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.ui.activities.TourTeamsActivity
import ru.pelrorex.modules.core.util.MyFavTeam
import ru.pelrorex.modules.match.legacy.ui.sidebar.TagDrawerItem
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.storage.model.match.Favorite

class FavTeamSidebarAdapter(
    private val router: IRouter,
    private val favTagManager: FavoriteTagsManager,
    config : SidebarItemConfig,
    private val myFavTeam: MyFavTeam,
    private val coroutineScope: CoroutineScope,
) : SidebarAdapter(config) {

    /**
     * Null before the first load finishes and whenever no valid favorite tag exists; written only
     * inside loadFavTeam's coroutine.
     */
    private var favTeam: Favorite? = null

    init {
        loadFavTeam()
        favTagManager.changes.onEach {
            // Only batches that contain an addition trigger a reload, so a batch made only of
            // removals leaves the current entry as it is.
            if (it.changes.any { it.isAdded }) {
                loadFavTeam()
            }
        }.launchIn(coroutineScope)
    }

    private fun loadFavTeam() {
        coroutineScope.launch {
            val favTeamTagId = myFavTeam.tagId
            // A tag id of zero or below means no favorite team is chosen, so the field is cleared
            // and the drawer falls back to the generic entry.
            if (favTeamTagId <= 0) {
                favTeam = null
                notifyDataSetChange()
                return@launch
            }
            val tag = favTagManager.getTag(favTeamTagId)
            // Only keep a tag that has an id, a name and a parseable image url
            favTeam = tag?.takeIf { tag ->
                tag.tagId != 0L &&
                !tag.imageUrl.isNullOrEmpty() &&
                !tag.name.isNullOrEmpty() &&
                runCatching { tag.imageUrl?.let(Uri::parse) }.isSuccess
            }
            notifyDataSetChange()
        }
    }

    override fun getItemForPosition(context: Context, position: Int, itemViewType: Int): AbstractDrawerItem<*, *> {
        // Copied to a local so the null check smart-casts, since the property itself is reassigned
        // from the coroutine.
        val favTeam = favTeam

        return if (favTeam == null)
            TagDrawerItem(1)
                .withSelectable(false)
                .withIcon(R.drawable.ic_news)
                .withSelectedTextColorRes(R.color.second_pressed_color)
                .withName(context.getString(R.string.most_useful))
        else
            TagDrawerItem(1)
                .withIdentifier(favTeam.tagId)
                .withSelectable(false)
                .withIcon(favTeam.imageUrl)
                .withSelectedTextColorRes(R.color.second_pressed_color)
                .withName(favTeam.name)

    }

    override fun getCount(): Int {
        return itemsCount
    }

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        val favTeam = this.favTeam
        if (favTeam == null)
            // With no team, tapping opens the team list; with a team, it opens that team's details
            // screen.
            router.startActivity(
                Intent(router.getContext(), TourTeamsActivity::class.java)
            )
        else
            router.context.startActivity(
                TagDetailsActivity.createTeamIntent(
                    router.context,
                    favTeam.tagId
                )
            )
        return false
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun getItemsCount(): Int {
        return 1
    }

    override fun onSidebarItemChosenById(id: Long): Boolean {
        return false
    }
}
