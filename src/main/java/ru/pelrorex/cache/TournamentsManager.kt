/*
 * Downloads tournaments at most once per day, flags the popular ones, stores them through DBFlow,
 * and builds sidebar lists from the stored rows. loadTournaments fetches the full and popular
 * lists in parallel, merges them with markPopular, saves them on the IO dispatcher, seeds the
 * sidebar selection on the first successful load, and then records the download time. The read
 * methods query the database directly and treat prefs.sidebarTournaments as the set of selected
 * ids. The injected fields are filled in init, so they are ready once construction finishes.
 */
package ru.pelrorex.cache

import android.content.Context
import com.raizlabs.android.dbflow.sql.language.Select
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import ru.pelrorex.di.components.AppComponent
import ru.pelrorex.etalon_sport.ui.items.SectionItem
import ru.pelrorex.etalon_sport.ui.items.SidebarTournamentItem
import ru.pelrorex.modules.core.api.services.CoreApi
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.storage.model.tournament.Tournament
import ru.pelrorex.modules.storage.model.tournament.Tournament_Table
import timber.log.Timber

class TournamentsManager(injector: Injector) {
    @Inject lateinit var api: CoreApi
    @Inject lateinit var prefs: AppPreferences
    @Inject lateinit var config: SportEtalonConfig
    @Inject lateinit var ctx: Context

    /**
     * With replay 0 and one extra slot using DROP_OLDEST, tryEmit never suspends. An emission made
     * while no collector is subscribed is not replayed to later collectors.
     */
    private val tournamentsChangeFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        (injector.component() as AppComponent).inject(this)
    }

    fun getTournamentsChangeFlow(): MutableSharedFlow<Boolean> {
        return tournamentsChangeFlow
    }

    private fun getSportIdForTournaments(): Long {
        // Kazakhstan configurations reuse the football tournament list; every other configuration
        // uses its own sport id.
        return if (Categories.isKazakhstan(config.sportId)) Categories.FOOTBALL.id else config.sportId
    }

    suspend fun loadTournaments(): List<Tournament>? {
        val lastTournamentsDownloadTime = prefs.adapter.get(LAST_TOURNAMENTS_DOWNLOAD_TIME_KEY, 0L)
        val currentTime = Calendar.getInstance().timeInMillis

        // The stored time defaults to 0, so the first call always fetches. If the last download
        // was 23 hours ago, the difference is below DAY_MS, nothing is fetched, and the method
        // returns null while callers read the database instead.
        if (currentTime - lastTournamentsDownloadTime >= DAY_MS) {
            // Both requests run concurrently inside this scope. If either one throws, the other is
            // cancelled and the exception propagates before the timestamp is written, so the next
            // call retries.
            return coroutineScope {
                val tournamentsAsync = async { api.getTournaments(getSportIdForTournaments()) }
                val popularTournamentsAsync = async { api.getPopularTournaments(getSportIdForTournaments()) }

                val markPopularResult = markPopular(tournamentsAsync.await().toMutableList(), popularTournamentsAsync.await())
                saveTournaments(markPopularResult)

                finishInit()
                prefs.adapter.put(LAST_TOURNAMENTS_DOWNLOAD_TIME_KEY, currentTime)
                markPopularResult
            }
        } else {
            Timber.d("Tournaments are already cached")
        }
        return null
    }

    /**
     * Guarded by a persisted flag, so only the first completed load replaces the sidebar selection
     * with config.customSidebarIds and notifies collectors. Later loads keep whatever selection
     * the user has made.
     */
    private fun finishInit() {
        val isTournamentsInitialized = prefs.adapter.get(IS_TOURNAMENTS_INITIALIZED_KEY, false)
        if (!isTournamentsInitialized) {
            val defaultIds = config.customSidebarIds
            prefs.sidebarTournaments = defaultIds.toList()
            tournamentsChangeFlow.tryEmit(true)
            prefs.adapter.put(IS_TOURNAMENTS_INITIALIZED_KEY, true)
        }
    }

    /**
     * Saves each row individually off the caller's thread.
     */
    private suspend fun saveTournaments(tournaments: List<Tournament>) = withContext(Dispatchers.IO) {
        for (t in tournaments) {
            t.save()
        }
    }

    // Replaces matching entries with the popular instances, moving them to the end of the list
    private fun markPopular(allTournaments: MutableList<Tournament>, popular: List<Tournament>): MutableList<Tournament> {
        // Matching uses Tournament equality, and popular entries missing from the full list are
        // dropped. For example, all [A, B, C] with popular [B] becomes [A, C, B], with B flagged.
        for (t in popular) {
            if (allTournaments.contains(t)) {
                allTournaments.remove(t)
                t.isPopular = true
                allTournaments.add(t)
            }
        }
        return allTournaments
    }

    fun getSidebarTournaments(limit: Int): List<Tournament> {
        // Returns the selected ids that have a stored row, highest priority first, with no more
        // than limit rows.
        return Select().from(Tournament::class.java).where(Tournament_Table.id.`in`(prefs.sidebarTournaments)).orderBy(Tournament_Table.priority.desc()).limit(limit).queryList()
    }

    fun getTournamentById(id: Long): Tournament? {
        // Returns null when no row has this id.
        return Select().from(Tournament::class.java).where(Tournament_Table.id.eq(id)).querySingle()
    }

    fun getTournamentItemsList(): List<Item> {
        // Each query returns separate objects. A popular tournament appears in both sections, so
        // both lists need marking.
        val checkedTournaments = Select().from(Tournament::class.java).where(Tournament_Table.id.`in`(prefs.sidebarTournaments)).queryList()
        val orderByPriority = Tournament_Table.priority.desc()
        val allTournaments = Select().from(Tournament::class.java).orderBy(orderByPriority).queryList()
        val popularTournaments = Select().from(Tournament::class.java).where(Tournament_Table.isPopular.eq(true)).orderBy(orderByPriority).queryList()
        markChecked(allTournaments, checkedTournaments)
        markChecked(popularTournaments, checkedTournaments)
        val popularSize = popularTournaments.size
        val allSize = allTournaments.size
        // The two extra slots are for the section headers; this value only sizes the list in
        // advance.
        val itemsSize = popularSize + allSize + 2
        val items: MutableList<Item> = ArrayList(itemsSize)
        val popularSection = SectionItem(ctx.getString(R.string.popular_tournament), false)
        items.add(popularSection)
        val popularItems = buildTournamentItems(popularTournaments)
        items.addAll(popularItems)
        val allSection = SectionItem(ctx.getString(R.string.all_tournaments), false)
        items.add(allSection)
        val allItems = buildTournamentItems(allTournaments)
        items.addAll(allItems)
        return items
    }

    private fun buildTournamentItems(tournaments: List<Tournament>): List<Item> {
        val itemsList: MutableList<Item> = ArrayList(tournaments.size)
        for (i in tournaments) {
            val item = SidebarTournamentItem(i)
            itemsList.add(item)
        }
        return itemsList
    }

    private fun markChecked(tournaments: MutableList<Tournament>, checked: MutableList<Tournament>) {
        // Only sets the flag, and only for entries found by equality in checked. The change stays
        // in memory and is not saved.
        for (t in tournaments) {
            if (checked.contains(t)) {
                t.isChecked = true
            }
        }
    }

    companion object {
        private const val LAST_TOURNAMENTS_DOWNLOAD_TIME_KEY = "cache_time_tournaments"
        /**
         * 86,400,000 ms, one day.
         */
        private const val DAY_MS = 1000L * 60L * 60L * 24L
        private const val IS_TOURNAMENTS_INITIALIZED_KEY = "pref_tournaments_initialized"
    }
}
