/*
 * Lets the user pick one player of a match as best or, when isBestMode is false, as worst. Players
 * loaded by MvpActivityBase are shown between two spacer items. A tap checks connectivity and then
 * sends the vote in a coroutine tied to the activity lifecycle. On success the choice is stored in
 * the local MvpVotes record and announced through mvpEventManager, and the picker is replaced by
 * MvpActivity. matchId, isBestMode, the adapter and the event manager all come from the base
 * class.
 */
package ru.pelrorex.modules.match.legacy.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.MvpPlayer
import ru.pelrorex.modules.match.legacy.db.DbHelper
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.legacy.tasks.mvp.MvpVoteTask
import ru.pelrorex.modules.match.legacy.ui.items.SpaceItem
import ru.pelrorex.modules.match.legacy.ui.items.match.MvpPlayerItem
import ru.pelrorex.modules.match.legacy.util.MvpEventManager
import ru.pelrorex.modules.storage.model.match.MvpVotes
import ru.pelrorex.modules.utils.ConnectivityUtils

class PickMvpActivity : MvpActivityBase() {

    /**
     * Each vote gets its MvpVoteTask from the provider, so a task instance is not reused across
     * votes.
     */
    @Inject lateinit var voteTasks: Provider<MvpVoteTask>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = runningProgressDialog
    }

    override fun onPlayersLoaded(players: Array<MvpPlayer>) {
        // reverse() reorders the array in place, so in worst mode the list is shown in the
        // opposite of its loaded order.
        if (!isBestMode) players.reverse()
        adapter.items = build(players)
    }

    override fun onPlayerClick(playerId: Long) {
        // Connectivity is checked before the dialog is shown, so an offline tap only shows a
        // snackbar and never leaves a dialog up.
        if (ConnectivityUtils.isConnected(this)) {
            showProgressDialog()
            vote(playerId)
        } else {
            showSnack(R.string.error_no_connection)
        }
    }

    private fun vote(playerId: Long) {
        lifecycleScope.launch {
            // The third argument is true only in worst mode.
            val result = voteTasks.get().execute(matchId, playerId, !isBestMode)
            // The dialog is dismissed before the result is checked, so it closes on both failure
            // and success.
            dismissProgressDialog()

            // On failure nothing is saved and this screen stays open, so the user can tap again.
            if (result.isFailure) {
                showSnack(R.string.error_no_connection)
                return@launch
            }

            // An existing record is reused so that the choice from the other mode is kept. For
            // example, setting the best player leaves an already saved worst pick in place.
            val votes = DbHelper.getMvpVotes(matchId) ?: MvpVotes(matchId)
            if (isBestMode) {
                votes.bestPlayerId = playerId
            } else {
                votes.worsePlayerId = playerId
            }
            votes.save()
            mvpEventManager.post(MvpEventManager.Event.UserVotedForPlayer(matchId, isBestMode))

            startActivity(MvpActivity.newIntent(this@PickMvpActivity, match, matchId, playerId, isBestMode, categoryId))
            // finish() removes the picker, so going back from MvpActivity does not return to it.
            finish()
        }
    }

    private fun build(players: Array<MvpPlayer>): List<Item> {
        // The capacity is players.size + 2 to fit the two spacers. For example, 11 players give 13
        // items, with spacers at index 0 and index 12.
        return ArrayList<Item>(players.size + 2).apply {
            add(SpaceItem.INSTANCE)
            addAll(players.map { MvpPlayerItem(it) })
            add(SpaceItem.INSTANCE)
        }
    }

    override fun inject(injector: Injector) {
        injector.component<LegacyMatchComponent>().inject(this)
    }

    companion object {

        fun start(ctx: Context, matchTitle: String, matchId: Long, isBestMode: Boolean, categoryId: Long) {
            ctx.startActivity(buildIntent(ctx, PickMvpActivity::class.java, matchTitle, matchId, isBestMode, categoryId))
        }

    }
}
