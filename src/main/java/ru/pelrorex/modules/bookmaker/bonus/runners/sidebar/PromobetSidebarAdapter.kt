/*
 * Supplies the sidebar with at most one drawer entry, an onboarding card, created per
 * SidebarItemConfig through the assisted Factory. PromobetOnboarding is asked on every count and
 * item request, so visibility follows its current state; a tap runs a BookmakerRunner with the
 * main router, and the card's close button records the dismissal and refreshes the list.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import android.content.Context
import android.os.Bundle

import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import kotlinx.coroutines.CoroutineScope

import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.OnboardingDrawerItem
import ru.pelrorex.modules.core.ui.sidebar.OnboardingDrawerViewHolder
import ru.pelrorex.modules.core.util.PromobetOnboarding

/**
 * The promobet onboarding entry of the sidebar ("promobet" in the sidebar config): shown while
 * [PromobetOnboarding] allows it, opens the bookmaker bonuses and can be closed for good.
 */
class PromobetSidebarAdapter @AssistedInject constructor(
    private val router: MainRouter,
    runnerFactory: BookmakerRunner.Factory,
    private val onboarding: PromobetOnboarding,
    @Assisted sidebarItemConfig: SidebarItemConfig
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Built once with the adapter and reused for every tap.
     */
    private val runner = runnerFactory.build()

    /**
     * One entry while the onboarding should show, none otherwise; getItemForPosition checks again
     * and returns null if the state changed in between.
     */
    override fun getItemsCount(): Int = if (onboarding.isNeedToShowInSidebar()) 1 else 0

    override fun getItemType(position: Int): Int = 0

    override fun getItemForPosition(context: Context, position: Int, type: Int): AbstractDrawerItem<*, *>? {
        return if (onboarding.isNeedToShowInSidebar()) {
            OnboardingDrawerItem(object : OnboardingDrawerViewHolder.CloseClickCallback {
                override fun onOnboardingCloseClick() = close()
            })
                .withBackground(R.drawable.bg_match_promobet)
                .withTextColorRes(R.color.white)
                .withDescriptionTextColorRes(R.color.white)
                .withName(R.string.title_promobet_sidebar)
                .withDescription(R.string.text_promobet_sidebar)
                .withLevel(0)
        } else {
            null
        }
    }

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        // The runner gets the router and whatever bundle came with the selection, null when chosen
        // by id.
        runner.run(router, bundle)
        return false
    }

    /**
     * With a single entry, selection by id reuses position 0 and no bundle.
     */
    override fun onSidebarItemChosenById(id: Long): Boolean = onSidebarItemChosen(0, null)

    override fun getItem(
        context: Context,
        position: Int,
        onDrawerItemClickListener: Drawer.OnDrawerItemClickListener
    ): AbstractDrawerItem<*, *>? {
        // Tags the built item with the config's id; a null from getItemForPosition stays null.
        return super.getItem(context, position, onDrawerItemClickListener)?.apply { withIdentifier(sidebarItemConfig.id) }
    }

    /**
     * Remembers the dismissal, then refreshes so the entry goes.
     */
    private fun close() {
        onboarding.closeSidebarOnboarding()
        notifyDataSetChange()
    }

    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {
        /**
         * The coroutine scope is not used; create is implemented by
         * PromobetSidebarAdapter_Factory_Impl.
         */
        override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): SidebarAdapter =
            create(sidebarItemConfig)

        abstract fun create(sidebarItemConfig: SidebarItemConfig): PromobetSidebarAdapter
    }
}
