/*
 * Shows two teams' matches against each other in a calendar-style list, built on CalendarAdapter.
 * The list holds a row with both teams, a stats row with wins and draws, progress rows and banner
 * ads. This adapter is handed a ready view for each new holder and the Item for each bind. Both
 * the holder creation and the bind switch on the view type and throw IllegalArgumentException for
 * anything else, so the two switches must stay in step. Taps on a team are reported by tag id
 * through Callback, and reset empties the list so it can be filled again.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.match

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.ads.framework.banner.BannerAdHolder
import ru.pelrorex.modules.ads.framework.banner.BannerAdItem
import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.ui.adapters.CalendarAdapter
import ru.pelrorex.modules.match.legacy.ui.items.ProgressItem
import ru.pelrorex.modules.match.legacy.ui.items.match.TeamsItem
import ru.pelrorex.modules.match.legacy.ui.items.match.TeamsStatItem
import ru.pelrorex.modules.match.legacy.ui.view.NewTeamView
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchResultView
import ru.pelrorex.modules.utils.ui.Views

/**
 * The callback goes both to the base class and to each teams row, and the image loader is handed
 * to each teams row's two team views.
 */
class TeamsMatchesAdapter(
        context: Context, private val callback: Callback,
        private val imageLoader: ImageLoader,
        private val lifecycle: Lifecycle
) : CalendarAdapter(context, callback) {

    /**
     * ProgressItem rows need nothing beyond their layout, so a plain SimpleViewHolder is enough.
     */
    override fun onCreateViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TeamsItem.VIEW_TYPE -> TeamsViewHolder(view, callback, imageLoader)
            TeamsStatItem.VIEW_TYPE -> TeamsStatViewHolder(view)
            ProgressItem.VIEW_TYPE -> SimpleViewHolder(view)
            BannerAdItem.VIEW_TYPE -> {
                BannerAdHolder(view)
            }
            else -> throw IllegalArgumentException("Unsupported viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Item) {
        when (item.viewType) {
            TeamsItem.VIEW_TYPE -> {
                (holder as TeamsViewHolder).bind(item as TeamsItem)
            }
            TeamsStatItem.VIEW_TYPE -> {
                val statHolder = holder as TeamsStatViewHolder
                item as TeamsStatItem

                // Counts are written on every bind because the holder may be reused for another
                // item.
                statHolder.firstTeamWinsView.setValue(item.firstTeamWins)
                statHolder.secondTeamWinsView.setValue(item.secondTeamWins)
                statHolder.drawsView.setValue(item.draws)

                // Only the sign of the difference matters: with 5 wins against 3 it is 2, so the
                // first team's view is selected; with 3 against 5 the second team's is. On equal
                // counts this code touches neither view.
                val wins = item.firstTeamWins - item.secondTeamWins
                when {
                    wins > 0 -> statHolder.firstTeamWinsView.setSelected(true)
                    wins < 0 -> statHolder.secondTeamWinsView.setSelected(true)
                }

                statHolder.firstMatchTimeView.text = item.firstMatchTime
            }
            ProgressItem.VIEW_TYPE -> {
                // do nothing
            }
            BannerAdItem.VIEW_TYPE -> {
                (holder as BannerAdHolder).bindData(item as BannerAdItem)
            }
            else -> throw IllegalArgumentException("Unsupported viewType: ${item.viewType}")
        }
    }

    private class TeamsViewHolder(
            view: View,
            private val callback: Callback,
            imageLoader: ImageLoader
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {

        /**
         * Set on each bind so onClick knows which teams the row currently shows; it stays null
         * until the first bind.
         */
        private var item: TeamsItem? = null

        private val homeTeam: NewTeamView = Views.find(view, R.id.home_team) as NewTeamView
        private val guestTeam: NewTeamView = Views.find(view, R.id.guest_team) as NewTeamView

        /**
         * Loader and listeners are attached once, at creation. The holder itself is the listener
         * and reads the current item at click time.
         */
        init {
            homeTeam.setImageLoader(imageLoader)
            guestTeam.setImageLoader(imageLoader)

            homeTeam.setOnClickListener(this)
            guestTeam.setOnClickListener(this)
        }

        internal fun bind(item: TeamsItem) {
            this.item = item
            homeTeam.scatter(item.homeTeam, true, false, false)
            guestTeam.scatter(item.guestTeam, true, false, false)
        }

        override fun onClick(view: View) {
            // Identity check: a tap on homeTeam reports the home team, and any other tapped view
            // reports the guest team. The !! assumes the row was bound before it could be clicked.
            val team = if (view === homeTeam) item!!.homeTeam else item!!.guestTeam
            callback.onTeamClick(team.tagId)
        }
    }

    private class TeamsStatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * onBindViewHolder reads these fields directly, and each cast assumes the stat layout has
         * a view of that type at that id.
         */
        val firstTeamWinsView: MatchResultView = Views.find(view, R.id.matches_stat_first_team_wins) as MatchResultView
        val secondTeamWinsView: MatchResultView = Views.find(view, R.id.matches_stat_second_team_wins) as MatchResultView
        val drawsView: MatchResultView = Views.find(view, R.id.matches_stat_draws) as MatchResultView
        val firstMatchTimeView: TextView = Views.find(view, R.id.matches_stat_first_match_time) as TextView

        /**
         * The titles are fixed text, so they are set once here rather than on each bind.
         */
        init {
            firstTeamWinsView.setTitle(R.string.wins)
            secondTeamWinsView.setTitle(R.string.wins)
            drawsView.setTitle(R.string.draws)
        }
    }

    /**
     * Drops all list items, then calls setHeaderItems with no arguments.
     */
    fun reset() {
        setItems(emptyList())
        setHeaderItems()
    }

    /**
     * Adds team taps to the calendar callbacks; tagId is read from the team that was tapped in the
     * bound TeamsItem.
     */
    interface Callback : CalendarAdapter.Callback {
        fun onTeamClick(tagId: Long)
    }
}
