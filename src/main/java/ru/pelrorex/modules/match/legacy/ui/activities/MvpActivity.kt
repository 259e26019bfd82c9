/*
 * Shows the MVP players of one match as a ranked list and, when opened with a player id, offers a
 * snackbar that shares that player's result. The base class loads the players and hands them to
 * onPlayersLoaded. That method posts the best and worse players to the event manager, builds the
 * list items and fills the adapter. Ratings and votes come from either the good or the bad
 * figures, depending on isBestMode. The companion adds the player id extra on top of the extras
 * the base class writes.
 */
package ru.pelrorex.modules.match.legacy.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.core.app.ShareCompat
import com.google.android.material.snackbar.Snackbar
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.MvpPlayer
import ru.pelrorex.modules.match.legacy.ui.items.match.MvpPlayerItem
import ru.pelrorex.modules.match.legacy.util.MvpEventManager
import ru.pelrorex.modules.match.legacy.util.MvpHelper
import ru.pelrorex.modules.utils.IntentUtils

class MvpActivity : MvpActivityBase() {

    /**
     * Stays 0 when the extra is absent, and 0 suppresses the share snackbar in onPlayersLoaded.
     */
    private var playerId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerId = intent.getLongExtra(KEY_PLAYER_ID, 0)
    }

    override fun onPlayersLoaded(players: Array<MvpPlayer>) {
        val best = MvpHelper.findBest(players)
        val worse = MvpHelper.findWorse(players)
        mvpEventManager.post(MvpEventManager.Event.UpdateMvpPlayers(matchId, best, worse))
        val items = build(players, isBestMode, playerId, categoryId)
        adapter.setItems(items)

        if (playerId > 0) {
            // Null when the id is not in the loaded array; the snackbar still shows, but its
            // action then returns without sharing.
            val currentPlayer = players.firstOrNull { it.id == playerId }
            Snackbar
                .make(findViewById(android.R.id.content), R.string.snack_mvp, Snackbar.LENGTH_LONG)
                .setAction(R.string.action_share) { onSnackActionClicked(currentPlayer) }
                .show()
        }
    }

    override fun onPlayerClick(id: Long) = Unit

    private fun onSnackActionClicked(player: MvpPlayer?) {
        if (player == null) return
        // The chosen pattern is formatted with the player's name and the match string from the
        // base class.
        val stringRes = if (isBestMode) R.string.pattern_share_best_player else R.string.pattern_share_worse_player
        val shareText = getString(stringRes, player.name, match)
        val shareIntent = buildShareIntent(this, shareText)
        IntentUtils.goTo(this, shareIntent)
    }

    /**
     * Wraps each player, takes rating and votes for the current mode, drops players whose rating
     * is 0 or less, and sorts by rating, then votes, both descending; e.g. ratings 5 (2 votes), 5
     * (7 votes) and 0 give the 7-vote player first, the 2-vote one second, and no third item.
     */
    private fun build(players: Array<MvpPlayer>, isBestMode: Boolean, actualPlayerId: Long, actualCategoryId: Long): List<Item> {
        val playerItems = players
            .map {
                MvpPlayerItem(it, true).apply {
                    isUserChoice = it.id == actualPlayerId
                    setCategoryId(actualCategoryId)
                    rating = if (isBestMode) it.rating else it.badRating
                    votes = if (isBestMode) it.numVotes else it.numBadVotes
                }
            }
            .filter { it.rating > 0 }
            .sortedWith(
                compareByDescending<MvpPlayerItem> { it.rating }
                    .thenByDescending { it.votes }
            )

        // Only the top item after sorting gets the icon; on an empty list the safe call does
        // nothing.
        playerItems.firstOrNull()?.nameIconResId =
            if (isBestMode) R.drawable.ic_crown else R.drawable.ic_shit

        return playerItems
    }

    /**
     * The plain-text copy has the HTML markup stripped through Html.fromHtml, while the HTML copy
     * keeps it; the result is wrapped in a chooser intent.
     */
    private fun buildShareIntent(activity: Activity, text: String?): Intent {
        return ShareCompat.IntentBuilder
            .from(activity)
            .setType("text/plain")
            .setText(Html.fromHtml(text).toString())
            .setHtmlText(text)
            .createChooserIntent()
    }

    companion object {

        private const val KEY_PLAYER_ID = "playerId"

        fun newIntent(
            context: Context,
            match: String?,
            matchId: Long,
            playerId: Long,
            isBestMode: Boolean,
            categoryId: Long,
        ): Intent {
            // Starts from the base extras and adds only the player id read back in onCreate.
            return buildIntent(context, MvpActivity::class.java, match, matchId, isBestMode, categoryId)
                .putExtra(KEY_PLAYER_ID, playerId)
        }

        fun start(
            context: Context,
            match: String?,
            matchId: Long,
            playerId: Long,
            isBestMode: Boolean,
            categoryId: Long,
        ) {
            context.startActivity(newIntent(context, match, matchId, playerId, isBestMode, categoryId))
        }
    }
}
