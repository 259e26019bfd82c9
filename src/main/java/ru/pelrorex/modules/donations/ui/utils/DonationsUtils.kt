/*
 * Turns a balance into text with thousands separated by TextUtils, optionally followed by a space
 * and the ruble sign.
 */
package ru.pelrorex.modules.donations.ui.utils

import ru.pelrorex.modules.utils.text.TextUtils

object DonationsUtils {

    fun formatBalance(balance: Float, needCurrency: Boolean): String {
        var balanceText: String? = TextUtils.separateThousands(balance)
        if (needCurrency) {
            balanceText += " \u20bd"
        }
        return balanceText!!
    }
}
