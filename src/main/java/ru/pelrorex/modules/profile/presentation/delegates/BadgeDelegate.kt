package ru.pelrorex.modules.profile.presentation.delegates

import android.content.Context

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter
import ru.pelrorex.modules.core.user.PreferencesAdapter
import ru.pelrorex.modules.profile.data.UnseenAmountRepository
import ru.pelrorex.modules.utils.text.StringUtils

import timber.log.Timber

/**
 * Publishes the badge count for the profile entry: values pushed to unseenSubject by other code,
 * or a stub count while logged out.
 */
class BadgeDelegate @Inject constructor(
        private val unseenRepository: UnseenAmountRepository,
        private val unseenSubject: Subject<Int>,
        private val auth: AuthManager,
        context: Context
): BadgeCounter {

    /**
     * A BehaviorSubject, so a subscriber that arrives late still gets the most recent count at
     * once.
     */
    private val countSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    private val prefs: PreferencesAdapter = PreferencesAdapter.newInstance(context, "badge_delegate")
    /**
     * Read once at construction; later writes to prefs do not update this field, so the stub paths
     * keep using the stored value.
     */
    private var isShown: Boolean = prefs.get(BADGE_NUMBER_SHOWN, false)

    private val compositeDisposable = CompositeDisposable()

    /**
     * The model is subscribed before the first amount fetch so that a value pushed in response to
     * that fetch is not missed.
     */
    init {
        subscribeToAuth()
        subscribeToModel()
        getAmountForFirstStart()
    }


    private fun getAmountForFirstStart() {
        if (auth.isUserAuthorized) {
            getUnseenAmount()
        } else {
            onLoggedOut()
        }
    }

    private fun subscribeToAuth() {
        auth.onAuthorizationStateChanged()
                .subscribe({ isLoggedIn -> onAuthChanged(isLoggedIn) })
    }

    private fun onAuthChanged(isLoogedIn: Boolean) {
        if (isLoogedIn) {
            getUnseenAmount()
        } else {
            onLoggedOut()
        }
    }

    private fun getUnseenAmount() {
        compositeDisposable.add(unseenRepository.unseenAmount
                .subscribe({ unseenAmount -> Timber.d(unseenAmount?.toString()) },
                        { throwable -> Timber.e(throwable) }))
    }


    // Logged-out users get a stub count of 3 until the badge has been shown once
    private fun onLoggedOut() {
        // The stub 3 is emitted at most once across launches; afterwards a logged-out user sees 0.
        if (isShown) {
            emmitCount(0)
        } else {
            emmitCount(3)
            saveBadgeIsShown()
        }
    }

    private fun emmitCount(count: Int) {
        countSubject.onNext(count)
    }

    private fun saveBadgeIsShown() {
        prefs.put(BADGE_NUMBER_SHOWN, true)
    }

    private fun subscribeToModel() {
        compositeDisposable.add(unseenSubject.subscribe(
                { value -> emmitCount(value) },
                { error -> Timber.e(error) }))
    }

    companion object {

        /**
         * The preference key is the md5 of the name rather than the plain name.
         */
        private val BADGE_NUMBER_SHOWN = StringUtils.md5("badge_number_shown")
    }

    /**
     * Clears the stub badge only while the stored flag read at start is still false, so a real
     * count shown later is left alone.
     */
    fun resetStubBadgeCount() {
        if (!isShown) emmitCount(0)
    }


    override fun getBadgeCounterSubject(): BehaviorSubject<Int> = countSubject

    override fun unsubscribe() {
        compositeDisposable.clear()
    }
}
