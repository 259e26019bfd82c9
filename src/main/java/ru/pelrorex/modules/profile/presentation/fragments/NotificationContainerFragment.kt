/*
 * Hosts the notifications screen and swaps its single child between the notification list for
 * signed-in users and AuthNotificationFragment for signed-out ones. The choice is made in onCreate
 * and again whenever the auth manager reports a state change, and onResume repeats it if a change
 * arrived in the meantime. The fragment also owns the read-all menu item and keeps its enabled
 * state so the state survives menu rebuilds. Clicks on that item go to a child implementing
 * NotificationReadView. It implements AuthCallback so that the signed-out child can find it as its
 * parent.
 */
package ru.pelrorex.modules.profile.presentation.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.fragment.app.Fragment

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.AuthCallback
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.di.ProfileComponent
import ru.pelrorex.modules.profile.presentation.views.NotificationReadView

import rx.Subscription

import timber.log.Timber

class NotificationContainerFragment : BaseFragment(R.layout.fragment_container), AuthCallback {

    /**
     * Auth-state subscription created in onCreate and released in onDestroy.
     */
    private var subscription: Subscription? = null

    private var button: MenuItem? = null
    /**
     * Last enabled state requested while signed in, which onPrepareOptionsMenu reapplies to the
     * freshly found item.
     */
    private var _isButtonEnabled: Boolean = false

    /**
     * Set when an auth change arrives, so that the next onResume runs the check again.
     */
    private var stateChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.notifications)
        setHasOptionsMenu(true)
        checkAuthState()
        subscribeToAuth()
    }

    private fun checkAuthState() {
        // Committing a fragment transaction after state is saved throws, so the swap is skipped
        // here and left to onResume through stateChanged.
        if (isStateSaved) return
        // Signed-in users get the list, and everyone else gets type 0, the notification stubs.
        when (authManager.isUserAuthorized) {
            true -> showList()
            else -> setFragment(AuthNotificationFragment.newInstance(0))
        }
    }

    private fun showList() {
        setFragment(NotificationListFragment.newInstance())
    }

    private fun setFragment(fragment: BaseFragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    private fun subscribeToAuth() {
        subscription = authManager.onAuthorizationStateChanged().subscribe {
            checkAuthState()
            stateChanged = true
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
        if (stateChanged) {
            checkAuthState()
        }
        stateChanged = false
    }

    private fun trackScreen() {
        analytics.trackScreenStart(NOTIFICATIONS_ANALYTICS_SCREEN)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_notifications, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        button = menu.findItem(R.id.read_notifications)
        enableButton(_isButtonEnabled)
    }

    fun enableButton(isEnabled: Boolean) {
        // While signed out, the item is only hidden, and isEnabled is neither applied nor stored.
        if (authManager.isNotAuthorized) {
            button?.isVisible = false
        } else {
            button?.isVisible = true
            _isButtonEnabled = isEnabled
            button?.isEnabled = isEnabled

            // The icon follows the state: white when enabled, grey when disabled.
            when (isEnabled) {
                true -> button?.setIcon(R.drawable.read_all_icon_white)
                else -> button?.setIcon(R.drawable.read_all_icon_grey)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.read_notifications) {
            menuButtonClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun menuButtonClicked() {
        Timber.d("button clicked!")
        val fragment: Fragment? = childFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is NotificationReadView) {
            fragment.onClick()
        }
        // The icon turns grey after a click, but the item stays enabled until enableButton is
        // called again.
        button?.setIcon(R.drawable.read_all_icon_grey)
    }

    override fun onAuthComplete() {
        // This only logs, because switching children after login is driven by the auth
        // subscription.
        Timber.d("OnAuthComplete!")
    }

    override fun inject(injector: Injector) {
        injector.component<ProfileComponent>().inject(this)
    }

    override fun onDestroy() {
        // Unsubscribing here stops later auth changes from reaching checkAuthState once the
        // fragment is destroyed.
        RxUtils.safeUnsubscribe(subscription)
        super.onDestroy()
    }

    companion object {

        private const val NOTIFICATIONS_ANALYTICS_SCREEN = "notifications/all"

        fun newInstance() = NotificationContainerFragment()
    }
}
