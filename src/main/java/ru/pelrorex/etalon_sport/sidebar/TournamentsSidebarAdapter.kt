/*
 * Lists the sidebar tournaments from TournamentsManager, followed by one more entry that opens a
 * screen hosting SidebarTournamentsFragment. The list is read at construction and read again on
 * each emission of the manager's change flow, which then calls notifyDataSetChange. Positions 0 to
 * size-1 are tournaments and position size is the more button, so getItemType, getItemForPosition
 * and onSidebarItemChosen all follow that index rule. Tapping a tournament opens its tag details.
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
import ru.pelrorex.etalon_sport.ui.fragments.SidebarTournamentsFragment
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.sidebar.SidebarGroupMoreButtonDrawerItem
import ru.pelrorex.modules.match.legacy.ui.sidebar.TagDrawerItem
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.storage.model.tournament.Tournament

class TournamentsSidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    @Assisted coroutineScope: CoroutineScope,
    private val router: MainRouter,
    tournamentsManager: TournamentsManager
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Replaced as a whole on each reload. Its size decides where the more button sits.
     */
    private var tournaments: List<Tournament>? = null

    init {
        loadTournaments(tournamentsManager)

        // Runs in the assisted coroutineScope. Reloading before notifyDataSetChange makes the
        // rebuild read the new list.
        tournamentsManager.getTournamentsChangeFlow().onEach {
            loadTournaments(tournamentsManager)
            notifyDataSetChange()
        }.launchIn(coroutineScope)
    }

    // The position right after the last tournament holds the "more" button (type -2)
    override fun getItemType(position: Int): Int {
        return if (position == tournaments!!.size) {
            -2
        } else {
            0
        }
    }

    override fun getItemForPosition(
        context: Context,
        position: Int,
        type: Int
    ): AbstractDrawerItem<*, *> {
        return if (type == -2) {
            buildMoreItem()
        } else {
            // For example, with three tournaments, positions 0 to 2 build tournament rows and
            // position 3 arrives with type -2.
            buildTournamentDrawerItem(tournaments!![position])
        }
    }

    /**
     * Adds one slot for the more button, so an empty list still gives a count of 1 that shows only
     * that button.
     */
    override fun getItemsCount(): Int = tournaments!!.size + 1

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        // The type is worked out again from the position, with the same size comparison as
        // getItemType, because no type is passed in here.
        return if (getItemType(position) == -2) {
            showFavoriesScreen()
            false
        } else {
            showTournamentsActivity(tournaments!![position].id)
            true
        }
    }

    /**
     * Ids are not mapped to positions here, so choosing by id opens nothing.
     */
    override fun onSidebarItemChosenById(id: Long): Boolean {
        return false
    }

    private fun loadTournaments(tournamentsManager: TournamentsManager) {
        tournaments = tournamentsManager.getSidebarTournaments(Int.MAX_VALUE)
    }

    private fun showTournamentsActivity(tournamentId: Long) {
        val intent = TagDetailsActivity.createTournamentIntent(router.context, tournamentId, false)
        router.startActivity(intent)
    }

    private fun showFavoriesScreen() {
        val intent = ContainerActivity.createIntent(
            router.context,
            2131953508,
            SidebarTournamentsFragment.newInstance()
        )
        router.startActivity(intent)
    }

    private fun buildMoreItem(): AbstractDrawerItem<*, *> {
        return SidebarGroupMoreButtonDrawerItem().withSelectable(false)
            .withName(2131953367)
            .withIcon(2131231758)
    }

    private fun buildTournamentDrawerItem(tournament: Tournament): AbstractDrawerItem<*, *> {
        // Each tournament row takes its own name and logo, unlike the more button, which has a
        // fixed label and icon.
        return TagDrawerItem(4)
            .withName(tournament.name)
            .withSelectable(false)
            .withIcon(ImageHolder(tournament.logo))
    }

    @AssistedFactory
    interface Factory : ISidebarItemAdapterFactory {
        override fun build(itemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): TournamentsSidebarAdapter
    }

    companion object

}
