package ru.pelrorex.modules.purchases.di

import ru.pelrorex.modules.purchases.ui.activities.AmediatekaActivity
import ru.pelrorex.modules.purchases.ui.activities.BuySubscriptionActivity

/**
 * Dagger component surface for the purchase screens; each screen calls inject to receive its fields.
 */
interface PurchasesComponent {
    fun inject(activity: AmediatekaActivity)

    fun inject(activity: BuySubscriptionActivity)
}
