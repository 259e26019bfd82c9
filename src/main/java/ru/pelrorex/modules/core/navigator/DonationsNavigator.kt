/*
 * Declares a single entry point that opens donations from a given activity.
 */
package ru.pelrorex.modules.core.navigator

import android.app.Activity

interface DonationsNavigator {
    fun openDonations(activity: Activity)
}
