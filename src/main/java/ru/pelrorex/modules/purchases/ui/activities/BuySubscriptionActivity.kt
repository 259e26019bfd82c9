/*
 * Shows the ad-free purchase options and the user's current subscription state, using a Play
 * Billing client. onCreate sets up the retry and link views, then checkAndInit either shows the
 * zero-data screen or opens a billing connection. Once setup succeeds, load queries SKU details
 * and existing purchases, binds the option views and renders any owned purchase. Tapping an option
 * starts a billing flow whose result arrives in purchasesUpdatedListener, which acknowledges
 * purchases and renders again through showPurchase. Each render goes through saveSubscription, so
 * the preferences follow whatever sku is shown.
 */
package ru.pelrorex.modules.purchases.ui.activities

import android.app.ActivityOptions
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.pelrorex.modules.settings.applinks.SettingsApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.inAppsSkus
import ru.pelrorex.modules.core.config.app.subsSkus
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.repositories.PrivacyPolicyRepository
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.LinkUtils
import ru.pelrorex.modules.core.util.SettingsScreenId
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger
import ru.pelrorex.modules.core.util.extensions.acknowledgePurchase
import ru.pelrorex.modules.core.util.extensions.areSubscriptionsSupported
import ru.pelrorex.modules.core.util.extensions.isOk
import ru.pelrorex.modules.core.util.extensions.isReadyToAcknowledge
import ru.pelrorex.modules.core.util.extensions.queryAllPurchases
import ru.pelrorex.modules.core.util.extensions.queryAllSkusDetails
import ru.pelrorex.modules.purchases.R
import ru.pelrorex.modules.purchases.databinding.ActivityBuySubscriptionBinding
import ru.pelrorex.modules.purchases.di.PurchasesComponent
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.ui.ViewUtils
import timber.log.Timber

class BuySubscriptionActivity : ToolbarActivity() {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var privacyPolicyRepository: PrivacyPolicyRepository

    /**
     * Null before initBilling and after onDestroy; the listeners, load and purchase all return
     * early when it is null.
     */
    private var billingClient: BillingClient? = null

    private lateinit var binding: ActivityBuySubscriptionBinding

    /**
     * Filled by purchasesUpdatedListener from the first sku of a purchase completed on this
     * screen, and read by onResume when showAmediatekaActivity is set.
     */
    private var purchaseTime: String? = null
    private var orderId: String? = null
    private var purchasedSku: String? = null

    /**
     * Set when launchBillingFlow returns OK and cleared by the next purchase update, so repeated
     * taps cannot open a second flow while one is pending.
     */
    private var purchaseStarted = false
    private var showAmediatekaActivity = false

    val appLink: AppLink? = SettingsApplinks.Settings(SettingsScreenId.SUBSCRIPTION)

    /**
     * Handles each purchase update from the billing client, but only processes OK results. Every
     * entry that isReadyToAcknowledge is acknowledged, and this runs on the injected
     * applicationScope rather than lifecycleScope.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult: BillingResult, purchases: List<Purchase>? ->
        val client = billingClient ?: return@PurchasesUpdatedListener
        // Cleared for every response code, including cancel and error, so the options can be
        // tapped again.
        purchaseStarted = false
        if (billingResult.isOk()) {
            var purchase: Purchase? = null
            purchases?.forEach {
                // Only the first PURCHASED entry is kept for display. For example, from [PENDING,
                // PURCHASED A, PURCHASED B] the code picks A.
                if (purchase == null && it.purchaseState == Purchase.PurchaseState.PURCHASED) purchase = it
                if (it.isReadyToAcknowledge) {
                    applicationScope.launch { client.acknowledgePurchase(it) }
                }
            }


            if (purchase != null) {
                Timber.d("Purchase performed, id: %s, order id: %s", purchasedSku, purchase?.orderId)
                val p = purchase
                // showPurchase changes views, so it is posted to the main thread. Passing
                // isPerformed = true lets the test sku open the follow-up screen.
                runOnUiThread {
                    showPurchase(p, true)
                }
                purchase?.skus?.apply {
                    if (isNotEmpty()) {
                        purchasedSku = first()
                        orderId = p?.orderId
                        // Stored as Date.toString text; a missing purchase time falls back to
                        // epoch 0.
                        purchaseTime = Date(p?.purchaseTime ?: 0).toString()
                    }
                }
            }
        }
    }

    /**
     * Receives the outcome of the startConnection call made in initBilling.
     */
    private val billingClientStateListener = object : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.isOk()) {
                load()
            } else {
                // Records the failing response code and message as crash-report keys before
                // showing the retry screen.
                CrashlyticsLogger.logCustomKey("BILLING_ERROR_CODE", billingResult.responseCode.toString())
                CrashlyticsLogger.logCustomKey("BILLING_ERROR_MESSAGE", billingResult.debugMessage)
                runOnUiThread { showZeroData() }
            }
        }

        override fun onBillingServiceDisconnected() {
            showZeroData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, and the shared-element transition in
        // startAmediatekaActivity depends on it.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        binding = ActivityBuySubscriptionBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // binding must be inflated first, because both setup calls reach into it.
        prepareZeroData()
        initViews()
        checkAndInit()
    }

    private fun initViews() {
        binding.run {
            termsOfUse.setOnClickListener { LinkUtils.openInBrowser(this@BuySubscriptionActivity, privacyPolicyRepository.agreementUrl) }
            privacyPolicy.setOnClickListener { LinkUtils.openInBrowser(this@BuySubscriptionActivity, privacyPolicyRepository.privacyPolicyUrl) }
        }
    }

    private fun checkAndInit() {
        // With no network, or in a debug build, billing is skipped and the retry screen is shown;
        // pressing retry calls this method again.
        if (ConnectivityUtils.notConnected(this) || config.buildType == "debug") showZeroData()
        else initBilling()
    }

    private fun initBilling() {
        // Stays visible until load finishes, or until showZeroData or showNotSubscribed dismisses
        // it.
        showProgressDialog(R.string.please_wait, R.string.checking_subscription)

        // Ends the client from an earlier attempt, such as a retry, before building a new one, so
        // only one connection stays open.
        billingClient?.endConnection()
        val client = BillingClient.newBuilder(this).enablePendingPurchases().setListener(purchasesUpdatedListener).build()
        client.startConnection(billingClientStateListener)
        billingClient = client
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(appLink)
        if (showAmediatekaActivity) {
            showAmediatekaActivity = false
            startAmediatekaActivity(purchasedSku!!, orderId!!, purchaseTime!!)
        }
    }

    private fun load() {
        // Waits until the activity is at least CREATED. The client is read again inside, in case
        // onDestroy has already cleared it.
        lifecycleScope.launchWhenCreated {
            val client = billingClient ?: return@launchWhenCreated

            val inAppsSkus = config.inAppsSkus
            val subsSkus = config.subsSkus
            val result = client.queryAllSkusDetails(inAppsSkus, subsSkus)
            // A failed query or an empty list leaves nothing to offer, so the zero-data screen is
            // shown instead of the options.
            if (!result.billingResult.isOk() || result.skuDetailsList.isNullOrEmpty()) {
                showZeroData()
                return@launchWhenCreated
            }

            val purchasesResult = client.queryAllPurchases()
            // A failed purchase query counts as no purchase, which renders the not-subscribed
            // state.
            val purchase = if (purchasesResult.billingResult.isOk()) purchasesResult.purchasesList
                    ?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            else null

            result.skuDetailsList!!.forEach(::bindPurchaseOption)
            showPurchase(purchase, false)
            dismissProgressDialog()
        }
    }

    /**
     * Picks the screen from the purchase's first sku. The forever sku shows the permanent state,
     * and the year or month sku shows a due date. The static test sku shows a toast and the
     * options, and any other sku, including null, shows the options. saveSubscription runs first,
     * so a null purchase also clears the stored subscription.
     */
    private fun showPurchase(purchase: Purchase?, isPerformed: Boolean) {
        val sku = purchase?.skus?.firstOrNull()
        val config = config
        saveSubscription(sku)

        if (sku == config.subscriptionForever) showSubscribedForever()
        else if (sku == config.subscriptionYear || sku == config.subscriptionMonth) {
            val dueDate = getSubscriptionDueDate(sku, purchase!!, config)
            showSubscribedDue(dueDate)
        } else if (sku == "android.test.purchased") {
            Toast.makeText(this, "Test item purhcased!", Toast.LENGTH_SHORT).show()
            showNotSubscribed()
            if (isPerformed) startAmediatekaActivity("test", "test", "test")
        } else showNotSubscribed()
    }

    /**
     * Adds one calendar period to the purchase time: a year for the year sku, otherwise a month.
     * Calendar.add clamps the day, so a purchase on the 31st followed by a 30-day month lands on
     * the 30th.
     */
    private fun getSubscriptionDueDate(sku: String?, purchase: Purchase, config: ApplicationConfig): Date {
        val now = Calendar.getInstance()
        now.time = Date(purchase.purchaseTime)
        if (sku == config.subscriptionYear) now.add(Calendar.YEAR, 1) else now.add(Calendar.MONTH, 1)
        return now.time
    }

    private fun startAmediatekaActivity(sku: String, orderId: String, purchaseTime: String) {
        val promoImage = binding.amediatekaPromo
        val promoLogo = binding.amediatekaLogo
        // The promo image and logo are passed as shared elements, matched by their transitionName
        // in the next activity.
        val options = ActivityOptions.makeSceneTransitionAnimation(
                this,
                Pair.create(promoImage, promoImage.transitionName),
                Pair.create(promoLogo, promoLogo.transitionName))
        val intent = AmediatekaActivity.createIntent(this, sku, orderId, purchaseTime)
        startActivity(intent, options.toBundle())
    }

    private fun showSubscribedForever() {
        ViewUtils.showHide(binding.noAdsForever, binding.purchases)
    }

    private fun showSubscribedDue(dueDate: Date) {
        // Formats the date as the day, the full month name and a four-digit year, in the device
        // locale.
        val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val prettyDate = dateFormat.format(dueDate)
        binding.preamble.text = getString(R.string.purchased_due_time, prettyDate)

        ViewUtils.hideShow(binding.noAdsForever, binding.purchases, binding.thankYou)
    }

    private fun showNotSubscribed() {
        dismissProgressDialog()
        binding.preamble.text = getString(R.string.preamble_text)

        ViewUtils.showHide(binding.purchases, binding.noAdsForever, binding.thankYou)
    }

    /**
     * Sets up one of the three option views when the sku matches a configured subscription; other
     * skus from the query are ignored. Each callback captures its own SkuDetails, so a tap buys
     * exactly the item shown.
     */
    private fun bindPurchaseOption(details: SkuDetails) {
        val sku = details.sku

        binding.run {
            if (sku == config.subscriptionForever) {
                forever.withIcon(R.drawable.ic_forever)
                    .withPeriod(R.string.forever)
                    .withPrice(details.price)
                    .withCallback { purchase(details) }
            } else if (sku == config.subscriptionYear) {
                forYear.withIcon(R.drawable.ic_clock)
                    .withPeriod(R.string.for_year)
                    .withPrice(details.price)
                    .withCallback { purchase(details) }
            } else if (sku == config.subscriptionMonth) {
                forMonth.withIcon(R.drawable.ic_clock)
                    .withPeriod(R.string.for_month)
                    .withPrice(details.price)
                    .withCallback { purchase(details) }
            }
        }
    }

    private fun purchase(details: SkuDetails) {
        // Ignored while a flow is pending or after the client has been released.
        if (purchaseStarted) return
        val client = billingClient ?: return

        // Subscription-type items are not launched when the device's billing does not support
        // subscriptions; one-time items skip this check.
        if (details.type == BillingClient.SkuType.SUBS && !client.areSubscriptionsSupported())
            return

        val params = BillingFlowParams.newBuilder()
                .setSkuDetails(details)
                .build()
        val result = client.launchBillingFlow(this, params)
        // Only a successful launch marks the flow as started; any other code leaves the options
        // tappable.
        if (result.responseCode == BillingClient.BillingResponseCode.OK)
            purchaseStarted = true
    }

    private fun prepareZeroData() {
        binding.zeroData.run {
            setAction(R.string.action_retry)
            // Retry repeats the full connectivity check and billing setup, not just the queries.
            setCallback { checkAndInit() }
        }
    }

    override fun inject(injector: Injector) {
        (injector.component() as PurchasesComponent).inject(this)
    }

    private fun showZeroData() {
        dismissProgressDialog()
        ViewUtils.show(binding.zeroData)
    }

    private fun saveSubscription(sku: String?) {
        // A null or empty sku clears the flag. The sku itself, which may be null, is still stored
        // as the type.
        appPreferences.setHasSubscription(!sku.isNullOrEmpty())
        appPreferences.setSubscriptionType(sku)
        // Logs the current ad state after the preferences change.
        CrashlyticsLogger.logAdsEnabled(showAd.get())
    }

    override fun onDestroy() {
        // Clearing the client makes the listeners and load return early if they fire after the
        // activity is destroyed.
        billingClient?.endConnection()
        billingClient = null
        super.onDestroy()
    }

}
