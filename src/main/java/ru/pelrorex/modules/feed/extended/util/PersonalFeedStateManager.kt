/*
 * Keeps the personal feed screen in step with login status and whether any favorite tags exist,
 * using four states that each know their own fragment and the events they react to. The starting
 * state is read synchronously at construction. After that, flows from the auth manager and the
 * favorite-tags manager, collected in the given scope, call event methods on the current state.
 * Each handled event replaces currentState and asks the view controller to show the matching
 * fragment. setFragment shows the current fragment after the screen is created, saveState stores
 * the state's class, and destroyViewController detaches the view.
 */
package ru.pelrorex.modules.feed.extended.util

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.feed.extended.repository.PersonalRepository
import ru.pelrorex.modules.feed.extended.ui.fragments.PersonalFeedPromoFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.index.PersonalFeedFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.index.PersonalFeedTagSearchFragment
import timber.log.Timber

/**
 * viewController is a nullable var so it can be dropped; every UI call goes through ?., so
 * transitions still change state while it is null but show nothing.
 */
class PersonalFeedStateManager(
    private val authManager: AuthManager,
    private val favTagManager: FavoriteTagsManager,
    private var viewController: PersonalViewController?,
    private val coroutineScope: CoroutineScope
) {
    companion object {
        /**
         * Bundle key for the Class of the state that was active when saveState ran.
         */
        private const val STATE_CURRENT_STATE = "STATE_CURRENT_STATE"
    }

    interface PersonalViewController {
        fun clearCache()
        fun showFragment(fragment: BaseFragment, tag: String)
    }

    /**
     * Event methods default to no-ops, so an event a state does not handle is ignored; for
     * example, logIn while in LOGIN_WITH_TAGS changes nothing.
     */
    interface PersonalState {
        fun getFragment()
        fun logIn() {}
        fun logOut() {}
        fun addFirstTag() {}
        fun deleteLastTag() {}
    }

    /**
     * This property is declared before the init block, so it is set before the flow collectors
     * that read it are started.
     */
    private var currentState = determineState()

    init {
        coroutineScope.launch {
            // The baseline is read inside the coroutine. Only crossings between zero and non-zero
            // fire events: going from 2 tags to 3 does nothing, and going from 2 to 0 calls
            // deleteLastTag.
            var actualFavTagsCount = favTagManager.getTagsCount()
            // launchIn starts collection as a second coroutine in the same scope. catch only logs
            // the error, and after a failure in onEach the tag changes are no longer collected.
            favTagManager.changes
                .onEach {
                    // Switch state when the first tag is added or the last one is removed
                    val newCount = favTagManager.getTagsCount()
                    if (actualFavTagsCount == 0 && newCount > 0) {
                        currentState.addFirstTag()
                    } else if (actualFavTagsCount > 0 && newCount == 0) {
                        currentState.deleteLastTag()
                    }
                    actualFavTagsCount = newCount
                }
                .catch { Timber.e(it) }
                .launchIn(coroutineScope)
        }

        // Each emission maps true to logIn and false to logOut. A repeated value reaches a state
        // that ignores it.
        authManager.stateChanges.onEach {
            if (it) {
                currentState.logIn()
            } else {
                currentState.logOut()
            }
        }
            .launchIn(coroutineScope)
    }

    /**
     * Two booleans select one of four states; for example, an authorized user with 0 tags gets
     * LOGIN_WITHOUT_TAGS.
     */
    private fun determineState(): PersonalState {
        val tagsCount = favTagManager.tagsCountBlocking
        return if (authManager.isUserAuthorized) {
            if (tagsCount > 0) LOGIN_WITH_TAGS() else LOGIN_WITHOUT_TAGS()
        } else {
            if (tagsCount > 0) LOGOUT_WITH_TAGS() else LOGOUT_WITHOUT_TAGS()
        }
    }

    /**
     * The logged-in feed pairs argument 0 with LOGIN_DATA_SOURCE_CLASS, and the logged-out feed
     * pairs 1 with LOGOUT_DATA_SOURCE_CLASS; the states below keep that pairing.
     */
    private inner class LOGIN_WITH_TAGS : PersonalState {
        override fun logOut() {
            currentState = LOGOUT_WITH_TAGS()
            viewController?.clearCache()
            viewController?.showFragment(
                PersonalFeedFragment.newInstance(
                    1,
                    PersonalRepository.LOGOUT_DATA_SOURCE_CLASS
                ), "personal_feed"
            )
        }

        override fun getFragment() {
            viewController?.showFragment(
                PersonalFeedFragment.newInstance(
                    0,
                    PersonalRepository.LOGIN_DATA_SOURCE_CLASS
                ), "personal_feed"
            )
        }

        override fun deleteLastTag() {
            currentState = LOGIN_WITHOUT_TAGS()
            viewController?.clearCache()
            viewController?.showFragment(
                PersonalFeedTagSearchFragment.newInstance(), "search_fragment"
            )
        }
    }

    /**
     * Unlike the WITH_TAGS states, the transitions here show the new fragment without calling
     * clearCache.
     */
    private inner class LOGIN_WITHOUT_TAGS : PersonalState {
        override fun logOut() {
            currentState = LOGOUT_WITHOUT_TAGS()
            viewController?.showFragment(
                PersonalFeedPromoFragment(), "promo_fragment"
            )
        }

        override fun addFirstTag() {
            currentState = LOGIN_WITH_TAGS()
            viewController?.showFragment(
                PersonalFeedFragment.newInstance(
                    0,
                    PersonalRepository.LOGIN_DATA_SOURCE_CLASS
                ), "personal_feed"
            )
        }

        override fun getFragment() {
            viewController?.showFragment(
                PersonalFeedTagSearchFragment.newInstance(), "search_fragment"
            )
        }
    }

    private inner class LOGOUT_WITH_TAGS : PersonalState {
        override fun logIn() {
            currentState = LOGIN_WITH_TAGS()
            viewController?.clearCache()
            viewController?.showFragment(
                PersonalFeedFragment.newInstance(
                    0,
                    PersonalRepository.LOGIN_DATA_SOURCE_CLASS
                ), "personal_feed"
            )
        }

        override fun getFragment() {
            viewController?.showFragment(
                PersonalFeedFragment.newInstance(
                    1,
                    PersonalRepository.LOGOUT_DATA_SOURCE_CLASS
                ), "personal_feed"
            )
        }

        override fun deleteLastTag() {
            currentState = LOGOUT_WITHOUT_TAGS()
            viewController?.clearCache()
            viewController?.showFragment(
                PersonalFeedPromoFragment(), "promo_fragment"
            )
        }
    }

    private inner class LOGOUT_WITHOUT_TAGS : PersonalState {
        /**
         * Moves to LOGIN_WITH_TAGS without rechecking the tag count.
         */
        override fun logIn() {
            currentState = LOGIN_WITH_TAGS()
            viewController?.showFragment(
                PersonalFeedFragment.newInstance(
                    0,
                    PersonalRepository.LOGIN_DATA_SOURCE_CLASS
                ), "personal_feed"
            )
        }

        override fun addFirstTag() {
            currentState = LOGOUT_WITH_TAGS()
            viewController?.showFragment(
                PersonalFeedFragment.newInstance(
                    1,
                    PersonalRepository.LOGOUT_DATA_SOURCE_CLASS
                ), "personal_feed"
            )
        }

        override fun getFragment() {
            viewController?.showFragment(
                PersonalFeedPromoFragment(), "promo_fragment"
            )
        }
    }

    /**
     * A null bundle leaves oldClass null, so the current fragment is shown on first creation. If
     * the saved class matches the current state's class, the call is skipped.
     */
    fun setFragment(savedState: Bundle?) {
        var oldClass: Class<*>? = null
        savedState?.let {
            oldClass = it.getSerializable(STATE_CURRENT_STATE) as? Class<*>
        }
        // States are compared by their inner class, since a new instance is created on every
        // transition.
        if (oldClass != currentState.javaClass) {
            currentState.getFragment()
        }
    }

    fun saveState(state: Bundle) {
        state.putSerializable(STATE_CURRENT_STATE, currentState.javaClass)
    }

    /**
     * Delegates to deleteLastTag, so this acts only in the two WITH_TAGS states and does nothing
     * in the other two.
     */
    fun handleNoSubscription() = currentState.deleteLastTag()

    fun destroyViewController() {
        this.viewController = null
    }

    /**
     * Sets LOGIN_WITH_TAGS whatever the current state or tag count is, and does not call
     * clearCache.
     */
    fun setPersonalFeedLogin() {
        currentState = LOGIN_WITH_TAGS()
        viewController?.showFragment(
            PersonalFeedFragment.newInstance(
                0,
                PersonalRepository.LOGIN_DATA_SOURCE_CLASS
            ), "personal_feed"
        )
    }
}
