/*
 * Hosts the main screen: a MaterialDrawer sidebar wrapped around the toolbar, and a fragment
 * container whose content the router swaps. onCreate builds the drawer, registers the router,
 * section switcher and sidebar delegate in that order, and then subscribes to three view models.
 * Their flows drive phone verification, manual-update dialogs and in-app update prompts. Intent
 * extras naming a sidebar item are captured in onCreate or onNewIntent and consumed once in
 * onResume. A billing connection records the first purchased subscription into preferences, and
 * onDestroy releases the registered helpers and the billing client.
 */
package ru.pelrorex.modules.core.ui.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.InAppUpdateEvents
import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.birthdayspecial.config.BirthdaySpecial
import ru.pelrorex.modules.core.birthdayspecial.config.BirthdaySwitchDiscovery
import ru.pelrorex.modules.core.config.AbstractSectionManager
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.SectionSwitcher
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.manualupdate.ui.activities.ManualUpdateBlockingActivity
import ru.pelrorex.modules.core.manualupdate.ui.fragments.ManualUpdateFragment
import ru.pelrorex.modules.core.manualupdate.ui.viewmodels.InAppUpdateViewModel
import ru.pelrorex.modules.core.manualupdate.ui.viewmodels.ManualUpdateViewModel
import ru.pelrorex.modules.core.navigator.SearchNavigator
import ru.pelrorex.modules.core.navigator.SearchOrigin
import ru.pelrorex.modules.core.navigator.VerificationNavigator
import ru.pelrorex.modules.core.sidebar.SidebarSwitcherHolder
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter
import ru.pelrorex.modules.core.ui.delegates.NotificationSubscription
import ru.pelrorex.modules.core.ui.dialogs.SubscriptionDialogFragment
import ru.pelrorex.modules.core.ui.drawables.CountDrawable
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.fragments.CanBeSection
import ru.pelrorex.modules.core.ui.sidebar.DrawerItem
import ru.pelrorex.modules.core.ui.sidebar.SidebarDelegate
import ru.pelrorex.modules.core.ui.sidebar.SidebarHeader
import ru.pelrorex.modules.core.ui.util.AppBarScrollBehaviour
import ru.pelrorex.modules.core.ui.util.AppBarScrollingManager
import ru.pelrorex.modules.core.ui.util.NavigationDrawerSlideHelper
import ru.pelrorex.modules.core.ui.view.assist.SimpleDrawerListener
import ru.pelrorex.modules.core.ui.viewmodels.MainViewModel
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger
import ru.pelrorex.modules.core.util.extensions.acknowledgePurchase
import ru.pelrorex.modules.core.util.extensions.doWhenStarted
import ru.pelrorex.modules.core.util.extensions.exhaustive
import ru.pelrorex.modules.core.util.extensions.isOk
import ru.pelrorex.modules.core.util.extensions.isReadyToAcknowledge
import ru.pelrorex.modules.core.util.extensions.queryAllPurchases
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.text.StringUtils

class MainActivity : ToolbarActivity(), DrawerActivity {

    /// DI Components
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mainRouter: MainRouter
    @Inject
    lateinit var sectionSwitcher: SectionSwitcher
    @Inject
    lateinit var sidebarSwitcherHolder: SidebarSwitcherHolder
    @Inject
    lateinit var notificationSubscriptionDelegate: NotificationSubscription
    @Inject
    lateinit var searchNavigator: SearchNavigator
    @Inject
    lateinit var appBarScrollingManager: AppBarScrollingManager
    @Inject
    lateinit var badgeCounter: BadgeCounter
    @Inject
    lateinit var inAppUpdateViewModelFactory: InAppUpdateViewModel.Factory
    @Inject
    lateinit var verificationNavigator: VerificationNavigator
    @Inject
    lateinit var languageFeatures: LanguageFeatures
    /**
     * Shared flow of sidebar visibility: drawerListener sets it to true on open and false on
     * close, so other injected components can observe it.
     */
    @Inject
    lateinit var sidebarState: MutableStateFlow<Boolean>
    @Inject
    lateinit var birthdaySpecial: BirthdaySpecial
    @Inject
    lateinit var birthdaySwitchDiscovery: BirthdaySwitchDiscovery

    /// UI Components
    private lateinit var drawer: Drawer
    private lateinit var drawerSlideHelper: NavigationDrawerSlideHelper

    private lateinit var sidebarDelegate: SidebarDelegate

    /// ViewModels
    private val mainViewModel: MainViewModel by viewModels { viewModelFactory }
    private val manualUpdateViewModel: ManualUpdateViewModel by viewModels { viewModelFactory }
    /**
     * Built through savedStateViewModels so that the factory receives the SavedStateHandle for
     * this view model.
     */
    private val inAppUpdateViewModel: InAppUpdateViewModel by savedStateViewModels { handle ->
        inAppUpdateViewModelFactory.create(handle)
    }

    /**
     * Registered as a property initializer so that it exists before the activity starts. An OK
     * result marks the phone as verified; any other result, including the user backing out, logs
     * the user out synchronously.
     */
    private val launchVerification = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            authManager.notifyPhoneVerified()
        } else {
            authManager.logOutSync(true)
        }
    }

    /**
     * The grant result is ignored; the launcher exists only so requestNotificationsPermission can
     * show the system prompt.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { /* not necessary to create callback for coming result */ }

    /**
     * Null until checkPurchases connects and again after onDestroy; queryPurchases returns early
     * when it is null.
     */
    private var billingClient: BillingClient? = null

    /**
     * Keeps analytics screen tracking consistent while the sidebar covers the current screen, and
     * mirrors the drawer state into sidebarState and drawerSlideOffset.
     */
    private val drawerListener: Drawer.OnDrawerListener = object : SimpleDrawerListener() {

        // Screen link that analytics held just before the sidebar opened, kept so it can be
        // reported again on close.
        private var lastAppLink: AppLink? = null

        override fun onDrawerOpened(drawerView: View) {
            /// Hide keyboard when sidebar is opened
            currentFocus?.let {
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }
            sidebarState.value = true
            // Captured before the sidebar screen is tracked, so it holds the screen underneath the
            // drawer rather than the sidebar itself.
            lastAppLink = analytics.lastAppLink
            analytics.trackScreen(MainAppLinks.Sidebar())
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            // Publishes the slide offset, from 0 when closed to 1 when fully open. Any active
            // action mode is finished as soon as the drawer moves.
            drawerSlideOffset.value = slideOffset
            actionMode?.finish()
        }

        override fun onDrawerClosed(drawerView: View) {
            sidebarState.value = false
            // Restores the previous screen only if nothing else was tracked while the drawer was
            // open. If a sidebar click tracked a new screen, lastAppLink no longer equals Sidebar
            // and the old screen is not reported again.
            if (MainAppLinks.Sidebar() == analytics.lastAppLink) {
                analytics.trackScreen(lastAppLink)
            }
        }
    }

    /**
     * Public slide offset, 0 when closed and 1 when open; onCreate seeds it from the drawer's
     * state after the drawer is built.
     */
    val drawerSlideOffset = MutableStateFlow(0f)

    /**
     * Pending navigation request taken from the launch intent. onResume acts on it once and then
     * clears all three fields.
     */
    private var openInitialItem = false
    private var openSidebarItem: String? = null
    private var openSidebarItemExtra: Bundle? = null

    /**
     * Passed to mainRouter as its dialog callback; the show call goes through
     * lifecycle.doWhenStarted instead of running immediately.
     */
    private fun showDialogFragment(fragment: DialogFragment, tag: String?) {
        lifecycle.doWhenStarted {
            fragment.show(supportFragmentManager, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_toolbar_coordinator)

        // Extras are read only on a fresh launch. After recreation the intent is the same, so
        // reading it again would repeat the navigation; only the saved title is reapplied.
        if (savedInstanceState == null) {
            openInitialItem = intent.getBooleanExtra(OPEN_INITIAL_ITEM, false)
            openSidebarItem = intent.getStringExtra(OPEN_SIDEBAR_ITEM)
            openSidebarItemExtra = intent.getBundleExtra(OPEN_SIDEBAR_ITEM_EXTRA)
        } else {
            savedInstanceState.getCharSequence(STATE_TITLE)?.let {
                title = it
            }
        }

        val header = SidebarHeader(this)

        // Closes the sidebar and asks the manual update view model for a request;
        // updateRequestState then emits it and showManualUpdateRequest displays it.
        header.setOnContentClickCallback {
            drawer.closeDrawer()
            manualUpdateViewModel.triggerUpdateRequest()
        }

        // The drawer must exist before the router and sidebar delegate are set up below, because
        // the delegate and drawerSlideHelper both take it.
        drawer = DrawerBuilder()
            .withActivity(this)
            .withToolbar(toolbar)
            .withCloseOnClick(true)
            .withHeaderDivider(false)
            .withActionBarDrawerToggle(true)
            .withOnDrawerListener(drawerListener)
            .withDrawerWidthRes(R.dimen.sidebar_width)
            .withHeader(header)
            .build()

        drawer.recyclerView.isVerticalScrollBarEnabled = false
        drawer.recyclerView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS

        // The router gets this activity's fragment, dialog and toolbar handlers as function
        // references; onDestroy unregisters it.
        mainRouter.register(this, sectionSwitcher, ::switchFragment, ::showDialogFragment, ::showToolbar)

        // Toolbar callback first, then the sidebar delegate with the saved state, then the
        // switcher restores its own state; the switcher restore comes last.
        initSectionSwitcher()
        initSidebarDelegate(savedInstanceState)
        sectionSwitcher.restoreInstanceState(savedInstanceState)

        header.setOnSearchCallback {
            analytics.track(SidebarEvents.ClickSearch(), MainAppLinks.Sidebar())
            searchNavigator.openSearch(this@MainActivity, SearchOrigin.DEFAULT, MainAppLinks.Sidebar())
        }

        findViewById<View>(R.id.fragment_container)
            .apply {
                // The cast requires the container to be a direct child of a CoordinatorLayout,
                // otherwise it throws ClassCastException. The params are reassigned so the view
                // picks up the new scroll behaviour.
                val params = layoutParams as CoordinatorLayout.LayoutParams
                params.behavior = AppBarScrollBehaviour(appBarScrollingManager)
                layoutParams = params
            }

        // The unread badge on the home button is collected only when the language supports
        // authentication; otherwise the plain icon stays.
        if (languageFeatures.isAuthSupported()) {
            badgeCounter.getBadgeCounterFlow()
                .onEach(::setNumberBadge)
                .launchIn(lifecycleScope)
        }

        notificationSubscriptionDelegate.startListeningNewNotifications()

        analytics.trackUserProfile()

        checkPurchases()

        // Created after the drawer; dispatchTouchEvent reads this lateinit field, so touches must
        // not arrive before this line runs.
        drawerSlideHelper = NavigationDrawerSlideHelper(this, drawer)

        // Seeds the offset from the drawer's current state, so observers see 1 for a drawer that
        // is already open instead of the default 0.
        drawerSlideOffset.value = if (drawer.isDrawerOpen) 1f else 0f

        // Collected for the whole lifecycleScope, not only while started; a null state clears the
        // header content, because createManualUpdateItem returns null for it.
        manualUpdateViewModel
            .sidebarButtonState
            .onEach { state ->
                header.setContent(createManualUpdateItem(state))
            }
            .launchIn(lifecycleScope)

        // Each collector is cancelled when the activity drops below STARTED and restarted on
        // return, so side effects and dialogs are never handled in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mainViewModel
                        .sideEffects
                        .onEach(::renderSideEffect)
                        .launchIn(this)
                }

                launch {
                    manualUpdateViewModel
                        .updateRequestState
                        .onEach(::showManualUpdateRequest)
                        .launchIn(this)
                }

                launch {
                    inAppUpdateViewModel
                        .stateFlow
                        .flowWithLifecycle(lifecycle)
                        .onEach(::renderInAppUpdateState)
                        .launchIn(this)
                }
            }
        }

        // Runs last in onCreate, after all wiring is done.
        requestNotificationsPermission()
    }

    /**
     * Only the in-app update request code is handled: RESULT_OK counts as accepted,
     * RESULT_CANCELED as denied, and any other result code as a failure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_IN_APP_UPDATE -> {
                when (resultCode) {
                    RESULT_OK -> inAppUpdateViewModel.onInAppUpdateAccepted()
                    RESULT_CANCELED -> inAppUpdateViewModel.onInAppUpdateDenied()
                    else -> inAppUpdateViewModel.onInAppUpdateFailed()
                }
            }
        }
    }

    private fun requestNotificationsPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu); on older
        // versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // Already permission have been granted, nothing to do
                }
                else -> {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // When the slide helper consumes the event, it returns true and the event never reaches
        // the view hierarchy.
        if (drawerSlideHelper.onDispatchTouchEvent(ev)) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun setNumberBadge(unreadCount: Int) {
        // If the resource is not a LayerDrawable, the method returns silently and the current icon
        // stays.
        val icon = ContextCompat.getDrawable(this, R.drawable.home_button_with_number) as? LayerDrawable
            ?: return

        // Reuses the CountDrawable already in the number layer, or creates one. For example, 5
        // unread gives the text "5".
        val badge = icon.findDrawableByLayerId(R.id.number) as? CountDrawable ?: CountDrawable(this)
        badge.setCount(unreadCount.toString(), true)

        icon.also {
            // mutate() stops the layer swap from changing other drawables that share this
            // resource's cached state.
            icon.mutate()
            icon.setDrawableByLayerId(R.id.number, badge)
        }

        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    private fun initSectionSwitcher() {
        // Lets the section switcher reach the toolbar and toggle the action bar title.
        sectionSwitcher.setToolbarCallback(object : AbstractSectionManager.ToolbarCallback {

            override fun getToolbar(): Toolbar = this@MainActivity.toolbar

            override fun setDisplayShowTitleEnabled(enabled: Boolean) {
                supportActionBar?.setDisplayShowTitleEnabled(enabled)
            }
        })
    }

    private fun initSidebarDelegate(savedInstanceState: Bundle?) {
        // The delegate gets its own CoreComponent injection before init(savedInstanceState) runs,
        // so its fields are set by the time init uses them.
        sidebarDelegate = SidebarDelegate(this, drawer, mainRouter)
            .also {
                (injector.component() as CoreComponent).inject(it)
            }
            .also {
                it.init(savedInstanceState)
            }

        // Makes the delegate reachable through the shared holder; onDestroy releases it.
        sidebarSwitcherHolder.init(sidebarDelegate)
    }

    fun toggleSidebar() {
        if (drawer.isDrawerOpen) {
            drawer.closeDrawer()
        } else {
            drawer.openDrawer()
        }
    }

    /**
     * Overwrites the pending request with the new intent's extras; onResume runs after this and
     * applies the request.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            openInitialItem = it.getBooleanExtra(OPEN_INITIAL_ITEM, false)
            openSidebarItem = it.getStringExtra(OPEN_SIDEBAR_ITEM)
            openSidebarItemExtra = it.getBundleExtra(OPEN_SIDEBAR_ITEM_EXTRA)
        }
    }

    override fun onResume() {
        super.onResume()

        // The initial item wins over a named item. An intent with open_feed=true and
        // sidebar_item="x" selects only the initial item. Both fields are cleared either way, so a
        // later resume does not repeat the switch.
        if (openInitialItem) {
            sidebarDelegate.selectInitialItem()
        } else if (!openSidebarItem.isNullOrEmpty()) {
            sidebarDelegate.switchByName(openSidebarItem, openSidebarItemExtra)
        }
        openInitialItem = false
        openSidebarItem = null
        openSidebarItemExtra = null

        // All five conditions must hold, including currentVersionSession equal to
        // SHOW_SUBSCRIPTION_DIALOG. The preference is set right after showing, so the dialog
        // appears at most once.
        if (showAd.get()
            && sessionManager.currentVersionSession == SHOW_SUBSCRIPTION_DIALOG
            && !preferences.subscriptionDialogShown
            && funcConfig.enableSubscription
            && languageFeatures.isContentSupported()
        ) {
            SubscriptionDialogFragment().show(this)
            preferences.subscriptionDialogShown = true
        }

        // The in-app update check runs only when this activity is the root of its task.
        if (isTaskRoot) {
            inAppUpdateViewModel.checkState()
        }
    }

    /**
     * The snackbar stays until acted on. A swipe postpones the flexible update, the action button
     * completes it, and other dismiss events do nothing.
     */
    private fun popupSnackbarForCompleteUpdate() {
        Snackbar
            .make(findViewById(R.id.coordinator), R.string.in_app_update_is_ready, Snackbar.LENGTH_INDEFINITE)
            .apply {
                addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                        if (event == DISMISS_EVENT_SWIPE) {
                            inAppUpdateViewModel.delayFlexibleUpdate()
                        }
                    }
                })
                setAction(R.string.in_app_update_snackbar_action) { inAppUpdateViewModel.completeUpdate() }
                show()
                analytics.track(InAppUpdateEvents.RequestInstall())
            }
    }

    /**
     * Section fragments manage their own title; any other fragment sets the title from
     * getTitleRes. Using replace under one tag keeps only one fragment in the container.
     */
    private fun switchFragment(fragment: BaseFragment) {

        if (fragment !is CanBeSection || !fragment.isSection) {
            setTitle(fragment.getTitleRes())
            setDisplayTitleEnabled(true)
        }

        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.fragment_container, fragment, CURRENT_FRAGMENT_TAG)
            .commit()
    }

    /**
     * Ends any earlier connection before building a new client. Purchase updates are ignored here,
     * because only the query after setup is used.
     */
    private fun checkPurchases() {
        billingClient?.endConnection()
        val client = BillingClient.newBuilder(this)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()

        val listener = object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.isOk()) {
                    // The query runs in lifecycleScope, because the setup callback arrives
                    // asynchronously.
                    lifecycleScope.launchWhenCreated { queryPurchases() }
                } else {
                    onCheckSubscriptionError(billingResult)
                }
            }

            override fun onBillingServiceDisconnected() {
                // nop
            }
        }

        client.startConnection(listener)
            .also {
                // Stored right after startConnection returns; queryPurchases reads this field, not
                // the local client.
                this@MainActivity.billingClient = client
            }
    }

    /**
     * Важно: для каждой покупки (не только подписки) в ot приложения
     * должен быть вызван acknowledgePurchase
     */
    private suspend fun queryPurchases() {
        // Returns when the client has already been released, for example after onDestroy.
        val client = billingClient ?: return
        val result = client.queryAllPurchases()
        if (!result.billingResult.isOk()) {
            onCheckSubscriptionError(result.billingResult)
        } else {
            var pickedPurchase: Purchase? = null
            // Every purchase ready for acknowledgement is acknowledged, but only the first
            // PURCHASED one is kept. For [pending, A, B] with A and B purchased, A's first sku is
            // saved; no match saves null.
            result.purchasesList.forEach { purchase ->
                if (purchase.isReadyToAcknowledge) {
                    client.acknowledgePurchase(purchase)
                }
                if (pickedPurchase == null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    pickedPurchase = purchase
                }
            }
            saveSubscription(pickedPurchase?.skus?.firstOrNull())
        }
    }

    /**
     * A billing failure is recorded in Crashlytics and treated the same as having no subscription.
     */
    private fun onCheckSubscriptionError(billingResult: BillingResult) {
        CrashlyticsLogger.logCustomKey("BILLING_ERROR_CODE", billingResult.responseCode.toString())
        CrashlyticsLogger.logCustomKey("BILLING_ERROR_MESSAGE", billingResult.debugMessage)
        saveSubscription(null)
    }

    private fun saveSubscription(subscriptionType: String?) {
        // hasSubscription is true only for a non-empty sku; null sets it to false.
        preferences.hasSubscription = StringUtils.notEmpty(subscriptionType)
        preferences.subscriptionType = subscriptionType
        // Logs the ad flag after the preferences have been updated.
        CrashlyticsLogger.logAdsEnabled(showAd.get())
    }

    override fun setAllowOpenDrawerBySwipe(allow: Boolean) {
        drawerSlideHelper.setAllowOpenDrawerBySwipe(allow)
    }

    /**
     * An open drawer takes priority. Next, when no dispatcher callback is enabled, the sidebar
     * delegate may consume the press; otherwise the default back handling runs.
     */
    override fun onBackPressed() {
        when {
            drawer.isDrawerOpen -> drawer.closeDrawer()
            !onBackPressedDispatcher.hasEnabledCallbacks() && sidebarDelegate.onBackPressed() -> {
                // nop
            }
            else -> super.onBackPressed()
        }
    }

    private fun renderSideEffect(sideEffect: MainViewModel.SideEffect) {
        when (sideEffect) {
            // The verification intent result comes back to the launchVerification callback.
            MainViewModel.SideEffect.LaunchVerification -> launchVerification.launch(
                verificationNavigator.createVerificationIntent(this)
            )
        }.exhaustive
    }

    /**
     * A null state gives a null item, which clears the header content.
     */
    private fun createManualUpdateItem(state: ManualUpdateViewModel.SidebarButtonState?): PrimaryDrawerItem? {
        if (state == null) return null
        return DrawerItem()
            .withSelectable(false)
            .withTextColorRes(R.color.accent)
            .withIconColorRes(R.color.accent)
            .withIcon(R.drawable.ic_file_download_black_24dp)
            .withIconTintingEnabled(true)
            .withName(state.text)
    }

    /**
     * If a dialog with the tag already exists, the request is skipped, so repeated emissions after
     * a restart do not stack dialogs. A dismissible request shows a dialog; otherwise a blocking
     * activity starts. The view model is notified in both cases.
     */
    private fun showManualUpdateRequest(request: ManualUpdateViewModel.UpdateRequest?) {
        if (request == null) return

        val fragment = supportFragmentManager.findFragmentByTag(MANUAL_UPDATE_TAG)
        if (fragment != null) return

        val dialog = ManualUpdateFragment.newInstance(request.update, request.dismissible)

        if (request.dismissible) {
            dialog.show(supportFragmentManager, MANUAL_UPDATE_TAG)
        } else {
            startActivity(ManualUpdateBlockingActivity.createIntent(this, request.update))
        }

        manualUpdateViewModel.notifyUpdateRequestShown()
    }

    private fun renderInAppUpdateState(uiState: InAppUpdateViewModel.UiState?) {
        if (uiState == null) return
        when (uiState) {
            InAppUpdateViewModel.UiState.ReadyForInstall -> popupSnackbarForCompleteUpdate()
            // Finish closes this activity.
            InAppUpdateViewModel.UiState.Finish -> finish()
            is InAppUpdateViewModel.UiState.Request -> uiState.startUpdate(this, REQUEST_CODE_IN_APP_UPDATE)
        }.exhaustive
    }

    override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the section switcher adjust to the new configuration.
        sectionSwitcher.updateSwitch()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The title is read back in onCreate when the activity is recreated.
        outState.putCharSequence(STATE_TITLE, title)
        sectionSwitcher.saveInstanceState(outState)
    }

    override fun onDestroy() {
        // Helpers are released before super.onDestroy, the reverse of their setup in onCreate.
        sidebarSwitcherHolder.release()
        sectionSwitcher.release()
        mainRouter.unregister()
        sidebarDelegate.release()
        badgeCounter.unsubscribe()
        notificationSubscriptionDelegate.clear()

        // Cleared so a setup callback that arrives late finds no client in queryPurchases.
        billingClient?.endConnection()
        billingClient = null

        super.onDestroy()
    }

    companion object {

        /**
         * Intent extra keys read in onCreate and onNewIntent.
         */
        private const val OPEN_INITIAL_ITEM = "open_feed"
        private const val OPEN_SIDEBAR_ITEM = "sidebar_item"
        private const val OPEN_SIDEBAR_ITEM_EXTRA = "sidebar_item_extra"
        private const val STATE_TITLE = "state_title"
        private const val MANUAL_UPDATE_TAG = "manual_update_tag"
        private const val CURRENT_FRAGMENT_TAG = "current_fragment_tag"

        private const val SHOW_SUBSCRIPTION_DIALOG = 3
        private const val REQUEST_CODE_IN_APP_UPDATE = 1000

        @JvmStatic
        fun createIntent(context: Context, openFeedAsInitialItem: Boolean): Intent {
            return Intent(context, MainActivity::class.java)
                .apply {
                    putExtra(OPEN_INITIAL_ITEM, openFeedAsInitialItem)
                }
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            sidebarItem: String? = null,
            sidebarItemExtra: Bundle? = null,
        ): Intent {
            return Intent(context, MainActivity::class.java)
                .apply {
                    // The item name is put even when null; onResume treats null or empty as no
                    // request. The bundle is added only when it is non-null.
                    putExtra(OPEN_SIDEBAR_ITEM, sidebarItem)
                    if (sidebarItemExtra != null) {
                        putExtra(OPEN_SIDEBAR_ITEM_EXTRA, sidebarItemExtra)
                    }
                }
        }
    }
}
