/*
 * Opens the donations screen by wrapping a new DonationsFragment in a SimpleFragmentActivity
 * intent and starting it from the given activity.
 */
package ru.pelrorex.modules.donations.navigator

import android.app.Activity
import javax.inject.Inject
import ru.pelrorex.modules.core.navigator.DonationsNavigator
import ru.pelrorex.modules.core.ui.activities.SimpleFragmentActivity
import ru.pelrorex.modules.donations.ui.fragments.DonationsFragment

class DonationsNavigatorImpl @Inject constructor() : DonationsNavigator {

    override fun openDonations(activity: Activity) {
        val intent = SimpleFragmentActivity.createIntent(activity, DonationsFragment.newInstance())
        activity.startActivity(intent)
    }

}
