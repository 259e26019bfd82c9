/*
 * Chooses how ads are placed in a tag, team or tournament news feed and builds a
 * UniteRecyclerAdapterWrapper around the given FeedListAdapter. create returns null when ads are
 * off or the source params are of another type. Otherwise a per-type helper sets the ad
 * positioning and a special targeting with section type, sport name and tag id. Every returned
 * wrapper then gets a delegate for bookmaker widget items. CategoriesManager and the team block
 * config are injected lazily and resolved only inside the helpers that use them.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters

import android.content.Context

import dagger.Lazy

import javax.inject.Inject

import ru.pelrorex.modules.ads.framework.custom.CustomAdTemplate
import ru.pelrorex.modules.ads.framework.unite.UniteAdPositioning
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingBuilder
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingHelper
import ru.pelrorex.modules.ads.framework.unite.wrapper.UniteRecyclerAdapterWrapper
import ru.pelrorex.modules.bookmaker.bonus.ads.BookmakerBonusWidgetAdConfig
import ru.pelrorex.modules.bookmaker.bonus.ui.adapters.delegates.BookmakerBonusWidgetAdapterDelegate
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetItem
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.cache.params.SimpleTagFeedSourceParams
import ru.pelrorex.modules.feed.cache.params.TagFeedSourceParams
import ru.pelrorex.modules.feed.ui.adapter.list.FeedListAdapter
import ru.pelrorex.modules.feed.ui.callbacks.BookmakerWidgetCallback
import ru.pelrorex.modules.match.ads.TeamSmallBookmakerBlockConfig
import ru.pelrorex.modules.match.sources.params.TeamFeedSourceParams
import ru.pelrorex.modules.match.sources.params.TournamentFeedSourceParams

class TagFeedAdAdapterWrapperFactory @Inject constructor(
    private val showAd: ShowAdHolder,
    private val bookmakerWidgetConfig: BookmakerBonusWidgetAdConfig,
    private val specialTargetingBuilderFactory: SpecialTargetingBuilder.Factory,
    private val imageLoader: ImageLoader,
    private val bookmakerWidgetCallbackFactory: BookmakerWidgetCallback.Factory,
    private val categoriesManager: Lazy<CategoriesManager>,
    private val teamSmallBookmakerBlockConfig: Lazy<TeamSmallBookmakerBlockConfig>
) {

    fun create(
        context: Context,
        adapter: FeedListAdapter,
        sourceParams: TagFeedSourceParams,
        isMainSection: Boolean,
        showBookmakerWidget: Boolean,
        link: AppLink?
    ): UniteRecyclerAdapterWrapper? {
        // Checked on each call, so once ads are off every later call returns null and leaves the
        // adapter unwrapped.
        if (!showAd.get()) return null

        // The else branch returns from create itself, so unknown param types get neither a wrapper
        // nor the bookmaker delegate.
        val adAdapterWrapper =
            when (sourceParams) {
                is SimpleTagFeedSourceParams -> {
                    createSimpleTagWrapper(context, adapter, link, isMainSection, sourceParams)
                }
                is TeamFeedSourceParams -> {
                    createTeamWrapper(context, adapter, sourceParams, link, showBookmakerWidget)
                }
                is TournamentFeedSourceParams -> {
                    createTournamentWrapper(context, adapter, sourceParams, link, showBookmakerWidget)
                }
                else -> return null
            }

        // Registered on every returned wrapper regardless of showBookmakerWidget, which only
        // affects the fixed bookmaker positions added by the team and tournament helpers. The
        // callback receives link through a lambda.
        adAdapterWrapper.addAdAdapterDelegate(
            BookmakerWidgetItem.VIEW_TYPE,
            BookmakerBonusWidgetAdapterDelegate(
                imageLoader,
                bookmakerWidgetCallbackFactory.create { link }
            )
        )

        return adAdapterWrapper
    }

    private fun createSimpleTagWrapper(
            context: Context,
            adapter: FeedListAdapter,
            link: AppLink?,
            isMainSection: Boolean,
            params: SimpleTagFeedSourceParams
    ): UniteRecyclerAdapterWrapper {
        // The first argument is 2 here, against 4 or 5 for team and tournament feeds, and simple
        // tag feeds never get a fixed bookmaker slot.
        val adPositioning = UniteAdPositioning(2, 7, 6, UniteAdRequestItem.BigNative())

        val tagId = params.tagId
        val categotyBlocking = categoriesManager.get().getBlocking(tagId)

        // A tag with no known category still gets a sport name, computed from id 0 and a null
        // link.
        val sportName = SpecialTargetingHelper.getSportName(categotyBlocking?.id ?: 0, categotyBlocking?.link)
        // The main section is targeted as mainsection; every other simple tag feed is targeted as
        // tags.
        val sectionType = if (isMainSection) "mainsection" else "tags"
        val targeting = specialTargetingBuilderFactory
                .createWithStandardFields()
                .withSectionType(sectionType)
                .withSportName(sportName)
                .withTagId(tagId.toString())
                .build()

        return UniteRecyclerAdapterWrapper(
                context,
                adapter,
                adPositioning,
                targeting,
                link
        )
    }

    private fun createTeamWrapper(
            context: Context,
            adapter: FeedListAdapter,
            params: TeamFeedSourceParams,
            link: AppLink?,
            showBookmakerWidget: Boolean
    ): UniteRecyclerAdapterWrapper {
        // Starts one position later when the team small bookmaker block config says that block is
        // shown.
        val firstPosition = if (teamSmallBookmakerBlockConfig.get().isNeedToShow()) 5 else 4
        val adPositioning = UniteAdPositioning(
            firstPosition,
            7,
            6,
            UniteAdRequestItem.BigNative()
        )
        if (bookmakerWidgetConfig.isNeedToShowWidgetInTagFeed(showBookmakerWidget)) {
            // The fixed bookmaker slot follows the first ad: 4 + 7 + 1 = 12 normally, or 5 + 7 + 1
            // = 13 when the small block is shown.
            adPositioning
                .addFixedPosition(
                    firstPosition + 7 + 1,
                    UniteAdRequestItem.Custom(CustomAdTemplate.BOOKMAKER_BONUS)
                )
        }

        // The sport name comes from categoryId, while the targeting tag id below comes from tagId;
        // these are two separate fields of the params.
        val sportName = SpecialTargetingHelper.getSportName(categoriesManager.get().getBlocking(params.categoryId))

        val targeting = specialTargetingBuilderFactory
                .createWithStandardFields()
                .withSectionType("tags")
                .withTagId(params.tagId.toString())
                .withSportName(sportName)
                .build()

        return UniteRecyclerAdapterWrapper(
                context,
                adapter,
                adPositioning,
                targeting,
                link
        )
    }

    private fun createTournamentWrapper(
            context: Context,
            adapter: FeedListAdapter,
            params: TournamentFeedSourceParams,
            link: AppLink?,
            showBookmakerWidget: Boolean
    ): UniteRecyclerAdapterWrapper {
        val adPositioning = UniteAdPositioning(4, 7, 6, UniteAdRequestItem.BigNative())
        if (bookmakerWidgetConfig.isNeedToShowWidgetInTagFeed(showBookmakerWidget)) {
            // Fixed at 12, the same slot the team formula gives when its first position is 4.
            adPositioning
                .addFixedPosition(12, UniteAdRequestItem.Custom(CustomAdTemplate.BOOKMAKER_BONUS))
        }

        val sportName = SpecialTargetingHelper.getSportName(categoriesManager.get().getBlocking(params.categoryId))

        val targeting = specialTargetingBuilderFactory
                .createWithStandardFields()
                .withSectionType("tags")
                .withTagId(params.tournamentTagId.toString())
                .withSportName(sportName)
                .build()

        return UniteRecyclerAdapterWrapper(
                context,
                adapter,
                adPositioning,
                targeting,
                link
        )
    }
}
