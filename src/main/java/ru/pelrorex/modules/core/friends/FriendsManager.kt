/*
 * Keeps an in-memory set of friend user IDs for the authorized user, filled from the local
 * StatusFriend table and from the user API. The sync method merges both sources into the set in
 * the background and then saves each ID from the API as a local row. isFriend answers only from
 * that set. addFriend and removeFriend update the set and the local row before sending the API
 * request.
 */
package ru.pelrorex.modules.core.friends

import android.annotation.SuppressLint
import com.raizlabs.android.dbflow.sql.language.Select
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.api.model.user.FriendsApiResponse
import ru.pelrorex.modules.core.api.services.UserApi
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.storage.model.statuses.StatusFriend
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import timber.log.Timber

class FriendsManager @Inject constructor(
        private val applicationScope: CoroutineScope,
        private val authManager: AuthManager,
        private val api: UserApi
) {

    /**
     * sync only adds to this set and never clears it, so an ID stays until removeFriend drops it.
     */
    private val friendsIds = mutableSetOf<Long>()

    @SuppressLint("CheckResult")
    fun sync() {
        if (authManager.isNotAuthorized) return

        applicationScope.launch(logExceptionHandler) {
            // Database IDs are added before the network call, so isFriend can answer while the
            // request is still pending.
            val dbFriends = loadFriendsFromDb()
            friendsIds.addAll(dbFriends)

            val apiFriends = loadFriendsFromApi()
            friendsIds.addAll(apiFriends)

            withContext(Dispatchers.IO) {
                // Only the IDs from the API are written, and local rows absent from the API
                // response are left in place.
                apiFriends.forEach { StatusFriend(it).save() }
            }
            Timber.d("Friends list loaded and saved")
        }
    }

    private suspend fun loadFriendsFromDb(): List<Long> = withContext(Dispatchers.IO) {
        Select()
                .from(StatusFriend::class.java).queryList()
                .map { it.userId }
    }

    private suspend fun loadFriendsFromApi(): List<Long> {
        val id = authManager.id

        return api.getFriends(id).ids
    }

    /**
     * @return true if we know that user with specified [userId] is friend
     */
    fun isFriend(userId: Long): Boolean {
        // Returns false while unauthorized, even if the set still holds IDs.
        if (!authManager.isUserAuthorized) {
            return false
        }
        return friendsIds.contains(userId)
    }

    suspend fun addFriend(userId: Long): FriendsApiResponse {
        // The set and the local row change before the request, so they already hold the ID if
        // api.addFriend throws.
        friendsIds.add(userId)
        StatusFriend(userId).save()
        return api.addFriend(userId)
    }

    suspend fun removeFriend(userId: Long): FriendsApiResponse {
        friendsIds.remove(userId)
        StatusFriend(userId).delete()
        return api.removeFriend(userId)
    }
}
