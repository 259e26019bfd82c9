/*
 * Hosts a two-tab pager, notifications and private messages, whose pages depend on the sign-in
 * state. onCreateView builds the adapter and picks the page set with checkAuthState. It repeats
 * that check whenever authManager reports a change, then links the tabs to the pager, selects the
 * requested tab and gives each tab a custom title view. The messages tab also gets a count badge.
 * Selecting a tab recolours the titles and reports the screen to analytics. The read-all menu
 * button forwards its click to the current page if that page implements NotificationReadView.
 */
package ru.pelrorex.modules.profile.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.ui.drawables.CountDrawable
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.AuthCallback
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.di.ProfileComponent
import ru.pelrorex.modules.profile.presentation.adapters.NotificationPagerAdapter
import ru.pelrorex.modules.profile.presentation.views.NotificationReadView
import ru.pelrorex.modules.utils.ui.Views

import rx.Subscription

import timber.log.Timber

class NotificationTabFragment : BaseFragment(), TabLayout.OnTabSelectedListener, AuthCallback {

    /**
     * Both page sets are built once per fragment instance, and checkAuthState swaps between them.
     * Each set holds the notifications page first and the messages page second.
     */
    private val fragmentsNonAuth = arrayOf<BaseFragment>(AuthNotificationFragment.newInstance(NOTIFICATION), AuthNotificationFragment.newInstance(
        PRIVATE_MESSAGE))
    private val fragmentsAuth = arrayOf<BaseFragment>(NotificationListFragment.newInstance(), PrivateMessagesListFragment.newInstance())

    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: NotificationPagerAdapter

    private lateinit var tabs: TabLayout

    private var fragments: Array<BaseFragment>? = null
    private var subscription: Subscription? = null

    /**
     * Index of the tab to select and highlight: 0 until the SELECTED_TAB argument replaces it in
     * onCreateView.
     */
    private var tabItem: Int = 0

    /**
     * Captured in onPrepareOptionsMenu, so it is null until the menu is prepared, and enableButton
     * does nothing before then.
     */
    private var button: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // A retained instance survives configuration changes, so the page arrays, tabItem and the
        // auth subscription carry over to the new view.
        setRetainInstance(true)

        title = R.string.notifications
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_notification_tabs, container, false)

        tabs = Views.find(view, R.id.tabs)
        viewPager = Views.find(view, R.id.pager)
        tabs.textAlignment

        // Built on childFragmentManager, so the page fragments are nested in this fragment.
        pagerAdapter = NotificationPagerAdapter(childFragmentManager)

        // Must run after the adapter exists, because checkAuthState passes the chosen pages to
        // pagerAdapter.
        checkAuthState()
        // Each onCreateView subscribes again; the previous subscription is released first and the
        // latest one is released in onDestroy.
        subscribeToAuth()

        viewPager.adapter = pagerAdapter
        // With autoRefresh false, the tabs are built once from the adapter here, and initTabs
        // later fills them with custom views.
        tabs.setupWithViewPager(viewPager, false)

        // This applies the tabItem left from earlier, which is 0 on first creation. The argument
        // is read afterwards, and the select() below moves to it.
        viewPager.currentItem = tabItem

        if (arguments != null) {
            tabItem = arguments!!.getInt(SELECTED_TAB, NOTIFICATION)
        }

        // getTabAt returns null for an index outside the tab range, so an unknown SELECTED_TAB
        // value selects nothing.
        tabs.getTabAt(tabItem)?.select()

        // With 100, setBadgeSize picks badge_width_99 because 100 > 99, and setBadgeVisibility
        // shows the badge because 100 > 0.
        initTabs(100)

        return view
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    private fun trackScreen() {
        // Any index other than the two tab constants is reported with an empty screen name.
        val currentItem = viewPager.currentItem
        val screenName = when (currentItem) {
            NOTIFICATION_TAB -> "notifications/all"
            PRIVATE_MESSAGES_TAB -> "notifications/messages"
            else -> ""
        }
        analytics.trackScreenStart(screenName)
    }

    private fun subscribeToAuth() {
        RxUtils.safeUnsubscribe(subscription)
        // Each auth change reruns checkAuthState. The adapter then drops the old pages through
        // getItemPosition and shows the other set.
        subscription = authManager.onAuthorizationStateChanged().subscribe { checkAuthState() }
    }

    private fun checkAuthState() {
        val fragments = if (authManager.isNotAuthorized) fragmentsNonAuth else fragmentsAuth
        this.fragments = fragments
        pagerAdapter.setNewFragments(fragments)
    }

    private fun initTabs(badgeValue: Int) {
        val tab1 = initNotificationTab()
        val tab2 = initPrivateMessagesTab(badgeValue)
        // Only the tab matching tabItem starts in the accent colour. Any value other than 0
        // highlights the messages tab. After this, onTabSelected and onTabUnselected handle the
        // colours.
        if (tabItem == 0) {
            tab1?.setTextColor(ContextCompat.getColor(context!!, R.color.accent))
        } else {
            tab2?.setTextColor(ContextCompat.getColor(context!!, R.color.accent))
        }
        // The listener is registered after the initial select(), so that selection does not reach
        // onTabSelected or trigger screen tracking.
        tabs.addOnTabSelectedListener(this)
    }

    private fun initNotificationTab(): TextView? {
        val tab = LayoutInflater.from(context).inflate(R.layout.notification_custom_tab, null)
        val textTitle1 = Views.find<TextView>(tab, R.id.title)
        textTitle1.text = getString(R.string.all_notifications)
        // The custom view replaces the tab's default view. setTabTextColor later looks up
        // R.id.title inside it.
        tabs.getTabAt(NOTIFICATION_TAB)?.customView = tab
        return textTitle1
    }

    private fun initPrivateMessagesTab(badgeValue: Int): TextView {
        val tab = LayoutInflater.from(context).inflate(R.layout.notification_custom_tab, null)
        val textTitle2 = Views.find<TextView>(tab, R.id.title)
        textTitle2.text = getString(R.string.private_massages)
        val number = Views.find<ImageView>(tab, R.id.number)
        prepareBadge(badgeValue, number)

        tabs.getTabAt(PRIVATE_MESSAGES_TAB)?.customView = tab
        return textTitle2
    }

    /**
     * Width and visibility are set on the ImageView, then the count drawable is attached. A value
     * of 0 still gets a drawable but stays GONE.
     */
    private fun prepareBadge(value: Int, number: ImageView) {
        setBadgeSize(value, number)
        setBadgeVisibility(value, number)
        createBadge(value, number)
    }

    private fun createBadge(value: Int, number: ImageView) {
        val badge = CountDrawable(context)
        badge.setCount(value.toString(), false)
        number.setImageDrawable(badge)
    }

    /**
     * Values above 99 use the wider badge_width_99. Everything else, including 0 and negative
     * values, uses badge_size. For example, 5 gives badge_size.
     */
    private fun setBadgeSize(value: Int, number: ImageView) {
        if (value > 99) {
            number.layoutParams.width = resources.getDimension(R.dimen.badge_width_99).toInt()
        } else if (value <= 99) {
            number.layoutParams.width = resources.getDimension(R.dimen.badge_size).toInt()
        }
    }

    private fun setBadgeVisibility(value: Int, number: ImageView) {
        if (value > 0) {
            number.visibility = View.VISIBLE
        } else {
            number.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_notifications, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        button = menu.findItem(R.id.read_notifications)
        // Each time the menu is prepared, the read-all button is reset to disabled with the grey
        // icon.
        enableButton(false)
    }

    /**
     * Public toggle for the read-all button: enabled shows the white icon and disabled shows the
     * grey one.
     */
    fun enableButton(isEnabled: Boolean) {
        button?.isEnabled = isEnabled
        if (isEnabled) {
            button?.setIcon(R.drawable.read_all_icon_white)
        } else {
            button?.setIcon(R.drawable.read_all_icon_grey)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.read_notifications -> {
                menuButtonClicked()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun menuButtonClicked() {
        Timber.d("button clicked!")
        // Takes the fragment at the pager's current index from the active page set. Pages that do
        // not implement NotificationReadView ignore the click.
        val fragment = pagerAdapter.getItem(viewPager.currentItem)
        (fragment as? NotificationReadView)?.onClick()
        // Only the icon turns grey here; isEnabled keeps its previous value.
        button?.setIcon(R.drawable.read_all_icon_grey)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        setTabTextColor(tab, R.color.accent)
        trackScreen()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        setTabTextColor(tab, R.color.tab_text)
    }

    private fun setTabTextColor(tab: TabLayout.Tab?, colorId: Int) {
        // Relies on the custom view with R.id.title that initTabs installs on each tab.
        val textView = Views.find<TextView>(tab?.customView, R.id.title)
        textView.setTextColor(ContextCompat.getColor(activity!!, colorId))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun inject(injector: Injector) {
        injector.component<ProfileComponent>().inject(this)
    }

    override fun onAuthComplete() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        RxUtils.safeUnsubscribe(subscription)
        super.onDestroy()
    }

    /**
     * NOTIFICATION/PRIVATE_MESSAGE are SELECTED_TAB argument values, and
     * NOTIFICATION_TAB/PRIVATE_MESSAGES_TAB are pager indices. Both pairs are 0 and 1, so an
     * argument value maps directly to a tab index.
     */
    companion object {

        const val NOTIFICATION = 0
        const val PRIVATE_MESSAGE = 1
        const val SELECTED_TAB = "selected_tab"
        const val NOTIFICATION_TAB = 0
        const val PRIVATE_MESSAGES_TAB = 1
    }
}
