/*
 * Runs the Play Billing purchase screen for the ad-free options. onCreate sets up the views, then
 * either shows the retry view (when offline or in a debug build) or connects a BillingClient. When
 * setup succeeds, load queries SKU details and existing purchases, binds one option view per known
 * SKU and shows the current state through showPurchase, which also saves the subscription to
 * preferences. Tapping an option launches the billing flow. purchasesUpdatedListener then
 * acknowledges purchases, refreshes the UI and records the SKU, order id and time. purchaseStarted
 * blocks a second flow until that listener reports back.
 */
package ru.pelrorex.modules.core.ui.activities.preferences

import android.app.ActivityOptions
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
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

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.amediateka.activities.AmediatekaActivity
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.getInAppsSkus
import ru.pelrorex.modules.core.config.app.getSubsSkus
import ru.pelrorex.modules.core.databinding.ActivityBuySubscriptionBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.LinkUtils
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger
import ru.pelrorex.modules.core.util.extensions.acknowledgePurchase
import ru.pelrorex.modules.core.util.extensions.areSubscriptionsSupported
import ru.pelrorex.modules.core.util.extensions.isOk
import ru.pelrorex.modules.core.util.extensions.isReadyToAcknowledge
import ru.pelrorex.modules.core.util.extensions.queryAllPurchases
import ru.pelrorex.modules.core.util.extensions.queryAllSkusDetails
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.text.StringUtils
import ru.pelrorex.modules.utils.ui.ViewUtils

import timber.log.Timber

class BuySubscriptionActivity : ToolbarActivity() {

    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var applicationScope: CoroutineScope
    @Inject lateinit var config: ApplicationConfig
    /**
     * Read in saveSubscription only to log whether ads are currently enabled.
     */
    @Inject lateinit var showAd: ShowAdHolder

    private lateinit var binding: ActivityBuySubscriptionBinding
    private var billingClient: BillingClient? = null

    /**
     * Set only when launchBillingFlow returns OK and cleared on every purchases update; while it
     * is true, purchase ignores taps.
     */
    private var purchaseStarted = false
    private var purchasedSku: String? = null
    private var purchaseTime: String? = null // passed to AmediatekaActivity
    private var orderId: String? = null // passed to AmediatekaActivity

    private var showAmediatekaActivity = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content features must be requested before setContentView, so this comes before the
        // layout is set; it enables the scene transition used in startAmediatekaActivity.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityBuySubscriptionBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Must run before checkAndInit, which may show the zero-data view right away; its retry
        // callback loops back into checkAndInit.
        prepareZeroData()
        initViews()
        checkAndInit()
    }

    private fun initViews() = with(binding) {
        termsOfUse.setOnClickListener { LinkUtils.openInBrowser(this@BuySubscriptionActivity, config.agreementUrl) }
        privacyPolicy.setOnClickListener { LinkUtils.openInBrowser(this@BuySubscriptionActivity, config.privacyPolicyUrl) }
    }

    /**
     * Both the first start and every retry enter here. Debug builds never reach billing and always
     * get the retry view.
     */
    private fun checkAndInit() {
        if (ConnectivityUtils.notConnected(this) || config.buildType == "debug") {
            showZeroData()
        } else {
            initBilling()
        }
    }

    private fun initBilling() {
        showProgressDialog(R.string.please_wait, R.string.checking_subscription)
        // A retry builds a fresh client, so the previous connection is ended first rather than
        // left open beside the new one.
        billingClient?.endConnection()

        val client = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(purchasesUpdatedListener)
                .build()
        client.startConnection(billingClientStateListener)

        billingClient = client
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenStart("settings/ads")

        if (showAmediatekaActivity) {
            showAmediatekaActivity = false

            startAmediatekaActivity(purchasedSku, orderId, purchaseTime)
        }
    }

    /**
     * launchWhenCreated waits for the CREATED state and runs on the main thread. The early return
     * covers a client already cleared by onDestroy.
     */
    private fun load() = lifecycleScope.launchWhenCreated {
        val client = billingClient ?: return@launchWhenCreated
        val inAppsSkus = config.getInAppsSkus()
        val subsSkus = config.getSubsSkus()
        val skuDetailsResult = client.queryAllSkusDetails(inAppsSkus, subsSkus)

        // A failed or empty SKU query shows the retry view, and purchases are then not queried at
        // all.
        if (!skuDetailsResult.billingResult.isOk || skuDetailsResult.skuDetailsList.isNullOrEmpty()) {
            showZeroData()
            return@launchWhenCreated
        }

        // A failed purchases query counts as having none, so showPurchase gets null and
        // saveSubscription receives a null sku.
        val queryResult = client.queryAllPurchases().takeIf { it.billingResult.isOk }
        val purchase = queryResult?.purchasesList?.find { it.purchaseState == Purchase.PurchaseState.PURCHASED }

        // Non-null here because the check above returned on null or empty lists.
        skuDetailsResult.skuDetailsList!!.forEach { bindPurchaseOption(it) }
        // showAd is false, so a purchase found at load time never opens AmediatekaActivity from
        // the test-SKU branch.
        showPurchase(purchase, showAd = false)
        dismissProgressDialog()
    }

    private fun showPurchase(purchase: Purchase?, showAd: Boolean) {
        // Only the first SKU of the purchase counts; a null purchase yields a null sku, which
        // falls to the else branch.
        val sku = purchase?.skus?.firstOrNull()
        saveSubscription(sku)

        when (sku) {
            config.subscriptionForever -> showSubscribedForever()
            config.subscriptionYear, config.subscriptionMonth -> {
                showSubscribedDue(getSubscriptionDueDate(sku, purchase, config))
            }
            "android.test.purchased" -> {
                Toast.makeText(this, "Test item purhcased!", Toast.LENGTH_SHORT).show()
                showNotSubscribed()

                if (showAd) startAmediatekaActivity("test", "test", "test")
            }
            else -> showNotSubscribed()
        }
    }

    /**
     * Requires a non-null purchase. Any sku other than the yearly one gets one month. Calendar
     * clamps the day, so a purchase on the 31st plus one month lands on the last day of the next
     * month.
     */
    private fun getSubscriptionDueDate(sku: String?, purchase: Purchase?, config: ApplicationConfig): Date {
        val dueDate = Calendar.getInstance()
        dueDate.time = Date(purchase!!.purchaseTime)

        if (sku == config.subscriptionYear) dueDate.add(Calendar.YEAR, 1)
        else dueDate.add(Calendar.MONTH, 1)

        return dueDate.time
    }

    /**
     * All three arguments must be non-null. On API 21 and later the promo and logo views are
     * shared elements, matched by their transition names.
     */
    private fun startAmediatekaActivity(sku: String?, orderId: String?, purchaseTime: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val pairs = arrayOf(
                    Pair.create<View, String>(binding.amediatekaPromo, binding.amediatekaPromo.transitionName),
                    Pair.create<View, String>(binding.amediatekaLogo, binding.amediatekaLogo.transitionName)
            )
            val transitionOptions = ActivityOptions.makeSceneTransitionAnimation(this, *pairs)
            startActivity(AmediatekaActivity.createIntent(this, sku!!, orderId!!, purchaseTime!!), transitionOptions.toBundle())
        } else {
            AmediatekaActivity.start(this, sku!!, orderId!!, purchaseTime!!)
        }
    }

    private fun showSubscribedForever() {
        ViewUtils.showHide(binding.noAdsForever, binding.purchases)
    }

    private fun showSubscribedDue(date: Date) {
        // Day, full month name and year, formatted in the device locale.
        val formatted = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(date)
        val timedPreamble = getString(R.string.purchased_due_time, formatted)
        binding.preamble.text = timedPreamble
        ViewUtils.hideShow(binding.noAdsForever, binding.purchases, binding.thankYou)
    }

    private fun showNotSubscribed() {
        dismissProgressDialog()
        binding.preamble.text = getString(R.string.preamble_text)
        ViewUtils.showHide(binding.purchases, binding.noAdsForever, binding.thankYou)
    }

    /**
     * Each configured SKU fills its own option view, and the tap callback captures that
     * SkuDetails. Unknown SKUs are skipped.
     */
    private fun bindPurchaseOption(skuDetails: SkuDetails) = when (skuDetails.sku) {
        config.subscriptionForever -> {
            binding.forever
                    .withIcon(R.drawable.ic_forever)
                    .withPeriod(R.string.forever)
                    .withPrice(skuDetails.price)
                    .withCallback { purchase(skuDetails) }
        }
        config.subscriptionYear -> {
            binding.forYear
                    .withIcon(R.drawable.ic_clock)
                    .withPeriod(R.string.for_year)
                    .withPrice(skuDetails.price)
                    .withCallback { purchase(skuDetails) }
        }
        config.subscriptionMonth -> {
            binding.forMonth
                    .withIcon(R.drawable.ic_clock)
                    .withPeriod(R.string.for_month)
                    .withPrice(skuDetails.price)
                    .withCallback { purchase(skuDetails) }
        }
        else -> Unit
    }

    private fun purchase(skuDetails: SkuDetails) {
        // Returns silently if a flow is already running, if the client is gone, or if a SUBS item
        // is tapped on a device without subscription support.
        if (purchaseStarted) return

        val client = billingClient ?: return
        if (skuDetails.type == BillingClient.SkuType.SUBS && !client.areSubscriptionsSupported) return

        val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()

        val responseCode = client.launchBillingFlow(this, flowParams)
        // Only an OK launch marks the flow as started; on any other code the user can simply tap
        // again.
        if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
            purchaseStarted = true
        }
    }

    private fun prepareZeroData() = with(binding.zeroData) {
        setAction(R.string.action_retry)
        setCallback { checkAndInit() }
    }

    private fun showZeroData() {
        dismissProgressDialog()
        ViewUtils.show(binding.zeroData)
    }

    private val billingClientStateListener = object : BillingClientStateListener {
        // The error path posts showZeroData through runOnUiThread, while load schedules itself on
        // lifecycleScope.
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.isOk) {
                load()
            } else {
                CrashlyticsLogger.logCustomKey("BILLING_ERROR_CODE", billingResult.responseCode.toString())
                CrashlyticsLogger.logCustomKey("BILLING_ERROR_MESSAGE", billingResult.debugMessage)
                runOnUiThread { showZeroData() }
            }
        }

        override fun onBillingServiceDisconnected() {
            // No reconnect is attempted here; the retry button rebuilds the client through
            // checkAndInit.
            showZeroData()
        }
    }

    private val purchasesUpdatedListener: PurchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        val client = billingClient ?: return@PurchasesUpdatedListener

        // Cleared on every result, including cancellations and errors, so purchase accepts the
        // next tap.
        purchaseStarted = false
        if (billingResult.isOk) {
            // The first PURCHASED entry drives the UI, but every purchase in the list is checked
            // for acknowledgement.
            var appliedPurchase: Purchase? = null
            purchases?.forEach {
                if (appliedPurchase == null && it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    appliedPurchase = it
                }

                if (it.isReadyToAcknowledge) {
                    // Runs in the application-wide scope, so acknowledgement is not tied to this
                    // activity's lifetime.
                    applicationScope.launch { client.acknowledgePurchase(it) }
                }
            }

            appliedPurchase?.let { purchase ->
                Timber.d("Purchase performed, id: %s, order id: %s", purchasedSku, purchase.orderId)
                // showAd is true here, so a test purchase goes on to open AmediatekaActivity.
                runOnUiThread { showPurchase(purchase, showAd = true) }

                // The fields change only when the purchase lists a SKU. purchaseTime is kept as
                // Date.toString text rather than millis.
                if (purchase.skus.isNotEmpty()) {
                    purchasedSku = purchase.skus.first()
                    orderId = purchase.orderId
                    purchaseTime = Date(purchase.purchaseTime).toString()
                }
            }
        }
    }

    /**
     * hasSubscription follows StringUtils.notEmpty(sku), and subscriptionType stores the sku as
     * given, null included. The ad flag logged afterwards is whatever ShowAdHolder reports at that
     * moment.
     */
    private fun saveSubscription(sku: String?) {
        appPreferences.hasSubscription = StringUtils.notEmpty(sku)
        appPreferences.subscriptionType = sku

        val adsEnabled = showAd.get()
        CrashlyticsLogger.logAdsEnabled(adsEnabled)
    }

    override fun inject(injector: Injector) = (injector.component() as CoreComponent).inject(this)

    override fun onDestroy() {
        billingClient?.endConnection()
        // Clearing the field makes load and purchasesUpdatedListener return early for any callback
        // that arrives late.
        billingClient = null
        super.onDestroy()
    }
}
