/*
 * Hosts the notifications screen and swaps its single child between the notification list and the
 * sign-in stub according to authManager's state, re-checking on every auth state change. It also
 * owns the read-all menu item, keeping its enabled state so the menu can be rebuilt, and forwards
 * taps on the item to the current child. As the child's parent it implements AuthCallback, which
 * AuthNotificationFragment looks for when it attaches.
 */
package ru.pelrorex.modules.notifications.presentation.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.AuthCallback
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.applinks.NotificationsApplinks
import ru.pelrorex.modules.notifications.di.NotificationsComponent
import ru.pelrorex.modules.notifications.presentation.views.NotificationReadView

import timber.log.Timber

class NotificationContainerFragment : BaseFragment(R.layout.fragment_container), AuthCallback {
    private var button: MenuItem? = null
    private var isButtonEnabled = false
    /**
     * Set when an auth change arrives; onResume then re-runs the check once and clears it.
     */
    private var stateChanged: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.notifications)
        setHasOptionsMenu(true)
        checkAuthState()
        subscribeToAuth()
    }

    private fun checkAuthState() {
        // Committing a transaction after the state is saved throws, so the swap is skipped here
        // and left to onResume via stateChanged.
        if (isStateSaved) return

        if (authManager.isUserAuthorized) {
            setFragment(NotificationListFragment.newInstance())
        } else {
            setFragment(AuthNotificationFragment.newInstance(AuthNotificationFragment.TYPE_NOTIFICATION))
        }
    }

    private fun setFragment(fragment: BaseFragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    private fun subscribeToAuth() {
        // Collected in lifecycleScope, so collection stops when the fragment is destroyed. For
        // example, a login while the screen is stopped skips the swap and sets stateChanged, and
        // onResume then shows the list.
        authManager.stateChanges.onEach {
            checkAuthState()
            stateChanged = true
        }.launchIn(lifecycleScope)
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
        analytics.trackScreen(NotificationsApplinks.NotificationsAll())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_notifications, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The item is looked up each time the menu is prepared, and the last stored state is
        // applied to it.
        button = menu.findItem(R.id.read_notifications)
        enableButton(isButtonEnabled)
    }

    fun enableButton(isEnabled: Boolean) {
        // Signed-out users never see the item, and the requested state is not stored in that case.
        if (authManager.isNotAuthorized) {
            button?.isVisible = false
            return
        }

        button?.isVisible = true
        // Stored even while button is still null, so onPrepareOptionsMenu can apply it later.
        isButtonEnabled = isEnabled
        button?.isEnabled = isEnabled

        if (isEnabled) {
            button?.setIcon(R.drawable.read_all_icon_white)
        } else {
            button?.setIcon(R.drawable.read_all_icon_grey)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.read_notifications) {
            menuButtonClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun menuButtonClicked() {
        Timber.d("button clicked!")
        // Only a child implementing NotificationReadView receives the click; otherwise nothing is
        // forwarded.
        val fragment: NotificationReadView? = childFragmentManager.findFragmentById(R.id.fragment_container) as? NotificationReadView

        fragment?.onClick()

        // Only the icon turns grey; isButtonEnabled and the item's enabled flag stay as they were.
        button?.setIcon(R.drawable.read_all_icon_grey)
    }

    override fun onAuthComplete() {
        // Only logs; the child swap after login comes from the stateChanges subscription.
        Timber.d("OnAuthComplete!")
    }

    override fun getTitleRes(): Int = R.string.notifications

    override fun inject(injector: Injector) {
        (injector.component() as NotificationsComponent).inject(this)
    }

    companion object {

        @JvmStatic
        fun newInstance(): NotificationContainerFragment {
            return NotificationContainerFragment()
        }
    }
}
