/*
 * Shows a screen inviting the user to sign in or register for the personal feed, with email and
 * social login buttons, above three endlessly scrolling strips of tag icons. onAttach finds the
 * AuthCallback and builds the scrollers, onCreate combines that callback and a configured
 * SocialAuthorizer into an AuthDelegate, and the view and activity-result callbacks then forward
 * to that delegate. The strips get shuffled adapters in onViewCreated and start scrolling on the
 * next posted frame. Screen orientation is locked to portrait between onResume and onPause.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.adapters.InfiniteRotationAdapter
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.TagFeedItem
import ru.pelrorex.modules.core.ui.util.FasterTagSmoothScroller
import ru.pelrorex.modules.core.ui.util.TagsSmoothScroller
import ru.pelrorex.modules.core.util.AuthCallback
import ru.pelrorex.modules.core.util.AuthDelegate
import ru.pelrorex.modules.core.util.SocialAuthorizer
import ru.pelrorex.modules.feed.extended.applinks.PersonalFeedApplinks
import ru.pelrorex.modules.feed.extended.di.components.ExtendedFeedComponent
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.feed_extended.databinding.FragmentPersonalFeedPromoBinding
import ru.pelrorex.modules.utils.DevUtils
import ru.pelrorex.modules.utils.text.TextUtils
import ru.pelrorex.modules.utils.ui.span.TopImageSpan
import java.util.Locale

class PersonalFeedPromoFragment : BaseFragment(R.layout.fragment_personal_feed_promo) {

    private val binding by viewBinding(FragmentPersonalFeedPromoBinding::bind)

    private lateinit var authDelegate: AuthDelegate

    /**
     * Set in onAttach and cleared in onDetach; onCreate dereferences it with !!, so a host without
     * AuthCallback fails there.
     */
    private var callback: AuthCallback? = null

    private val appLink: AppLink = PersonalFeedApplinks.PersonalFeedStart()

    /**
     * Created with the fragment itself; it is given its app link and injected in
     * initSocialAuthorizer before AuthDelegate receives it.
     */
    private val socialAuthorizer: SocialAuthorizer = SocialAuthorizer(this)

    /**
     * Built in onAttach because they need a Context; startScrollers sets their target positions.
     */
    private lateinit var firstSmoothScroller: TagsSmoothScroller
    private lateinit var secondSmoothScroller: TagsSmoothScroller
    private lateinit var thirdSmoothScroller: FasterTagSmoothScroller

    override fun onAttach(context: Context) {
        super.onAttach(context)
        firstSmoothScroller = TagsSmoothScroller(context)
        secondSmoothScroller = TagsSmoothScroller(context)
        thirdSmoothScroller = FasterTagSmoothScroller(context)

        checkParentCallback()
    }

    private fun checkParentCallback() {
        val parent = parentFragment
        val activity = activity

        // The parent fragment wins over the host activity when both implement AuthCallback.
        if (parent is AuthCallback) {
            callback = parent
        } else if (activity is AuthCallback) {
            callback = activity
        } else {
            // In this branch callback stays null, and the !! in onCreate will throw.
            DevUtils.errorHere("Activity or Fragment must implement ${AuthCallback::class.java.simpleName}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as ToolbarActivity).restrictToolbarScroll()
        // Must run before the AuthDelegate is built, so the delegate gets an authorizer that
        // already has its app link and injection.
        initSocialAuthorizer()

        authDelegate = AuthDelegate(this, socialAuthorizer, callback!!)
        authDelegate.onCreate(activity as AppCompatActivity)
    }

    private fun initSocialAuthorizer() {
        socialAuthorizer.fromAppLink = appLink
        injector.component<CoreComponent>().inject(socialAuthorizer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The delegate receives the view here, before onViewCreated wires the buttons.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        authDelegate.onCreateView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            with(googleLogo) {
                // The Google button is hidden unless the feature config enables Google auth; its
                // click listener is still set in onStart.
                visibility = if (funcConfig.enableGoogleAuth) View.VISIBLE else View.GONE
            }
        }

        setTitle(R.string.my_feed)

        initScrollers(items)
        // Scrollers are started once the strips have their adapters and a first layout.
        view.post { startScrollers(view) }
        formatText()
    }

    override fun onStart() {
        with(binding) {
            super.onStart()

            // Listeners are set again on every onStart, and each click creates a new PersonalFeed
            // auth origin.
            loginButton.setOnClickListener {
                authDelegate.startSignIn(AuthOrigin.PersonalFeed())
            }

            register.setOnClickListener {
                authDelegate.startSignUp(AuthOrigin.PersonalFeed())
            }

            fbLogo.setOnClickListener {
                authDelegate.loginFb()
            }

            vkLogo.setOnClickListener {
                authDelegate.loginVk()
            }

            googleLogo.setOnClickListener {
                authDelegate.loginGoogle()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Portrait is locked only while resumed; onPause hands control back to the user's setting.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        with(analytics) {
            trackScreen(appLink)
        }
    }

    // Each strip starts inside its infinite adapter and keeps scrolling; the middle one runs backwards.
    private fun startScrollers(view: View) {
        val firstScroller: RecyclerView = view.findViewById(R.id.firstScroller)
        val secondScroller: RecyclerView = view.findViewById(R.id.secondScroller)
        val thirdScroller: RecyclerView = view.findViewById(R.id.thirdScroller)

        // Starting points of 715827882, 1073741823 and 536870911 leave room to scroll a long way
        // in either direction, and they start the strips at different spots.
        val pos1 = Int.MAX_VALUE / 3
        val pos2 = Int.MAX_VALUE / 2
        val pos3 = Int.MAX_VALUE / 4

        firstScroller.scrollToPosition(pos1)
        secondScroller.scrollToPosition(pos2)
        thirdScroller.scrollToPosition(pos3)

        // Int.MAX_VALUE makes a strip scroll forwards and 0 makes it scroll backwards, so it keeps
        // moving until it reaches an end of the adapter.
        firstSmoothScroller.targetPosition = Int.MAX_VALUE
        secondSmoothScroller.targetPosition = 0
        thirdSmoothScroller.targetPosition = Int.MAX_VALUE

        firstScroller.layoutManager?.startSmoothScroll(firstSmoothScroller)
        secondScroller.layoutManager?.startSmoothScroll(secondSmoothScroller)
        thirdScroller.layoutManager?.startSmoothScroll(thirdSmoothScroller)
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    /**
     * Results are forwarded only to the auth delegate, with no super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        authDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the delegate release what it set up in its own onCreate.
        authDelegate.onDestroy()
    }

    private fun initScrollers(items: List<TagFeedItem>) {
        // Each strip gets its own shuffled copy of the tag list, so the three rows show different
        // orders.
        binding.firstScroller.adapter = InfiniteRotationAdapter(items.shuffled())
        binding.firstScroller.setHasFixedSize(true)

        binding.secondScroller.adapter = InfiniteRotationAdapter(items.shuffled())
        binding.secondScroller.setHasFixedSize(true)

        binding.thirdScroller.adapter = InfiniteRotationAdapter(items.shuffled())
        binding.thirdScroller.setHasFixedSize(true)

        // Swallow all touches so the user can't stop the strips
        binding.touchCatcher.setOnTouchListener { _, _ ->
            true
        }
    }

    private fun formatText() {
        // The uppercased title is the substring coloured red inside the longer promo text.
        val highlighted = getString(R.string.my_feed).uppercase(Locale.ROOT)
        val text = TextUtils.getSpannableWithColoredSubstring(context, getString(R.string.my_feed_for_authorized),
                highlighted, R.color.red)

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_fire_red)!!
        // The icon is a square the size of the text, for example 48×48 px for 48 px text.
        val height = binding.text.textSize.toInt()
        drawable.setBounds(0, 0, height, height)

        val imageSpan = TopImageSpan(drawable)
        // The image span covers only the first character of the text, index 0 to 1.
        text.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.text.setText(text, TextView.BufferType.SPANNABLE)
    }

    /**
     * Rebuilt on every access from R.array.tags. An entry that is not a resource gives id -1, and
     * the TypedArray is recycled after reading.
     */
    private val items: List<TagFeedItem>
        get() {
            val icons = resources.obtainTypedArray(R.array.tags)
            val items: ArrayList<TagFeedItem> = arrayListOf()
            repeat(icons.length()) { id ->
                items.add(TagFeedItem(icons.getResourceId(id, -1)))
            }
            icons.recycle()
            return items
        }

    /**
     * Fills this fragment's dependencies from the extended feed component.
     */
    override fun inject(injector: Injector) {
        injector.component<ExtendedFeedComponent>().inject(this)
    }
}
