/*
 * Hosts the web page for a donation payment. The URL arrives as an intent extra and is shown by a
 * DonationPaymentWebViewFragment. The activity finishes with RESULT_FINISH when a later intent's
 * data path contains the payment-result page. DonationPaymentContract launches this activity and
 * maps its result codes back.
 */
package ru.pelrorex.modules.donations.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.ui.fragments.DonationPaymentWebViewFragment

class DonationPaymentActivity : ToolbarActivity(R.layout.activity_toolbar) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val url = intent.getStringExtra(EXTRA_PAYMENT_URL)
        // With no URL there is nothing to load, so the activity closes at once without setting a
        // result.
        if (url == null) {
            finish()
            return
        }

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // here again would discard that restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DonationPaymentWebViewFragment.newInstance(url))
                .commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val isCardRedirectCheck: Boolean = intent.data?.path?.contains("static-resources/donations/payment-result.html") == true
        if (isCardRedirectCheck) {
            setResult(RESULT_FINISH)
            finish()
        }
    }

    companion object {
        const val EXTRA_PAYMENT_URL = "EXTRA_PAYMENT_URL"
        const val RESULT_FINISH = Activity.RESULT_OK
        const val RESULT_CANCELED = Activity.RESULT_CANCELED
        /**
         * RESULT_FIRST_USER + 1 keeps this code distinct from RESULT_OK and RESULT_CANCELED.
         */
        const val RESULT_UNKNOWN = Activity.RESULT_FIRST_USER + 1
    }
}
