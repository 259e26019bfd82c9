/*
 * Maps each card network to a display title and a drawable icon resource used to render it.
 */
package ru.pelrorex.modules.donations.model

import androidx.annotation.DrawableRes
import ru.pelrorex.modules.donations.R

enum class PaymentNetwork(val title: String, @DrawableRes val iconResId: Int) {
    MIR("Mir", R.drawable.ic_mir),
    VISA("Visa", R.drawable.ic_visa),
    MASTER_CARD("MasterCard", R.drawable.ic_master_card),
    /**
     * Fallback entry for any other network, which uses a generic credit card icon.
     */
    OTHER("", R.drawable.ic_credit_card)
}
