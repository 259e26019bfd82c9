/*
 * Launch contract for DonationPaymentActivity. The input string becomes the payment URL extra, and
 * the activity's result code is mapped onto the Result enum.
 */
package ru.pelrorex.modules.donations.ui.activities

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class DonationPaymentContract : ActivityResultContract<String, DonationPaymentContract.Result>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, DonationPaymentActivity::class.java).apply {
            putExtra(DonationPaymentActivity.EXTRA_PAYMENT_URL, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        // Any code other than the three defined by DonationPaymentActivity makes error() throw
        // IllegalStateException, which would surface in the caller's result handling.
        return when (resultCode) {
            DonationPaymentActivity.RESULT_FINISH -> Result.FINISH
            DonationPaymentActivity.RESULT_CANCELED -> Result.CANCELED
            DonationPaymentActivity.RESULT_UNKNOWN -> Result.UNKNOWN
            else -> error("illegal result code")
        }
    }

    enum class Result {
        FINISH,
        CANCELED,
        UNKNOWN,
    }
}
