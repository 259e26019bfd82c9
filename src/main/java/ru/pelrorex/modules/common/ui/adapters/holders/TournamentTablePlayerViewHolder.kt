/*
 * Binds one ranked row of a tournament table to its views. bind copies place, name, flag label and
 * score into text views, draws flags through HolderExtensions, and passes logo loading and taps to
 * the Callback that the owner supplies. Colors are read once when the holder is built. Place then
 * picks top-three medal styling or a plain fallback, and team views appear only when a team logo
 * is present. Because holders are reused, every bind resets each styled view instead of only the
 * ones the current place needs.
 */
package ru.pelrorex.modules.common.ui.adapters.holders

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.auto_biathlon.databinding.ItemTournamentTablePlayerBinding
import ru.pelrorex.modules.common.ui.items.TournamentTablePlayerItem
import ru.pelrorex.modules.core.util.HolderExtensions

class TournamentTablePlayerViewHolder(
    private val binding: ItemTournamentTablePlayerBinding,
    private val callback: Callback
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Implemented by the holder's owner, so image loading and navigation stay outside the holder.
     */
    interface Callback {
        fun loadImageLogo(logo: String, view: ImageView)
        fun onItemTap(item: TournamentTablePlayerItem)
    }

    /**
     * Colors are resolved once per holder from itemView.context, so later binds do not query
     * resources again.
     */
    private val whiteColor = ContextCompat.getColor(itemView.context, R.color.white)
    private val blackColor = ContextCompat.getColor(itemView.context, R.color.black)

    private val goldMedalColor = ContextCompat.getColor(itemView.context, R.color.gold_medal)
    private val silverMedalColor = ContextCompat.getColor(itemView.context, R.color.silver_medal)
    private val bronzeMedalColor = ContextCompat.getColor(itemView.context, R.color.bronze_medal)

    private val goldMedalIcon = R.drawable.bg_medal_gold
    private val silverMedalIcon = R.drawable.bg_medal_silver
    private val bronzeMedalIcon = R.drawable.bg_medal_bronze

    private val goldCupIcon = R.drawable.ic_cup_gold
    private val silverCupIcon = R.drawable.ic_cup_silver
    private val bronzeCupIcon = R.drawable.ic_cup_bronze

    fun bind(item: TournamentTablePlayerItem) {
        binding.winMedal.text = "${item.place}"
        binding.winnerName.text = item.name
        binding.winnerFlagName.text = item.flagName
        binding.score.text = item.score

        // Both the player logo and the team logo below go through the same callback method, each
        // with its own target view.
        HolderExtensions.bindFlags(binding.winnerFlag, item.flagIds)
        callback.loadImageLogo(item.logo, binding.winnerLogo)

        setWinnerInfo(item)
        setTeamInfo(item)

        // The listener is replaced on every bind, so a reused holder reports the item it currently
        // shows, not an earlier one.
        itemView.setOnClickListener { callback.onItemTap(item) }
    }

    /**
     * For example, place 2 gives white text on the silver medal with a silver line and silver cup.
     * Place 4, or any value outside 1 to 3, gives black text, and resource id 0 clears both
     * backgrounds while color 0 makes the line transparent.
     */
    private fun setWinnerInfo(item: TournamentTablePlayerItem) {
        when (item.place) {
            1 -> setWinnerResIds(whiteColor, goldMedalIcon, goldMedalColor, goldCupIcon)
            2 -> setWinnerResIds(whiteColor, silverMedalIcon, silverMedalColor, silverCupIcon)
            3 -> setWinnerResIds(whiteColor, bronzeMedalIcon, bronzeMedalColor, bronzeCupIcon)
            else -> setWinnerResIds(blackColor, 0, 0, 0)
        }
    }

    /**
     * Sets all four views on every call, so a reused holder keeps no medal or cup left over from a
     * previous row.
     */
    private fun setWinnerResIds(color: Int, medalIcon: Int, lineColor: Int, cupIcon: Int) {
        binding.winMedal.setTextColor(color)
        binding.winMedal.setBackgroundResource(medalIcon)
        binding.cupIcon.setBackgroundResource(cupIcon)
        binding.line.setBackgroundColor(lineColor)
    }

    /**
     * Visibility depends only on teamLogo. A non-empty logo shows the name view even when teamName
     * is empty.
     */
    private fun setTeamInfo(item: TournamentTablePlayerItem) {
        if (item.teamLogo.isEmpty()) {
            binding.teamLogo.visibility = View.GONE
            binding.teamName.visibility = View.GONE
        } else {
            binding.teamLogo.visibility = View.VISIBLE
            binding.teamName.visibility = View.VISIBLE
            binding.teamName.text = item.teamName
            callback.loadImageLogo(item.teamLogo, binding.teamLogo)
        }
    }
}
