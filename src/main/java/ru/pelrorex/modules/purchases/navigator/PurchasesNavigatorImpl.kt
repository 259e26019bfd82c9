/*
 * Starts BuySubscriptionActivity from the given Activity with an explicit Intent that carries no
 * extras; the class holds no state, so one instance can serve every call.
 */
package ru.pelrorex.modules.purchases.navigator

import android.app.Activity
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.navigator.PurchasesNavigator
import ru.pelrorex.modules.purchases.ui.activities.BuySubscriptionActivity

/** Opens the purchase of the no ads subscription. */
class PurchasesNavigatorImpl @Inject constructor() : PurchasesNavigator {

    override fun openPurchases(activity: Activity) {
        activity.startActivity(Intent(activity, BuySubscriptionActivity::class.java))
    }
}
