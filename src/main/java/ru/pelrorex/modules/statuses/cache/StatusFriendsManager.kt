/*
 * Keeps the signed-in user's friend ids in memory and in a database table, and answers
 * subscription-state questions from that set. The set is loaded from the table on construction,
 * but states stay undefined until obtainFriendsList has fetched the list from the server once.
 * After that, addFriend and removeFriend update the set and the table on success and announce the
 * user id on friendsChangedFlow.
 */
package ru.pelrorex.modules.statuses.cache

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.Select

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.statuses.api.model.StatusFriendsChangesResult
import ru.pelrorex.modules.statuses.api.services.StatusApi
import ru.pelrorex.modules.storage.SportsDatabase
import ru.pelrorex.modules.storage.model.statuses.StatusFriend
import ru.pelrorex.modules.storage.model.statuses.StatusFriend_Table

@Singleton
class StatusFriendsManager @Inject constructor(
    private val api: StatusApi,
    private val authManager: AuthManager
) {

    /**
     * Set only by obtainFriendsList. It stays false after a failed fetch, so data already cached
     * in the table is not trusted on its own.
     */
    private var friendsListReady = false
    private val friendsIds: MutableSet<Long>
    /**
     * There is no replay and one buffered slot, and the oldest value is dropped on overflow.
     * tryEmit therefore never blocks, but collectors that subscribe late miss earlier changes.
     */
    private val _friendsChangedFlow = MutableSharedFlow<Long>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val friendsChangedFlow: SharedFlow<Long> = _friendsChangedFlow.asSharedFlow()

    init {
        friendsIds = readFriendsFromCache()
    }

    /**
     * Checks run in order. An unauthorised user or an unfetched list gives -1, the user's own id
     * gives 0, a known friend gives 2, and anyone else gives 1.
     */
    fun getSubscriptionState(userId: Long): Int = when {
        authManager.isNotAuthorized || !friendsListReady -> STATE_UNDEFINED
        authManager.id == userId -> STATE_CURRENT_USER
        friendsIds.contains(userId) -> STATE_FRIENDS
        else -> STATE_FOREIGN
    }

    /**
     * After the first successful fetch, the in-memory set is returned without another network
     * call.
     */
    suspend fun obtainFriendsList(): Set<Long> {
        if (authManager.isNotAuthorized) {
            return emptySet()
        }

        if (friendsListReady) {
            return friendsIds
        }

        // On success the caller gets the manager's own mutable set, not a copy. On failure it gets
        // an empty set, and the flag is cleared so the next call retries.
        return runCatching {
            val friends = api.getFriendsList(authManager.id)
            cacheFriends(friends.ids)
            friendsIds
        }.cancellable().onSuccess {
            friendsListReady = true
        }.onFailure {
            friendsListReady = false
        }.getOrDefault(emptySet())
    }

    /**
     * Inside one transaction, the table and the set are cleared and then refilled, so ids the
     * server no longer returns are dropped.
     */
    private fun cacheFriends(ls: LongArray) {
        FlowManager.getDatabase(SportsDatabase::class.java).executeTransaction {
            Delete().from(StatusFriend::class.java).execute()
            friendsIds.clear()
            for (id in ls) {
                StatusFriend(id).save()
                friendsIds.add(id)
            }
        }
    }

    private fun readFriendsFromCache(): MutableSet<Long> {
        val result = HashSet<Long>()
        FlowManager.getDatabase(SportsDatabase::class.java).executeTransaction {
            val list = Select().from(StatusFriend::class.java).queryList()
            for (item in list) {
                result.add(item.userId)
            }
        }
        return result
    }

    /**
     * The set, the table and the flow are changed only when the server reports success. Otherwise
     * the result is just returned.
     */
    suspend fun addFriend(userId: Long): StatusFriendsChangesResult {
        return api.subscribeToUser(userId).also { result ->
            if (result.isSuccess) {
                friendsIds.add(userId)
                StatusFriend(userId).save()
                _friendsChangedFlow.tryEmit(userId)
            }
        }
    }

    /**
     * This mirrors addFriend: it deletes the single table row for this user and emits the same
     * user id.
     */
    suspend fun removeFriend(userId: Long): StatusFriendsChangesResult {
        return api.unsubscribeFromUser(userId).also { result ->
            if (result.isSuccess) {
                friendsIds.remove(userId)
                Delete()
                    .from(StatusFriend::class.java)
                    .where(StatusFriend_Table.userId.eq(userId))
                    .execute()
                _friendsChangedFlow.tryEmit(userId)
            }
        }
    }

    companion object {
        /**
         * -1 means the state cannot be told yet, because the user is signed out or the list has
         * not been fetched.
         */
        const val STATE_UNDEFINED = -1
        const val STATE_CURRENT_USER = 0
        const val STATE_FOREIGN = 1
        const val STATE_FRIENDS = 2
    }
}
