/*
 * Shows at most one sidebar entry, for the tournament chosen by config.sportMainTournamentId, and
 * opens tag details when it is tapped. Nothing is loaded or observed unless that id is positive,
 * so with an id of 0 or below getItemsCount stays 0. Otherwise the tournament is read from
 * TournamentsManager at construction and read again on each emission of its change flow, after
 * which notifyDataSetChange asks the sidebar to rebuild. The label prefers a configured name over
 * the tournament's own name.
 */
package ru.pelrorex.etalon_sport.sidebar

import android.content.Context
import android.os.Bundle

import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.cache.TournamentsManager
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.match.legacy.ui.sidebar.TagDrawerItem
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.storage.model.tournament.Tournament

class SportMainTournamentSidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    @Assisted coroutineScope: CoroutineScope,
    private val config: SportEtalonConfig,
    private val tournamentsManager: TournamentsManager,
    private val router: MainRouter
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Stays null until loadTournament finds a match. It decides getItemsCount and is replaced on
     * each change emission.
     */
    private var tournament: Tournament? = null

    init {
        if (config.sportMainTournamentId > 0) {
            loadTournament()

            // The collector runs in the assisted coroutineScope, so it stops when that scope is
            // cancelled. The reload comes before notifyDataSetChange so that the rebuild reads the
            // new tournament.
            tournamentsManager.getTournamentsChangeFlow().onEach {
                loadTournament()
                notifyDataSetChange()
            }.launchIn(coroutineScope)
        }
    }

    override fun getItemType(position: Int): Int = 0

    override fun getItemForPosition(
        context: Context,
        position: Int,
        type: Int
    ): AbstractDrawerItem<*, *> {
        // The tournament!! here expects to be reached only for positions below getItemsCount,
        // which is 1 only while tournament is non-null.
        return TagDrawerItem(4)
            .withSelectable(false)
            .withName(getTournamentName())
            .withIcon(ImageHolder(tournament!!.logo))
    }

    override fun getItemsCount(): Int {
        return if (tournament != null) 1 else 0
    }

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        // The tap opens sportMainTournamentTagId. This is a separate setting from
        // sportMainTournamentId, which is used only for loading.
        val intent = TagDetailsActivity.createTournamentIntent(
            router.context,
            config.sportMainTournamentTagId,
            true
        )
        router.startActivity(intent)
        return false
    }

    override fun onSidebarItemChosenById(id: Long): Boolean {
        return onSidebarItemChosen(getPositionById(id), null)
    }

    /**
     * With a single entry, every id resolves to position 0.
     */
    override fun getPositionById(id: Long): Int = 0

    private fun loadTournament() {
        tournament = tournamentsManager.getTournamentById(config.sportMainTournamentId)
    }

    private fun getTournamentName(): String {
        // A null or empty configured name falls back to tournament?.name. When no tournament is
        // loaded, that falls back in turn to an empty string.
        val modifiedName = config.sportMainTournamentName
        if (modifiedName.isNullOrEmpty()) {
            return tournament?.name.orEmpty()
        }

        return modifiedName
    }

    @AssistedFactory
    interface Factory : ISidebarItemAdapterFactory {
        override fun build(itemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): SportMainTournamentSidebarAdapter
    }

    companion object
}
