/*
 * Shows one sidebar entry for a tag fetched from TagRepository, and opens that tag's details when
 * it is tapped. The entry exists only when isSidebarTagEnabled is set in the World Cup remote
 * config. The fetch runs once, asynchronously in the given scope, and calls notifyDataSetChange
 * afterwards. The entry therefore appears only once tag is set, and getItemsCount is 0 until then.
 */
package ru.pelrorex.etalon_sport.sidebar

import android.content.Context
import android.os.Bundle

import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.api.model.TagInfo
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.match.legacy.ui.sidebar.TagDrawerItem
import ru.pelrorex.modules.match.repository.TagRepository
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import ru.pelrorex.modules.worldcup.config.remoteconfig.WorldCupRemoteConfig

class TagSidebarAdapter(
    sidebarItemConfig: SidebarItemConfig,
    private val tagRepository: TagRepository,
    private val router: IRouter,
    private val coroutineScope: CoroutineScope,
    worldCupRemoteConfig: WorldCupRemoteConfig
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Stays null if the feature is off or the fetch throws, which leaves the sidebar with no
     * entry.
     */
    private var tag: TagInfo? = null

    init {
        if (worldCupRemoteConfig.isSidebarTagEnabled) {
            loadTag()
        }

    }

    override fun getItemType(position: Int): Int = 0

    override fun getItemForPosition(
        context: Context,
        position: Int,
        type: Int
    ): AbstractDrawerItem<*, *> {
        return TagDrawerItem(5)
            .withName(tag?.name)
            .withSelectable(false)
            .withIcon(tag?.bigLogo)
    }

    override fun getItemsCount(): Int {
        return if (tag != null) 1 else 0
    }

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        // Uses the loaded tag's own tagId, so it depends on tag having been set before the tap.
        val intent = TagDetailsActivity.createTournamentIntent(router.context, tag!!.tagId, true)
        router.startActivity(intent)
        return false
    }

    override fun onSidebarItemChosenById(id: Long): Boolean {
        return onSidebarItemChosen(getPositionById(id), null)
    }

    override fun getPositionById(id: Long): Int = 0

    private fun loadTag() {
        // logExceptionHandler is the coroutine's exception handler. If getTag throws, the rest of
        // the block, including notifyDataSetChange, is skipped.
        coroutineScope.launch(logExceptionHandler) {
            tag = tagRepository.getTag(6479349L)

            notifyDataSetChange()
        }
    }

}
