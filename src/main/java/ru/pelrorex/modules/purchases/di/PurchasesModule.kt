/*
 * Connects the purchase screens to shared core types: a request for PurchasesNavigator resolves to
 * PurchasesNavigatorImpl, and the subscription sidebar factory joins the string-keyed map of
 * ISidebarItemAdapterFactory entries.
 */
package ru.pelrorex.modules.purchases.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

import ru.pelrorex.modules.core.navigator.PurchasesNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.purchases.navigator.PurchasesNavigatorImpl
import ru.pelrorex.modules.purchases.runners.sidebar.SubscriptionSidebarAdapter

/** The purchase screens for the rest of the app: their navigator and sidebar item. */
@Module
interface PurchasesModule {

    @Binds
    fun bindPurchasesNavigator(navigator: PurchasesNavigatorImpl): PurchasesNavigator

    /**
     * A key may appear only once in that map, so reusing "subscription" in another binding makes
     * the graph fail to build.
     */
    @Binds
    @IntoMap
    @StringKey("subscription")
    fun bindSubscriptionSidebarAdapterFactory(factory: SubscriptionSidebarAdapter.Factory): ISidebarItemAdapterFactory
}
