package ru.pelrorex.modules.core.util.extensions

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

fun BillingResult.isOk(): Boolean = responseCode == BillingClient.BillingResponseCode.OK

/**
 * A bought purchase the app has not acknowledged yet (Play refunds those after three days).
 */
val Purchase.isReadyToAcknowledge: Boolean
    get() = purchaseState == Purchase.PurchaseState.PURCHASED && !isAcknowledged

fun BillingClient.areSubscriptionsSupported(): Boolean =
    isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).isOk()

suspend fun BillingClient.acknowledgePurchase(purchase: Purchase): BillingResult =
    suspendCancellableCoroutine { continuation ->
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        acknowledgePurchase(params) { result -> continuation.resume(result) }
    }

/**
 * Answer to a purchases query: its result and the purchases found (none when it failed).
 */
class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

private suspend fun BillingClient.awaitPurchases(skuType: String): PurchasesResult =
    suspendCancellableCoroutine { continuation ->
        queryPurchasesAsync(skuType) { result, purchases -> continuation.resume(PurchasesResult(result, purchases.orEmpty())) }
    }

/**
 * In-app purchases and subscriptions together; the result is the first failure, if any.
 */
suspend fun BillingClient.queryAllPurchases(): PurchasesResult {
    val inApps = awaitPurchases(BillingClient.SkuType.INAPP)
    if (!inApps.billingResult.isOk()) return inApps
    val subs = awaitPurchases(BillingClient.SkuType.SUBS)
    if (!subs.billingResult.isOk()) return subs
    return PurchasesResult(subs.billingResult, inApps.purchasesList + subs.purchasesList)
}

/**
 * Answer to a details query: its result and the details found.
 */
class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

private suspend fun BillingClient.querySkuDetails(skuType: String, skus: List<String>): SkuDetailsResult =
    suspendCancellableCoroutine { continuation ->
        val params = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skus).build()
        querySkuDetailsAsync(params) { result, details -> continuation.resume(SkuDetailsResult(result, details)) }
    }

/**
 * Details of the in-app and subscription products together; the result is the first failure, if
 * any.
 */
suspend fun BillingClient.queryAllSkusDetails(inAppsSkus: List<String>, subsSkus: List<String>): SkuDetailsResult {
    val inApps = querySkuDetails(BillingClient.SkuType.INAPP, inAppsSkus)
    if (!inApps.billingResult.isOk()) return inApps
    val subs = querySkuDetails(BillingClient.SkuType.SUBS, subsSkus)
    if (!subs.billingResult.isOk()) return subs
    return SkuDetailsResult(subs.billingResult, inApps.skuDetailsList.orEmpty() + subs.skuDetailsList.orEmpty())
}
