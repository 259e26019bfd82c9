/*
 * Shows who the user is signed in as and handles logout. In onCreate it checks whether the stored
 * user info is incomplete. If so, it registers on the event bus, starts a UserInfoTask and keeps
 * the returned token, and the view shows progress until the matching sticky event arrives. Logout
 * goes through a confirm dialog when favorite tags exist, and it ends in the host activity's
 * callback, which is set in onAttach and cleared in onDetach.
 */
package ru.pelrorex.modules.core.ui.fragments.auth

import android.content.Context
import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBindingFragment

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.Events
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.api.params.AuthType
import ru.pelrorex.modules.core.auth.UserInfo
import ru.pelrorex.modules.core.databinding.FragmentProfileBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.favorites.FavoritesSyncManager
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.tasks.auth.UserInfoTask
import ru.pelrorex.modules.core.ui.activities.auth.ProfileActivity
import ru.pelrorex.modules.core.ui.dialogs.AlertDialogFragment
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.text.StringUtils
import ru.pelrorex.modules.utils.ui.ViewUtils

class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

    @Inject lateinit var favoritesManager: FavoritesManager
    @Inject lateinit var favoritesSyncManager: FavoritesSyncManager
    @Inject lateinit var pushManager: PushManager
    @Inject lateinit var userInfoTasks: Provider<UserInfoTask>

    private val binding by viewBindingFragment { FragmentProfileBinding.bind(requireView()) }

    private var callback: Callback? = null
    /**
     * Holds the value returned by executor.execute; onEvent ignores results whose token differs,
     * and it stays 0 while no task is running.
     */
    private var taskToken = 0
    private var userInfoIsLost = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the instance retained, onCreate is not called again on configuration change, so the
        // task is not restarted and the token survives.
        retainInstance = true

        userInfoIsLost = authManager.isUserAuthorized() && authManager.id < 0
        // True only for an authorized user with a negative id or an empty avatar: for example, id
        // 42 with no avatar gives true, and a signed-out user always gives false.
        userInfoIsLost = authManager.isUserAuthorized() && (userInfoIsLost || StringUtils.emptyOrNull(authManager.avatar))
        if (userInfoIsLost) {
            eventManager.register(this)
            taskToken = executor.execute(userInfoTasks.get())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)
        if (userInfoIsLost) {
            // Loading state, the reverse of the hideShow call in showUserInfo.
            ViewUtils.showHide(progress, youAuthorizedAs, logoutBtn)
        } else {
            showUserInfo()
        }
        checkAndRestoreDialogOnLogoutCallbacks()
        logoutBtn.setOnClickListener {
            viewLifecycleScope.launch {
                // With zero tags logout runs at once. Otherwise OK deletes the favorites and then
                // logs out, while cancel logs out and keeps them.
                if (favoritesManager.getTagsCount() == 0) logout() else {
                        AlertDialogFragment
                            .newInstance(R.string.remove_favorites_on_logout, R.string.remove_favorites_on_logout_explanation)
                            .setPositiveButtonRes(R.string.dialog_delete)
                            .setNegativeButtonRes(R.string.dialog_not_to_delete)
                            .setOnCancelCallback { logout() }
                            .setCanBeCanceled(true)
                            .setOnOkCallback { onClearFavoritesCalled() }
                            .show(parentFragmentManager, "clear_favorites_on_logout")
                }
            }
        }
    }

    // перезагрузка событий на экран дает сломанную ссылку
    private fun checkAndRestoreDialogOnLogoutCallbacks() {
        // The tag must match the one passed to show. The dialog's lambdas are reattached so they
        // point at this instance.
        val alertDialog = parentFragmentManager.findFragmentByTag("clear_favorites_on_logout") as AlertDialogFragment?
        if (alertDialog != null && alertDialog.isAdded) {
            alertDialog
                .setOnCancelCallback { logout() }
                .setOnOkCallback { onClearFavoritesCalled() }
        }
    }

    private fun onClearFavoritesCalled() {
        // Local tags and pending sync operations are cleared before the session ends.
        favoritesManager.silentlyClearFavoriteTags()
        favoritesSyncManager.clearOperations()
        logout()
    }

    private fun logout() {
        // Once detached, the callback is null and nothing happens, not even the session logout.
        if (callback != null) {
            analytics.trackProperty(UserProperties.AUTH_BY, 0L)
            // The event reads authManager.id before logOutSync runs.
            analytics.track(Events.LOGOUT, authManager.id, "settings/profile")
            authManager.logOutSync(true)
            pushManager.updatePushSettings(true)
            callback!!.onLogout()
        }
    }

    /**
     * Sticky events on the main thread; the event is removed first so it is not redelivered to a
     * later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoTask.UserInfoEvent) {
        eventManager.removeStickyEvent(event)
        // Errors are handled before the token check, so an error from any UserInfoTask shows the
        // dialog.
        if (event.isError) {
            showErrorDialog(R.string.error_no_connection)
            return
        }
        if (taskToken != event.token) return

        val userInfo: UserInfo = event.value as UserInfo
        // An unauthorized result leaves the progress indicator showing.
        if (userInfo.isAuthorized) {
            authManager.setUserInfo(userInfo)
            userInfoIsLost = false
            showUserInfo()
        }
    }

    private fun showUserInfo() = binding.run  {
        val authType = AuthType.findByCode(authManager.authTypeCode)
        // MAIL shows the login, another known type shows its displayName, and an unknown code
        // gives empty text.
        val texResu: String = when {
            authType != null -> {
                if (authType == AuthType.MAIL) {
                    getString(R.string.you_authorized_as, authManager.login)
                } else {
                    getString(R.string.you_authorized_through_social_network, authType.displayName)
                }
            }
            else -> ""
        }
        youAuthorizedAs.text = texResu
        ViewUtils.hideShow(progress, youAuthorizedAs, logoutBtn)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a ProfileActivity, or the cast fails.
        callback = (lifecycleActivity as ProfileActivity?)!!.logoutCallback
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }

    override fun onDestroy() {
        // Paired with the registration in onCreate rather than with view teardown, so a retained
        // instance keeps listening across recreation.
        eventManager.unregister(this)
        super.onDestroy()
    }

    companion object

    interface Callback {
        fun onLogout()
    }
}
