/*
 * Provides the single match-center entry of the sidebar and opens the match center screen when the
 * entry or its badge is chosen. Launch parameters (date, category, path segments) are set
 * beforehand through the companion's setters, read by openMatchCenter and then cleared, so each
 * applies to one launch only. When onboarding asks for the "new" badge, the item shows it and
 * subscribes once to onboarding open events, asking the sidebar to refresh after the first event.
 * Instances come from the assisted Factory, which supplies the item config and the coroutine
 * scope.
 */
package ru.pelrorex.modules.matchcenter.runners.sidebar

import android.content.Context
import android.os.Bundle

import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.time.LocalDate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.navigator.MatchCenterConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.CustomBadgeDrawerItem
import ru.pelrorex.modules.core.ui.sidebar.NewBadgeStyle
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterFragment
import ru.pelrorex.modules.matchcenter.utils.NewMatchCenterSidebarOnboarding

class MatchCenterSidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    @Assisted private val coroutineScope: CoroutineScope,
    private val router: MainRouter,
    private val onboarding: NewMatchCenterSidebarOnboarding,
    private val analytics: Analytics,
    private val funcConfig: FunctionsConfig
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Subscription to onboarding open events. Null means not yet subscribed; it is never reset, so
     * each adapter instance subscribes at most once.
     */
    private var newMatchCenterOpenEventsJob: Job? = null

    private fun openMatchCenter() {
        // With no pending values set, this uses category -1 and a null date and null path
        // segments; the tournaments always come from funcConfig.
        val matchCenterConfig = MatchCenterConfig(
            categoryId = nextLaunchCategoryId,
            tournamentIds = funcConfig.matchCenterTournaments,
            initialDate = nextLaunchDate
        )
        val matchCenterFragment = MatchCenterFragment.newInstance(
            matchCenterConfig,
            isFromSidebar = true,
            launchPathSegments = nextLaunchPathSegments?.toTypedArray()
        )
        router.showFragment(matchCenterFragment)

        // сбрасываем настройки
        nextLaunchCategoryId = -1
        // These fields live in the companion object and are shared by every adapter instance, so
        // clearing them makes a later plain open use the defaults.
        nextLaunchPathSegments = null
        nextLaunchDate = null
    }

    override fun onSidebarItemChosen(position: Int, extra: Bundle?): Boolean {
        // Only the position-based path tracks the click; the id-based path below opens the screen
        // without analytics.
        analytics.track(SidebarEvents.ClickMatchCenter(), MainAppLinks.Sidebar())
        openMatchCenter()
        return false
    }

    override fun onSidebarItemChosenById(identifier: Long): Boolean {
        openMatchCenter()
        return false
    }

    /**
     * There is one item, so one type is enough.
     */
    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun getItemForPosition(context: Context, position: Int, type: Int): AbstractDrawerItem<*, *> {
        // A new item is built on each call, so the badge state is read again from onboarding every
        // time the sidebar asks for the item.
        return CustomBadgeDrawerItem().apply {
            withIcon(R.drawable.ic_sidebar_matches)
            withIconTintingEnabled(true)
            withSelectedIconColorRes(R.color.accent)
            withName(R.string.sidebar_match_center)

            if (onboarding.shouldShowBadge()) {
                withBadgeStyle(NewBadgeStyle())
                withBadge(ru.pelrorex.modules.settings.R.string.sidebar_badge_new)

                withOnBadgeClickListener {
                    openMatchCenter()
                }

                // подписываемся один раз, а не при каждом создании элемента
                if (newMatchCenterOpenEventsJob == null) {
                    // take(1) completes the flow after the first open event, so
                    // notifyDataSetChange runs at most once; the job runs in the injected scope
                    // and stops when that scope is cancelled.
                    newMatchCenterOpenEventsJob = onboarding.openEvents
                        .take(1)
                        .onEach { notifyDataSetChange() }
                        .launchIn(coroutineScope)
                }
            }
        }
    }

    override fun getItemsCount(): Int {
        return 1
    }

    /**
     * Every id maps to the only position, 0.
     */
    override fun getPositionById(itemId: Long): Int = 0

    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {
        abstract override fun build(itemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): MatchCenterSidebarAdapter
    }

    /**
     * Shared pending launch parameters. Call the setters before the entry is chosen; values are
     * not checked and stay set until the next openMatchCenter.
     */
    companion object {
        private var nextLaunchDate: LocalDate? = null
        private var nextLaunchCategoryId = -1L
        private var nextLaunchPathSegments: List<String>? = null

        fun setDateForNextLaunch(date: LocalDate) {
            nextLaunchDate = date
        }

        fun setCategoryForNextLaunch(categoryId: Long) {
            nextLaunchCategoryId = categoryId
        }

        fun setPathSegmentsForNextLaunch(pathSegments: List<String>) {
            nextLaunchPathSegments = pathSegments
        }
    }

}
