package ru.pelrorex.modules.core.navigator

import android.app.Activity

/**
 * Opens the purchase (no ads subscription) screen; implemented by the purchases module.
 */
interface PurchasesNavigator {
    fun openPurchases(activity: Activity)
}
