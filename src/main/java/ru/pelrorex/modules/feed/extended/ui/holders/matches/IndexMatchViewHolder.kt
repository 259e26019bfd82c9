/*
 * Binds one match row on an index page: team names (with a penalty-win asterisk), live badge,
 * tournament name and a score drawable. bindData fills the text views and then calls bindScore,
 * which runs the drawable's animation only the first time a match id is seen and marks finished
 * matches as already animated afterwards. The id-to-flag map comes from the SharedInfo given to
 * the constructor, so every holder sharing that object sees which matches have already animated.
 * Clicks report the position passed in at construction.
 */
package ru.pelrorex.modules.feed.extended.ui.holders.matches

import android.view.View
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.match.databinding.ItemMatchIndexPageBinding
import ru.pelrorex.modules.match.legacy.api.model.Match
import ru.pelrorex.modules.match.legacy.api.model.Winner
import ru.pelrorex.modules.match.legacy.ui.holders.BaseMatchViewHolder
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback

/**
 * _position is fixed when the holder is created, so onClick reports that value even if the adapter
 * later moves the item.
 */
class IndexMatchViewHolder(
        private val binding: ItemMatchIndexPageBinding,
        sharedInfo: BaseMatchViewHolder.SharedInfo,
        callback: MatchItemCallback,
        private val _position: Int
) : BaseMatchViewHolder(binding.root, sharedInfo, callback) {

    /**
     * All four colours are resolved once per holder from the score view's context and reused on
     * every bind.
     */
    private val startedBackground: Int = ContextCompat.getColor(score.context, R.color.score_bg_index_page_started)
    private val startedForeground: Int = ContextCompat.getColor(score.context, R.color.score_text_index_page_started)
    private val unstartedBackground: Int = ContextCompat.getColor(score.context, R.color.score_bg_index_page_unstarted)
    private val unstartedForeground: Int = ContextCompat.getColor(score.context, R.color.score_text_index_page_unstarted)


    override fun bindData(item: MatchItem) = with(binding) {
        val match = item.match

        var homeTeam = match.homeTeam.name
        var guestTeam = match.guestTeam.name
        val winner = match.winner
        // An asterisk marks the team that won on penalties
        if (match.isPenaltyWin) {
            // Any winner value other than Winner.HOME puts the asterisk on the guest team.
            if (winner === Winner.HOME) {
                homeTeam += "*"
            } else {
                guestTeam += "*"
            }
        }
        teams.text = java.lang.String.format("%s — %s", homeTeam, guestTeam)
        // The badge needs both flags; a live match that is not going stays hidden.
        live.visibility = (if (match.isLive && match.isGoing) View.VISIBLE else View.GONE)
        tournament.text = match.tournament.name
        bindScore(match)
    }

    override fun bindScore(match: Match) = with(score.getDrawable()) {
        setProgress(match.progress)
        val scoreAnimated = this@IndexMatchViewHolder.sharedInfo.scoreAnimated
        // The first bind of a match id starts the animation and records the id; later binds,
        // including after recycling, jump straight to the finished state.
        if (scoreAnimated.get(match.id, false)) {
            setFinished(true)
        } else {
            start()
            scoreAnimated.put(match.id, true)
        }
        // Started matches show the score in the "started" colours; others show the kick-off time
        // in the "unstarted" colours.
        if (match.isStarted) {
            setScore(match.homeTeam.score, match.guestTeam.score)
            setBackgroundColor(startedBackground)
            setForegroundColor(startedForeground)
        } else {
            // The formatted time is split on ':'; for "19:30" the drawable receives "19" and "30".
            val time = DateTimeUtils.formatTime(match.time).split(":").toTypedArray()
            setStartTime(time[0], time[1])
            setBackgroundColor(unstartedBackground)
            setForegroundColor(unstartedForeground)
        }
    }

    override fun onClick(view: View) = callback.onMatchClick(_position)
}
