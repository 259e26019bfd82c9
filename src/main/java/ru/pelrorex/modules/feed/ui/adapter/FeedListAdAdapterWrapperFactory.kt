/*
 * Builds the ad-injecting wrapper around a feed list adapter, choosing a setup by document type.
 * create returns null when ads are off or the type is unsupported. Otherwise it delegates to one
 * builder per type, and every builder follows the same order: make a UniteAdPositioning from the
 * type's constants, add fixed slots through the add* helpers, build special targeting, then
 * construct the wrapper and set its content URL. The add* helpers mutate the positioning they
 * receive and return that same object, so they can be chained with let.
 */
package ru.pelrorex.modules.feed.ui.adapter

import android.content.Context

import javax.inject.Inject

import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.framework.custom.CustomAdTemplate
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.ContentUrlHelper
import ru.pelrorex.modules.ads.framework.unite.UniteAdPositioning
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingBuilder
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingHelper
import ru.pelrorex.modules.ads.framework.unite.wrapper.UniteRecyclerAdapterWrapper
import ru.pelrorex.modules.bookmaker.bonus.ads.BookmakerBonusWidgetAdConfig
import ru.pelrorex.modules.bookmaker.bonus.ui.adapters.delegates.BookmakerBonusWidgetAdapterDelegate
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetItem
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.remoteconfig.AdsRemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.BrandingPageType
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.FeedTabType
import ru.pelrorex.modules.feed.cache.params.PostsBlogSourceParams
import ru.pelrorex.modules.feed.ui.adapter.list.FeedListAdapter
import ru.pelrorex.modules.feed.ui.callbacks.BookmakerWidgetCallback
import ru.pelrorex.modules.storage.model.categories.Category

class FeedListAdAdapterWrapperFactory @Inject constructor(
        private val showAd: ShowAdHolder,
        private val adsConfig: AdsConfig,
        private val bookmakerWidgetConfig: BookmakerBonusWidgetAdConfig,
        private val specialTargetingBuilderFactory: SpecialTargetingBuilder.Factory,
        private val contentUrlHelper: ContentUrlHelper,
        private val imageLoader: ImageLoader,
        private val bookmakerWidgetCallbackFactory: BookmakerWidgetCallback.Factory,
        private val adsRemoteConfig: AdsRemoteConfig
) {

    fun create(
            context: Context,
            adapter: FeedListAdapter,
            docType: DocType,
            sourceParams: SourceParams,
            category: Category,
            appLink: AppLink,
            type: FeedTabType?
    ): UniteRecyclerAdapterWrapper? {
        // The ShowAdHolder check comes first, so no wrapper, positioning or targeting is built
        // while ads are disabled.
        if (!showAd.get()) return null

        // Only NEWS, BLOG_POST and MATERIAL get a wrapper; any other DocType falls to else and
        // yields null, which also skips the delegate registration below.
        return when (docType) {
            DocType.NEWS -> createNewsWrapper(context, adapter, category, appLink, type)
            DocType.BLOG_POST -> createPostsWrapper(context, adapter, sourceParams, category, appLink, type)
            DocType.MATERIAL -> createArticlesWrapper(context, adapter, category, appLink)
            else -> null
        }?.also {
            // The bookmaker delegate is registered on every returned wrapper, even when
            // needToShowWidget is false and addBookmaker placed no bookmaker slot. The callback
            // factory receives a lambda that returns the appLink captured by this call.
            it.addAdAdapterDelegate(
                    BookmakerWidgetItem.VIEW_TYPE,
                    BookmakerBonusWidgetAdapterDelegate(imageLoader, bookmakerWidgetCallbackFactory.create { appLink })
            )
        }
    }

    private fun createNewsWrapper(context: Context, feedListAdapter: FeedListAdapter, category: Category, appLink: AppLink, type: FeedTabType?): UniteRecyclerAdapterWrapper {
        // The ad network decides two things below: which item repeats through the list, and
        // whether the extra fixed small native slot is added.
        val isAdFox = adsConfig.network == AdNetwork.ADFOX

        // With ADFOX the repeating item is NewsBanner, and SmallNative then appears only at the
        // fixed position 26. With any other network SmallNative repeats and nothing is added at
        // 26.
        val nativeBannerUniteAdRequestItem =
                if (isAdFox) UniteAdRequestItem.NewsBanner()
                else UniteAdRequestItem.SmallNative()

        val adPositioning = UniteAdPositioning(FIRST_POSITION_NEWS, SECOND_POSITION_NEWS, AD_STEP_NEWS, nativeBannerUniteAdRequestItem).let {
            // Only the Main tab may get branding. On other tabs, or when branding is disabled for
            // NewsList, position 0 gets the plain Banner instead, so news always has a top item.
            addTopAdRequestItem(it, type == FeedTabType.Main, BrandingPageType.NewsList, UniteAdRequestItem.Banner())
        }.let {
            addBookmaker(it, ADMAKER_NEWS_POSITION)
        }.let {
            addSmallNativeBanner(it, isAdFox)
        }
        val sportName = SpecialTargetingHelper.getSportName(category)
        // A positive category id selects the section value, and any other id selects the main-page
        // value. For example, category id 0 gives "mainpagenewslist".
        val sectionType = if (category.id > 0) "mainsectionnewslist" else "mainpagenewslist"
        val specialTargeting = specialTargetingBuilderFactory.createWithStandardFields()
                .withSectionType(sectionType)
                .withSportName(sportName)
                .build()
        val contentUrl = contentUrlHelper.getNewsFeedUrl(category)
        return UniteRecyclerAdapterWrapper(context, feedListAdapter, adPositioning, specialTargeting, appLink).apply {
            setContentUrl(contentUrl)
        }
    }

    /**
     * Blog posts use SmallNative for every network. They pass no fallback top item, so position 0
     * stays empty unless branding applies.
     */
    private fun createPostsWrapper(context: Context, feedListAdapter: FeedListAdapter, sourceParams: SourceParams, category: Category, appLink: AppLink, type: FeedTabType?): UniteRecyclerAdapterWrapper {
        val adPositioning = UniteAdPositioning(FIRST_POSITION_POSTS, SECOND_POSITION_POSTS, AD_STEP_POSTS, UniteAdRequestItem.SmallNative())
                .let { addTopAdRequestItem(it, type == FeedTabType.Main, BrandingPageType.BlogList) }
                .let { addBookmaker(it, ADMAKER_POSITION_POSTS) }

        val sportName = SpecialTargetingHelper.getSportName(category)
        // blogName is null for any sourceParams that is not a PostsBlogSourceParams, and such
        // params are treated like the common feed.
        val blogName = (sourceParams as? PostsBlogSourceParams)?.blogName
        // A non-empty blogName always gives "content" whatever the category. Otherwise a positive
        // category id gives "tribunamainsection", and any other id gives "tribunamainpage".
        val sectionType = when {
            blogName.isNullOrEmpty() -> when {
                category.id > 0 -> "tribunamainsection"
                else -> "tribunamainpage"
            }
            else -> "content"
        }
        val specialTargeting = specialTargetingBuilderFactory.createWithStandardFields()
                .withSectionType(sectionType)
                .withSportName(sportName)
                .withBlogWebname(blogName)
                .build()

        // the blogs feed url is only set for the common feed, not for a single blog
        val blogsCategory = category.takeIf { (sourceParams as? PostsBlogSourceParams)?.blogName.isNullOrEmpty() }
        // When a blog name is present, blogsCategory is null, so contentUrl stays null and
        // setContentUrl is never called.
        val contentUrl = blogsCategory?.let { contentUrlHelper.getBlogsFeedUrl(it) }
        return UniteRecyclerAdapterWrapper(context, feedListAdapter, adPositioning, specialTargeting, appLink).apply {
            contentUrl?.let { setContentUrl(it) }
        }
    }

    private fun createArticlesWrapper(context: Context, feedListAdapter: FeedListAdapter, category: Category, appLink: AppLink): UniteRecyclerAdapterWrapper {
        // Materials pass true for hasBranding regardless of tab, so branding depends only on the
        // remote flag for MaterialList, and no fallback is given for position 0.
        val adPositioning = UniteAdPositioning(FIRST_POSITION_MATERIALS, SECOND_POSITION_MATERIALS, AD_STEP_MATERIALS, UniteAdRequestItem.BigNative())
                .let { addTopAdRequestItem(it, true, BrandingPageType.MaterialList) }
                .let { addBookmaker(it, ADMAKER_MATERIALS_POSITION) }

        val sportName = SpecialTargetingHelper.getSportName(category)
        val sectionType = if (category.id > 0) "mainsectionmaterialslist" else "mainpagematerialslist"
        val specialTargeting = specialTargetingBuilderFactory.createWithStandardFields()
                .withSectionType(sectionType)
                .withSportName(sportName)
                .build()
        val contentUrl = contentUrlHelper.getArticlesFeedUrl(category)
        return UniteRecyclerAdapterWrapper(context, feedListAdapter, adPositioning, specialTargeting, appLink).apply {
            setContentUrl(contentUrl)
        }
    }

    private fun createBookmakerWidgetAdRequestItem(): UniteAdRequestItem = UniteAdRequestItem.Custom(CustomAdTemplate.BOOKMAKER_BONUS)

    /**
     * Adds the fixed SmallNative slot at MOBILE_SMALL_NEWS_POSITION only when needShow is true.
     * The news builder passes isAdFox as needShow.
     */
    private fun addSmallNativeBanner(adPositioning: UniteAdPositioning, needShow: Boolean): UniteAdPositioning {
        if (needShow) {
            adPositioning.addFixedPosition(MOBILE_SMALL_NEWS_POSITION, UniteAdRequestItem.SmallNative())
        }
        return adPositioning
    }

    /**
     * The remote widget flag is checked on every call. When it is off, the positioning comes back
     * unchanged and no bookmaker slot is reserved at pos.
     */
    private fun addBookmaker(adPositioning: UniteAdPositioning, pos: Int): UniteAdPositioning {
        if (!bookmakerWidgetConfig.needToShowWidget) return adPositioning
        val adRequestItem = createBookmakerWidgetAdRequestItem()
        adPositioning.addFixedPosition(pos, adRequestItem)
        return adPositioning
    }

    /**
     * Branding wins over the fallback: when hasBranding is true and branding is enabled for
     * brandingType, only Branding goes to position 0. Otherwise simpleAdRequestItem is used if one
     * is given, and with neither, nothing is added. The remote config is consulted only when
     * hasBranding is true.
     */
    private fun addTopAdRequestItem(adPositioning: UniteAdPositioning, hasBranding: Boolean,
                                    brandingType: BrandingPageType, simpleAdRequestItem: UniteAdRequestItem? = null): UniteAdPositioning {
        when {
            hasBranding && adsRemoteConfig.isBrandingEnabled(brandingType) ->
                adPositioning.addFixedPosition(0, UniteAdRequestItem.Branding())

            simpleAdRequestItem != null ->
                adPositioning.addFixedPosition(0, simpleAdRequestItem)
        }
        return adPositioning
    }

    /**
     * Each document type has its own first, second and step values for the UniteAdPositioning
     * constructor, plus a fixed bookmaker position. News also has the extra small native position
     * used with ADFOX.
     */
    companion object {
        private const val FIRST_POSITION_NEWS = 6
        private const val SECOND_POSITION_NEWS = 9
        private const val AD_STEP_NEWS = 5
        private const val ADMAKER_NEWS_POSITION = 16
        private const val MOBILE_SMALL_NEWS_POSITION = 26

        private const val FIRST_POSITION_POSTS = 3
        private const val SECOND_POSITION_POSTS = 7
        private const val AD_STEP_POSTS = 5
        private const val ADMAKER_POSITION_POSTS = 10

        private const val FIRST_POSITION_MATERIALS = 3
        private const val SECOND_POSITION_MATERIALS = 7
        private const val AD_STEP_MATERIALS = 6
        private const val ADMAKER_MATERIALS_POSITION = 10
    }

}
