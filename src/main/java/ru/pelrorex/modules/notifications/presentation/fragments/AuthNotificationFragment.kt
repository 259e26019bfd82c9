/*
 * Shows sign-in prompts to signed-out users in place of notifications or private messages. It
 * fills its container with stub cards chosen by the "type" argument and routes card taps and the
 * auth buttons to an AuthDelegate. The delegate is built in onCreate from a SocialAuthorizer and
 * the AuthCallback found in onAttach, so onAttach must run first. The delegate then receives the
 * created view, activity results and onDestroy. Injected image loading draws avatars for
 * notification stubs, and the injected badge counter has its stub count reset after the views are
 * added and is unsubscribed on destroy.
 */
package ru.pelrorex.modules.notifications.presentation.fragments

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

import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadCircleImage
import ru.pelrorex.modules.core.util.AuthCallback
import ru.pelrorex.modules.core.util.AuthDelegate
import ru.pelrorex.modules.core.util.SocialAuthorizer
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.databinding.FragmentNotAuthNotificationsBinding
import ru.pelrorex.modules.notifications.di.NotificationsComponent
import ru.pelrorex.modules.notifications.presentation.delegates.BadgeDelegate
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem
import ru.pelrorex.modules.notifications.presentation.items.PrivateMessageItem
import ru.pelrorex.modules.notifications.presentation.items.UserSubscribedItem
import ru.pelrorex.modules.notifications.presentation.views.NotificationCard
import ru.pelrorex.modules.notifications.presentation.views.PrivateMessageCard
import ru.pelrorex.modules.notifications.utils.NotificationStubBuilder
import ru.pelrorex.modules.notifications.utils.PrivateMassageStubsBuilder
import ru.pelrorex.modules.notifications.utils.StubsBuilder
import ru.pelrorex.modules.utils.DevUtils

class AuthNotificationFragment : BaseFragment(R.layout.fragment_not_auth_notifications) {
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var badgeDelegate: BadgeCounter

    /**
     * Set in onAttach from the parent fragment or else the activity, and cleared in onDetach;
     * onCreate dereferences it with !!, so it must be non-null by then.
     */
    private var callback: AuthCallback? = null
    private val binding: FragmentNotAuthNotificationsBinding by viewBinding(FragmentNotAuthNotificationsBinding::bind)
    /**
     * Created at construction with this fragment; initSocialAuthorizer later gives it its app link
     * and dependencies before AuthDelegate takes it.
     */
    private val socialAuthorizer = SocialAuthorizer(this)
    /**
     * Assigned in onCreate; onCreateView, the click listeners, onActivityResult and onDestroy all
     * read it, so none of them may run before onCreate.
     */
    private lateinit var authDelegate: AuthDelegate

    /**
     * Used by the notification stub builder: a card tap opens sign-in with the Notifications
     * origin, and avatars load as circles with a default drawable.
     */
    private val callbackNotification = object : NotificationCard.NotificationCardCallback {
        override fun onClick(item: NotificationItem) {
            authDelegate.startSignIn(AuthOrigin.Notifications())
        }

        override fun onAvatarLoad(url: String, target: ImageView) {
            imageLoader.loadCircleImage(url, target, R.drawable.ic_avatar_default)
        }

        override fun onClickToSubscribe(item: UserSubscribedItem) {

        }
    }

    /**
     * Used by the private-message stub builder; tapping a message card opens the same sign-in flow
     * as the notification cards.
     */
    private val callbackPrivateMessages = object : PrivateMessageCard.PrivateMessagesCardCallback {
        override fun onClick(item: PrivateMessageItem) {
            authDelegate.startSignIn(AuthOrigin.Notifications())
        }

        override fun onAvatarLoad(item: PrivateMessageItem, target: ImageView?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as ToolbarActivity).restrictToolbarScroll()
        initSocialAuthorizer()
        // Relies on onAttach having already stored the callback; the delegate is then given the
        // host activity.
        authDelegate = AuthDelegate(this, socialAuthorizer, callback!!)
        authDelegate.onCreate(activity as AppCompatActivity)
    }

    private fun initSocialAuthorizer() {
        // The app link is set and the authorizer is injected from CoreComponent before it is
        // handed to AuthDelegate in onCreate.
        val appLink: AppLink = AppLink("notification_center")
        socialAuthorizer.fromAppLink = appLink
        (injector.component() as CoreComponent).inject(socialAuthorizer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Locks the host activity to portrait each time this view is created.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The layout is inflated first so the delegate receives the created view.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        authDelegate.onCreateView(rootView)
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        checkParentCallback()
    }

    /**
     * The parent fragment wins over the activity when both implement AuthCallback; if neither
     * does, DevUtils.errorHere is called and callback stays null.
     */
    private fun checkParentCallback() {
        val parent: Fragment? = parentFragment
        val activity: FragmentActivity? = activity

        if (parent is AuthCallback) {
            callback = parent
        } else if (activity is AuthCallback) {
            callback = activity
        } else {
            DevUtils.errorHere("Activity or Fragment must implement ${AuthCallback::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stub views are added first, then the stub badge count is reset through the concrete
        // BadgeDelegate, to which the injected BadgeCounter is cast.
        addViewsByType()
        (badgeDelegate as BadgeDelegate).resetStubBadgeCount()
    }

    private fun addViewsByType() {
        // Yields null only when there are no arguments; a Bundle without the key returns 0 from
        // getInt, which selects TYPE_NOTIFICATION.
        val fragmentType: Int? = arguments?.getInt(TYPE)

        fragmentType?.let {
            val stubsBuilder = checkType(fragmentType)
            val listOfViews: List<View>? = stubsBuilder?.build()

            listOfViews?.let {
                addViews(listOfViews)
            }
        }
    }

    /**
     * Maps the type to a builder wired to the matching callback. For example,
     * newInstance(TYPE_MESSAGE) stores 1, which yields a PrivateMassageStubsBuilder; any other
     * number returns null and no views are added.
     */
    private fun checkType(fragmentType: Int): StubsBuilder? {
        var stubBuilder: StubsBuilder? = null
        when (fragmentType) {
            TYPE_MESSAGE -> {
                stubBuilder = PrivateMassageStubsBuilder(requireContext()).apply {
                    setCallback(callbackPrivateMessages)
                }
            }
            TYPE_NOTIFICATION -> {
                stubBuilder = NotificationStubBuilder(requireContext(), appConfig).apply {
                    setCallback(callbackNotification)
                }
            }
        }
        return stubBuilder
    }

    private fun addViews(list: List<View>) {
        // Views go into binding.container in list order.
        list.forEach { view -> binding.container.addView(view) }
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set on each start, and setting them again replaces the previous ones;
        // sign-in and sign-up both pass the Notifications origin.
        binding.auth.apply {
            loginButton.setOnClickListener { authDelegate.startSignIn(AuthOrigin.Notifications()) }
            register.setOnClickListener { authDelegate.startSignUp(AuthOrigin.Notifications()) }
            fbLogo.setOnClickListener { authDelegate.loginFb() }
            vkLogo.setOnClickListener { authDelegate.loginVk() }
            googleLogo.setOnClickListener { authDelegate.loginGoogle() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // All results go to the delegate without filtering by request code.
        authDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so the fragment keeps no reference to the parent or activity after detaching.
        callback = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the delegate and then ends the badge counter's subscription.
        authDelegate.onDestroy()
        badgeDelegate.unsubscribe()
    }

    override fun inject(injector: Injector) {
        (injector.component() as NotificationsComponent).inject(this)
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the stub type that addViewsByType reads.
         */
        private const val TYPE = "type"

        // Stub kinds passed as the "type" argument
        const val TYPE_NOTIFICATION = 0
        const val TYPE_MESSAGE = 1

        @JvmStatic
        fun newInstance(fragmentType: Int): BaseFragment {
            val bundle = Bundle().apply {
                putInt(TYPE, fragmentType)
            }

            return AuthNotificationFragment().apply {
                arguments = bundle
            }
        }
    }
}
