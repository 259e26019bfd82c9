/*
 * Shows a signed-out screen that invites the user to log in or register, filled with placeholder
 * notification or private-message cards chosen by the type argument that newInstance stores. In
 * onAttach the fragment finds an AuthCallback on its parent fragment or on its activity. onCreate
 * then builds a SocialAuthorizer and an AuthDelegate from that callback. Login buttons, card taps,
 * activity results and teardown all go through that delegate, so tapping a placeholder card only
 * opens login. onViewCreated adds the stub views to the container and resets the stub badge count,
 * and onDestroy releases both the delegate and the badge subscription.
 */
package ru.pelrorex.modules.profile.presentation.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import ru.pelrorex.modules.core.applinks.IAppLinkHandler
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.AuthCallback
import ru.pelrorex.modules.core.util.AuthDelegate
import ru.pelrorex.modules.core.util.SocialAuthorizer
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.databinding.FragmentNotAuthNotificationsBinding
import ru.pelrorex.modules.profile.di.ProfileComponent
import ru.pelrorex.modules.profile.presentation.delegates.BadgeDelegate
import ru.pelrorex.modules.profile.presentation.items.NotificationItem
import ru.pelrorex.modules.profile.presentation.items.PrivateMessageItem
import ru.pelrorex.modules.profile.presentation.views.NotificationCard
import ru.pelrorex.modules.profile.presentation.views.PrivateMessageCard
import ru.pelrorex.modules.profile.utils.NotificationStubBuilder
import ru.pelrorex.modules.profile.utils.PrivateMassageStubsBuilder
import ru.pelrorex.modules.profile.utils.StubsBuilder
import ru.pelrorex.modules.utils.DevUtils

class AuthNotificationFragment : BaseFragment(R.layout.fragment_not_auth_notifications) {

    @Inject
    lateinit var applinkHandler: IAppLinkHandler

    @Inject
    lateinit var badgeDelegate: BadgeCounter

    @Inject
    lateinit var imageLoader: ImageLoader

    private val binding: FragmentNotAuthNotificationsBinding by viewBinding(FragmentNotAuthNotificationsBinding::bind)

    /**
     * Callback for the notification stub builder: a tap on a card starts login instead of opening
     * it, subscribe taps do nothing, and avatars load as circles with a default placeholder image.
     */
    private val callbackNotification = object : NotificationCard.NotificationCardCallback {
        override fun onClick(item: NotificationItem) {
            authDelegate.startLoginActivity()
        }

        override fun onClickToSubscribe(item: NotificationItem) {}

        override fun onAvatarLoad(url: String, target: ImageView) {
            imageLoader.loadCircleImage(target, url, R.drawable.ic_avatar_default)
        }
    }

    /**
     * Callback for private-message stubs, where a tap likewise starts login.
     */
    private val callbackPrivateMessages = object : PrivateMessageCard.PrivateMessagesCardCallback {

        override fun onClick(item: PrivateMessageItem) {
            authDelegate.startLoginActivity()
        }

        override fun onAvatarLoad(item: PrivateMessageItem, target: ImageView) {
        }
    }

    /**
     * Both are created in onCreate, so onCreateView, the click listeners and onActivityResult
     * depend on onCreate having run first.
     */
    private lateinit var authDelegate: AuthDelegate
    private lateinit var socialAuthorizer: SocialAuthorizer

    /**
     * Set in onAttach from the parent fragment or activity, and cleared in onDetach.
     */
    private var callback: AuthCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (lifecycleActivity as ToolbarActivity).restrictToolbarScroll()
        initSocialAuthorizer()
        // The callback was set by checkParentCallback, since onAttach runs before onCreate. If
        // neither the parent nor the activity implements AuthCallback, it is still null here and
        // the assertion throws.
        authDelegate = AuthDelegate(this, socialAuthorizer, callback!!, applinkHandler)
        authDelegate.onCreate(lifecycleActivity as AppCompatActivity)
    }

    private fun initSocialAuthorizer() {
        socialAuthorizer = SocialAuthorizer(this, "notification_center")
        // The authorizer gets its core dependencies by field injection right after construction,
        // before AuthDelegate receives it.
        injector.component<CoreComponent>().inject(socialAuthorizer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        lifecycleActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The layout is inflated first so the delegate receives the created view.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        authDelegate.onCreateView(rootView)
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        checkParentCallback()
    }

    private fun checkParentCallback() {
        val parent: Fragment? = parentFragment
        val activity: FragmentActivity? = lifecycleActivity

        // The parent fragment is checked first, so when both implement AuthCallback the parent is
        // used, as when NotificationContainerFragment hosts this fragment.
        when {
            parent is AuthCallback -> callback = parent
            activity is AuthCallback -> callback = activity
            else -> DevUtils.errorHere("Activity or Fragment must implement " + AuthCallback::class.java.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addViewsByType()
        (badgeDelegate as BadgeDelegate).resetStubBadgeCount()
    }

    private fun addViewsByType() {
        // Bundle.getInt returns 0 for a missing key, so arguments without KEY_TYPE still give
        // notification stubs. Only null arguments skip the stubs entirely.
        val type: Int? = arguments?.getInt(KEY_TYPE)
        type?.let {
            val builder = checkType(it)
            val views = builder?.build()
            views?.let { addViews(it) }
        }
    }

    /**
     * Maps the type to a builder: 0 gives notification stubs, 1 gives private-message stubs, and
     * any other value gives null, which leaves the container empty.
     */
    private fun checkType(type: Int): StubsBuilder? {
        var builder: StubsBuilder? = null
        when (type) {
            TYPE_NOTIFICATION -> {
                builder = NotificationStubBuilder(requireContext(), appConfig)
                builder.setCallback(callbackNotification)
            }
            TYPE_PRIVATE_MESSAGE -> {
                builder = PrivateMassageStubsBuilder(requireContext())
                builder.setCallback(callbackPrivateMessages)
            }
        }
        return builder

    }

    private fun addViews(views: List<View>) {
        // Views are appended to the container in the order the builder returns them.
        views.forEach { binding.container.addView(it) }
    }

    override fun onStart() {
        with(binding.auth) {
            super.onStart()
            // Listeners are reattached on each start, and each one hands off to authDelegate for
            // login, sign-up or one social network's sign-in.
            loginButton.setOnClickListener { authDelegate.startLoginActivity() }
            register.setOnClickListener { authDelegate.startSignUpActivity() }
            fbLogo.setOnClickListener { authDelegate.loginFb() }
            vkLogo.setOnClickListener { authDelegate.loginVk() }
            googleLogo.setOnClickListener { authDelegate.loginGoogle() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result is passed to the delegate without checking the request code.
        authDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onDestroy() {
        super.onDestroy()
        authDelegate.onDestroy()
        badgeDelegate.unsubscribe()
    }

    override fun inject(injector: Injector) {
        injector.component<ProfileComponent>().inject(this)
    }

    companion object {
        /**
         * newInstance callers pass these type values; NotificationContainerFragment passes 0 to
         * get notification stubs.
         */
        private const val KEY_TYPE = "type"
        private const val TYPE_NOTIFICATION = 0
        private const val TYPE_PRIVATE_MESSAGE = 1

        fun newInstance(type: Int): BaseFragment {
            val args = Bundle().apply { putInt(KEY_TYPE, type) }

            val fragment = AuthNotificationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
