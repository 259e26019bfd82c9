/*
 * Binds a tournament table list to a RecyclerView by each item's view type. onCreateViewHolder
 * inflates the view type itself as a layout and picks a holder class, and onBindViewHolder
 * switches on the same value to a typed bind. Unlisted types get a plain holder whose binding is
 * left to the Callback. setHighlightTeams stores two team ids that every later team-row bind
 * receives.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.tournament

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ads.BannerAdHolder
import ru.pelrorex.modules.core.ads.DfpBannerItem
import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.ui.adapters.base.TableAdapter
import ru.pelrorex.modules.match.legacy.ui.holders.LegendViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.SectionViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.table.TournamentTeamRow
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchTournamentItem
import ru.pelrorex.modules.match.legacy.ui.items.table.TournamentHeaderItem
import ru.pelrorex.modules.match.legacy.ui.items.table.TournamentTeamItem
import ru.pelrorex.modules.utils.ui.Views

class TournamentTableAdapter(
        private val callback: Callback,
        private val imageLoader: ImageLoader,
        private val lifecycle: Lifecycle
) : TableAdapter() {
    /**
     * Zero until setHighlightTeams runs; passed unchanged to each team row bind.
     */
    private var homeTeamId: Long = 0L
    private var guestTeamId: Long = 0L

    init {
        // With stable ids off, RecyclerView tracks items by position, not by getItemId.
        setHasStableIds(false)
    }

    private fun bind(holder: TournamentViewHolder, item: MatchTournamentItem) {
        imageLoader.loadTournamentLogo(item.logoUrl, holder.logoImage)
        holder.nameText.text = item.name
    }

    private fun bind(holder: TournamentTeamRow, item: TournamentTeamItem) {
        holder.bind(item, homeTeamId, guestTeamId)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val viewType = item.viewType

        // Each cast relies on onCreateViewHolder having built the matching holder for the same
        // view type; a mismatch throws ClassCastException.
        when {
            viewType == TournamentTeamItem.VIEW_TYPE -> bind(holder as TournamentTeamRow, item as TournamentTeamItem)
            viewType == TournamentHeaderItem.VIEW_TYPE -> bind(holder as SectionViewHolder, item as TournamentHeaderItem)
            viewType == MatchTournamentItem.VIEW_TYPE -> bind(holder as TournamentViewHolder, item as MatchTournamentItem)
            viewType == LegacyLegendItem.VIEW_TYPE -> bind(holder as LegendViewHolder, item)
            viewType == DfpBannerItem.VIEW_TYPE -> {
                val bannerHolder = holder as BannerAdHolder
                bannerHolder.bindData(item as DfpBannerItem)
            }
            else -> {
                // Any other view type was given a SimpleViewHolder, so the callback fills its
                // view.
                callback.bindHeader(holder.itemView, viewType)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type doubles as a layout resource id, so every item's viewType must name a real
        // layout; attachToRoot is false because RecyclerView adds the view itself.
        val view = inflater.inflate(viewType, parent, false)

        return when (viewType) {
            TournamentTeamItem.VIEW_TYPE -> TournamentTeamRow(view, callback, imageLoader)
            MatchTournamentItem.VIEW_TYPE -> TournamentViewHolder(view)
            LegacyLegendItem.VIEW_TYPE -> LegendViewHolder(view)
            TournamentHeaderItem.VIEW_TYPE -> SectionViewHolder(view)
            DfpBannerItem.VIEW_TYPE -> BannerAdHolder(view)
            else -> SimpleViewHolder(view)
        }
    }

    /**
     * Only stores the ids; rows already bound show the change after they are rebound.
     */
    fun setHighlightTeams(homeTeamId: Long, guestTeamId: Long) {
        this.homeTeamId = homeTeamId
        this.guestTeamId = guestTeamId
    }


    /**
     * Extends the team row callback, so one object serves team rows and unlisted headers.
     */
    interface Callback : TournamentTeamRow.Callback {
        fun bindHeader(view: View, viewType: Int)
    }

    /**
     * Looks up both views once at creation; the casts fail if the layout uses other view classes.
     */
    private class TournamentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val logoImage: ImageView = Views.find(itemView, R.id.match_tournament_icon) as ImageView
        internal val nameText: TextView = Views.find(itemView, R.id.match_tournament_name) as TextView
    }
}
