/*
 * Shows one drawer entry for the configured main tournament, or none while TournamentsManager has
 * no tournament for that id. The constructor loads the tournament and then reloads it on the main
 * thread after each change signal, telling the sidebar to refresh. If sportMainTournamentId is
 * zero or less, nothing is loaded or subscribed, so the count stays 0. Choosing the entry opens
 * the tournament's tag details screen.
 */
package ru.pelrorex.etalon_sport.sidebar.main_tournament

import android.content.Context
import android.os.Bundle

import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import io.reactivex.android.schedulers.AndroidSchedulers

import ru.pelrorex.cache.TournamentsManager
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.match.legacy.ui.sidebar.TagDrawerItem
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.storage.model.tournament.Tournament

class SportMainTournamentSidebarAdapter(
        sidebarItemConfig: SidebarItemConfig,
        private val config: SportEtalonConfig,
        private val tournamentsManager: TournamentsManager,
        private val router: IRouter
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Null until loaded, or when the manager has no tournament for the id; getItemsCount uses this
     * to hide the entry.
     */
    private var tournament: Tournament? = null

    init {
        if (config.sportMainTournamentId > 0) {
            loadTournament()
            // Each emission fetches the tournament again by id, so one added or removed later
            // shows or hides after notifyDataSetChange.
            tournamentsManager.tournamentsChangeSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        loadTournament()
                        notifyDataSetChange()
                    }
        }
    }

    private fun loadTournament() {
        tournament = tournamentsManager.getTournamentById(config.sportMainTournamentId)
    }

    // 4 is the tournament favorite type
    override fun getItemForPosition(context: Context, position: Int, itemType: Int): AbstractDrawerItem<*, *> =
            TagDrawerItem(4)
                    .withSelectable(false)
                    .withName(tournamentName)
                    .withIcon(ImageHolder(tournament!!.logo))

    /**
     * Only position 0 can exist, which is why getPositionById and getItemType return 0 for any
     * input.
     */
    override fun getItemsCount(): Int =
            if (tournament != null) 1 else 0

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        val context = router.context
        // Opens the screen by config.sportMainTournamentTagId, not by the loaded tournament, and
        // then returns false.
        router.startActivity(
                TagDetailsActivity.createTournamentIntent(
                        context, config.sportMainTournamentTagId, true)
        )
        return false
    }

    override fun onSidebarItemChosenById(itemId: Long): Boolean {
        return onSidebarItemChosen(getPositionById(itemId), null)
    }

    override fun getPositionById(itemId: Long): Int {
        return 0
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    /**
     * A non-empty configured name wins; otherwise tournament must be non-null, which holds while
     * getItemsCount returns 1.
     */
    private val tournamentName: String
        get() = if (!config.sportMainTournamentName.isNullOrEmpty()) {
            config.sportMainTournamentName
        } else {
            tournament!!.name
        }

}
