/*
 * Drives a RecyclerView list of a match line-up: player rows, team rows, section headers, a
 * legend, banner ads, and any other view type, which the caller binds through bindHeader. Each
 * item's viewType is used directly as the layout resource to inflate. onCreateViewHolder then
 * picks the holder class for that value, and onBindViewHolder switches on the item's viewType
 * again, casting both holder and item to the matching types. The two when blocks must therefore
 * list the same view types in matching groups, or a cast fails at bind time. One Callback carries
 * clicks and header binding out of the adapter.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.match

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.ads.framework.banner.BannerAdHolder
import ru.pelrorex.modules.ads.framework.banner.BannerAdItem
import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.ui.adapters.base.TableAdapter
import ru.pelrorex.modules.match.legacy.ui.holders.LegendViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.MatchSetUpTeamViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.PlayerViewHolder
import ru.pelrorex.modules.match.legacy.ui.holders.PlayerViewHolderBase
import ru.pelrorex.modules.match.legacy.ui.holders.SectionViewHolder
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchLineUpPlayerItem
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchLineUpSectionItem
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchLineUpTeamItem
import ru.pelrorex.modules.match.legacy.ui.items.table.TableSectionItem
import ru.pelrorex.modules.match.legacy.ui.view.assist.SectionStyle

/**
 * ctx is used only during construction, to build the header section style and the inflater; the
 * adapter does not keep the context itself.
 */
class MatchLineUpAdapter(ctx: Context, private val callback: Callback) : TableAdapter() {
    /**
     * Built once and applied to each section holder when it is created, not on every bind.
     */
    private val headerSectionStyle: SectionStyle = SectionStyle.buildHeaderSectionStyle(ctx)
    private val inflater: LayoutInflater = LayoutInflater.from(ctx)

    init {
        // Stable ids are off, so RecyclerView does not match rows by item id when the list
        // changes.
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a layout resource id: the layout is inflated before the holder is chosen, so
        // even the fallback SimpleViewHolder gets the right layout.
        val view = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            // All four sport-specific player layouts share one holder class; they differ only in
            // their layout.
            MatchLineUpPlayerItem.VIEW_TYPE_FOOTBALL,
            MatchLineUpPlayerItem.VIEW_TYPE_HOCKEY_GOALKEEPER,
            MatchLineUpPlayerItem.VIEW_TYPE_HOCKEY_PLAYER,
            MatchLineUpPlayerItem.VIEW_TYPE_BASKETBALL_PLAYER -> PlayerViewHolder(view, callback)
            MatchLineUpTeamItem.VIEW_TYPE -> MatchSetUpTeamViewHolder(view, callback)
            MatchLineUpSectionItem.VIEW_TYPE_FOOTBALL,
            MatchLineUpSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER,
            MatchLineUpSectionItem.VIEW_TYPE_HOCKEY_PLAYER,
            MatchLineUpSectionItem.VIEW_TYPE_BASKETBALL_PLAYER -> {
                // The style is applied once here, and a recycled section holder keeps it across
                // binds.
                val holder = SectionViewHolder(view)
                holder.apply(headerSectionStyle)
                holder
            }
            LegacyLegendItem.VIEW_TYPE -> LegendViewHolder(view)
            BannerAdItem.VIEW_TYPE -> {
                BannerAdHolder(view)
            }
            else -> SimpleViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item's viewType, not the holder's, drives the dispatch below.
        val item = getItem(position)

        when (item.viewType) {
            MatchLineUpPlayerItem.VIEW_TYPE_FOOTBALL,
            MatchLineUpPlayerItem.VIEW_TYPE_HOCKEY_GOALKEEPER,
            MatchLineUpPlayerItem.VIEW_TYPE_HOCKEY_PLAYER,
            MatchLineUpPlayerItem.VIEW_TYPE_BASKETBALL_PLAYER -> {
                // Both casts rely on onCreateViewHolder having built a PlayerViewHolder for the
                // same view type.
                bind(holder as PlayerViewHolder, item as MatchLineUpPlayerItem)
            }
            MatchLineUpTeamItem.VIEW_TYPE -> {
                bind(holder as MatchSetUpTeamViewHolder, item as MatchLineUpTeamItem)
            }
            MatchLineUpSectionItem.VIEW_TYPE_FOOTBALL,
            MatchLineUpSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER,
            MatchLineUpSectionItem.VIEW_TYPE_HOCKEY_PLAYER,
            MatchLineUpSectionItem.VIEW_TYPE_BASKETBALL_PLAYER -> {
                // Section items are bound as TableSectionItem, so each section view type must be
                // backed by an item of that type.
                bind(holder as SectionViewHolder, item as TableSectionItem)
            }
            LegacyLegendItem.VIEW_TYPE -> {
                // The legend item is passed uncast to the bind overload that takes a
                // LegendViewHolder.
                bind(holder as LegendViewHolder, item)
            }
            BannerAdItem.VIEW_TYPE -> {
                (holder as BannerAdHolder).bindData(item as BannerAdItem)
            }
            else -> {
                // Types not listed above got a SimpleViewHolder with their inflated layout, and
                // the callback fills that layout from the raw view and its view type.
                callback.bindHeader(holder.itemView, item.viewType)
            }
        }
    }

    /**
     * Rows alternate backgrounds: isOdd rows use bg_item_player_odd and the rest use
     * item_list_selector.
     */
    private fun bind(holder: PlayerViewHolder, item: MatchLineUpPlayerItem) {
        holder.bind(item)
        when {
            // Both branches set a background, so a recycled holder never keeps the stripe from its
            // previous row.
            item.isOdd -> holder.itemView.setBackgroundResource(R.drawable.bg_item_player_odd)
            else -> holder.itemView.setBackgroundResource(R.drawable.item_list_selector)
        }
    }

    private fun bind(holder: MatchSetUpTeamViewHolder, item: MatchLineUpTeamItem) {
        holder.bind(item)
    }

    /**
     * One object handles player callbacks, team row callbacks and header binding, so one
     * implementation serves this adapter and every holder it creates.
     */
    interface Callback : PlayerViewHolderBase.Callback, MatchSetUpTeamViewHolder.Callback {
        fun bindHeader(view: View, viewType: Int)
    }
}
