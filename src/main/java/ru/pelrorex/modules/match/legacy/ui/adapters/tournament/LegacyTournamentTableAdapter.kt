/*
 * Shows a tournament standings table in a RecyclerView: team rows, section headers, a tournament
 * title, a legend and banner ads. onCreateViewHolder picks a holder class by view type, and
 * onBindViewHolder casts the item and holder for the same type and fills them. The home and guest
 * ids set through setHighlightTeams are kept as adapter state and passed to every team row as it
 * binds. View types with no match here get a plain holder, and the Callback binds them by view
 * type.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.tournament

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.ads.framework.banner.BannerAdHolder
import ru.pelrorex.modules.ads.framework.banner.BannerAdItem
import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadTournamentLogo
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

class LegacyTournamentTableAdapter(

    private val callback: Callback,

    private val imageLoader: ImageLoader,

    private val lifecycle: Lifecycle,

) : TableAdapter() {

    /**
     * Home and guest ids handed to each TournamentTeamRow at bind time; both are 0 until
     * setHighlightTeams is called.
     */
    private var homeTeamId = 0L
    private var guestTeamId = 0L

    init {
        setHasStableIds(false)
    }

    /**
     * Only stores the ids and does not notify the adapter, so rows already on screen keep their
     * old highlighting until they are bound again.
     */
    fun setHighlightTeams(homeTeamId: Long, guestTeamId: Long) {
        this.homeTeamId = homeTeamId
        this.guestTeamId = guestTeamId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is used directly as the layout resource to inflate, so every item's
        // VIEW_TYPE must be a layout id.
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            TournamentTeamItem.VIEW_TYPE -> TournamentTeamRow(itemView, callback, imageLoader)
            MatchTournamentItem.VIEW_TYPE -> TournamentViewHolder(itemView)
            LegacyLegendItem.VIEW_TYPE -> LegendViewHolder(itemView)
            TournamentHeaderItem.VIEW_TYPE -> SectionViewHolder(itemView)
            BannerAdItem.VIEW_TYPE -> BannerAdHolder(itemView)
            else -> SimpleViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch must agree with onCreateViewHolder: the holder cast only succeeds if both
        // methods map that view type to the same holder class.
        when (item.viewType) {
            TournamentTeamItem.VIEW_TYPE -> bind(holder as TournamentTeamRow, item as TournamentTeamItem)
            TournamentHeaderItem.VIEW_TYPE -> bind(holder as SectionViewHolder, item as TournamentHeaderItem)
            MatchTournamentItem.VIEW_TYPE -> bind(holder as TournamentViewHolder, item as MatchTournamentItem)
            LegacyLegendItem.VIEW_TYPE -> bind(holder as LegendViewHolder, item)
            BannerAdItem.VIEW_TYPE -> (holder as BannerAdHolder).bindData(item as BannerAdItem)
            else -> callback.bindHeader(holder.itemView, item.viewType)
        }
    }

    private fun bind(holder: TournamentTeamRow, item: TournamentTeamItem) {
        holder.bind(item, homeTeamId, guestTeamId)
    }

    private fun bind(holder: TournamentViewHolder, item: MatchTournamentItem) {
        imageLoader.loadTournamentLogo(item.logoUrl, holder.logoImage)
        holder.nameText.text = item.name
    }

    /**
     * Holds the logo and name views of the tournament title row, looked up once when the holder is
     * created.
     */
    private class TournamentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val logoImage = Views.find<ImageView>(itemView, R.id.match_tournament_icon)
        internal val nameText = Views.find<TextView>(itemView, R.id.match_tournament_name)
    }

    /**
     * Extends the team row callback, so one object serves both the team rows and the binding of
     * unlisted header types.
     */
    interface Callback : TournamentTeamRow.Callback {
        fun bindHeader(view: View, viewType: Int)
    }
}
