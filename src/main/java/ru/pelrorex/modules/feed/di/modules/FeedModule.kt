/*
 * Registers the feed feature's bindings: Retrofit service interfaces, sidebar runner and adapter
 * factories, string-keyed sidebar sections, remote-config initializers, an A/B test, app-link
 * processors, the navigator and a class-keyed map of data sources. Most providers only return
 * their injected argument as a wider type. The concrete class is therefore built by its own
 * binding, and this module only decides which interface, map key or set it goes into. No provider
 * here has a scope annotation, so whether an instance is reused depends on the bound classes' own
 * bindings.
 */
package ru.pelrorex.modules.feed.di.modules

import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import dagger.multibindings.StringKey
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.pelrorex.modules.core.ab.ABTest
import ru.pelrorex.modules.core.ab.tests.PersonalDigestABRemoteConfig
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.DataSourceKey
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.entities.Section
import ru.pelrorex.modules.core.navigator.FeedNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ab.RecommenderABTest
import ru.pelrorex.modules.feed.api.BanditApi
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.NewRecommenderApi
import ru.pelrorex.modules.feed.api.PersonalDigestApi
import ru.pelrorex.modules.feed.api.PollsApi
import ru.pelrorex.modules.feed.api.RecommenderApi
import ru.pelrorex.modules.feed.applinks.processors.ArticlesListAppLinkProcessor
import ru.pelrorex.modules.feed.applinks.processors.BlogAppLinkProcessor
import ru.pelrorex.modules.feed.applinks.processors.BookmarksAppLinkProcessor
import ru.pelrorex.modules.feed.applinks.processors.FeedContentAppLinkProcessor
import ru.pelrorex.modules.feed.applinks.processors.NewsListAppLinkProcessor
import ru.pelrorex.modules.feed.applinks.processors.PersonalDigestAppLinkProcessor
import ru.pelrorex.modules.feed.applinks.processors.PostsListAppLinkProcessor
import ru.pelrorex.modules.feed.applinks.processors.RumorsAppLinkProcessor
import ru.pelrorex.modules.feed.applinks.processors.TransfersTagAppLinkProcessor
import ru.pelrorex.modules.feed.bookmarks.BookmarksSource
import ru.pelrorex.modules.feed.cache.RelatedFeedSource
import ru.pelrorex.modules.feed.cache.TagFeedSource
import ru.pelrorex.modules.feed.cache.articles.ArticleSingleSource
import ru.pelrorex.modules.feed.cache.articles.ArticlesAllSource
import ru.pelrorex.modules.feed.cache.articles.ArticlesPersonalSource
import ru.pelrorex.modules.feed.cache.digest.PersonalDigestSource
import ru.pelrorex.modules.feed.cache.news.NewsAllSource
import ru.pelrorex.modules.feed.cache.news.NewsMainSource
import ru.pelrorex.modules.feed.cache.news.NewsPersonalSource
import ru.pelrorex.modules.feed.cache.news.NewsSingleSource
import ru.pelrorex.modules.feed.cache.posts.PostSingleSource
import ru.pelrorex.modules.feed.cache.posts.PostsAllSource
import ru.pelrorex.modules.feed.cache.posts.PostsBlogSource
import ru.pelrorex.modules.feed.cache.posts.PostsMainSource
import ru.pelrorex.modules.feed.cache.posts.PostsPersonalSource
import ru.pelrorex.modules.feed.config.remoteconfig.FeedHistoryAbRemoteConfig
import ru.pelrorex.modules.feed.config.remoteconfig.MorningDigestAbRemoteConfig
import ru.pelrorex.modules.feed.config.remoteconfig.NewsSwipeOnboardingABRemoteConfig
import ru.pelrorex.modules.feed.config.remoteconfig.RecommenderCtaABRemoteConfig
import ru.pelrorex.modules.feed.config.remoteconfig.ab.RecommenderABRemoteConfig
import ru.pelrorex.modules.feed.config.sidebar.ArticlesSidebarRunner
import ru.pelrorex.modules.feed.config.sidebar.BlogsSidebarRunner
import ru.pelrorex.modules.feed.config.sidebar.BookmarksSidebarRunnerFactory
import ru.pelrorex.modules.feed.config.sidebar.BookmarksSidebarAdapter
import ru.pelrorex.modules.feed.config.sidebar.EtalonSportNewsFeedSidebarRunnerFactory
import ru.pelrorex.modules.feed.config.sidebar.RumorsSidebarRunner
import ru.pelrorex.modules.feed.config.sidebar.TeamNewsFeedSidebarRunnerFactory
import ru.pelrorex.modules.feed.config.sidebar.TournamentNewsFeedSidebarRunnerFactory
import ru.pelrorex.modules.feed.config.sidebar.TransfersTagSidebarRunner
import ru.pelrorex.modules.feed.navigator.FeedNavigatorImpl
import ru.pelrorex.modules.feed.snippet.api.MatchSnippetApi
import ru.pelrorex.modules.feed.ui.fragments.ArticlesFragment
import ru.pelrorex.modules.feed.ui.fragments.BlogsFragment
import ru.pelrorex.modules.feed.ui.fragments.NewsFragment
import ru.pelrorex.modules.storage.model.categories.Category

/**
 * Declared as an object, so generated code can call these providers without creating a module
 * instance; the module keeps no state.
 */
@Module
object FeedModule {

    @Provides
    fun provideFeedApi(retrofit: Retrofit): FeedApi {
        // The method is unscoped, so each request builds a new FeedApi proxy from the unqualified
        // Retrofit; the proxy uses that Retrofit's base URL and converters.
        return retrofit.create(FeedApi::class.java)
    }

    @Provides
    fun providePollsApi(retrofit: Retrofit): PollsApi {
        return retrofit.create(PollsApi::class.java)
    }

    @Provides
    fun provideMatchSnippetApi(retrofit: Retrofit): MatchSnippetApi {
        return retrofit.create(MatchSnippetApi::class.java)
    }

    @Provides
    fun provideRecommenderApi(@Named("recommender") retrofit: Retrofit): RecommenderApi {
        return retrofit.create(RecommenderApi::class.java)
    }

    @Provides
    fun provideNewRecommenderApi(@Named("new_recommender") retrofit: Retrofit): NewRecommenderApi {
        return retrofit.create(NewRecommenderApi::class.java)
    }

    @Provides
    fun providePersonalDigestApi(retrofit: Retrofit): PersonalDigestApi {
        return retrofit.create(PersonalDigestApi::class.java)
    }

    @Provides
    fun provideBanditApi(retrofit: Retrofit): BanditApi {
        return retrofit.create(BanditApi::class.java)
    }

    @Provides
    fun provideEtalonSportNewsFeedSidebarRunnerFactory(config: SportEtalonConfig): ISidebarRunnerFactory {
        return EtalonSportNewsFeedSidebarRunnerFactory(config)
    }

    @Provides
    fun provideArticlesSidebarRunnerFactory(
        categoriesManager: CategoriesManager,
        sportEtalonConfig: SportEtalonConfig
    ): ISidebarRunnerFactory {
        return ArticlesSidebarRunner.Factory(categoriesManager, sportEtalonConfig)
    }

    @Provides
    fun provideBlogsSidebarRunnerFactory(sportEtalonConfig: SportEtalonConfig): ISidebarRunnerFactory {
        return BlogsSidebarRunner.Factory(sportEtalonConfig)
    }

    @Provides
    @IntoMap
    @StringKey("news")
    fun provideNewsSection(): Section {
        return Section(
            R.string.sidebar_news,
            { category: Category? -> NewsFragment.newInstance(category!!.id, true) })
    }

    @Provides
    @IntoMap
    @StringKey("articles")
    fun provideArticlesSection(): Section {
        return Section(
            R.string.sidebar_articles,
            { category: Category? -> ArticlesFragment.newInstance(category!!.id, true) })
    }

    @Provides
    @IntoMap
    @StringKey("tribune")
    fun provideTribuneSection(): Section {
        return Section(
            R.string.sidebar_tribune,
            { category: Category? -> BlogsFragment.newInstance(category!!.id, true) })
    }

    @IntoSet
    @Provides
    fun provideNewsSwipeOnboardingABRemoteConfigInitializer(): IRemoteConfigInitializer {
        return NewsSwipeOnboardingABRemoteConfig.Initializer
    }

    @IntoSet
    @Provides
    fun providePersonalDigestABRemoteConfigInitializer(): IRemoteConfigInitializer {
        return PersonalDigestABRemoteConfig.Initializer
    }

    @IntoSet
    @Provides
    fun provideRecommenderRemoteConfigInitializer(): IRemoteConfigInitializer {
        return RecommenderABRemoteConfig.Initializer
    }

    @IntoSet
    @Provides
    fun provideRecommenderCtaRemoteConfigInitializer(): IRemoteConfigInitializer {
        return RecommenderCtaABRemoteConfig.Initializer
    }

    @IntoSet
    @Provides
    fun provideFeedHistoryRemoteConfigInitializer(): IRemoteConfigInitializer {
        return FeedHistoryAbRemoteConfig.Initializer
    }

    @IntoSet
    @Provides
    fun provideMorningDigestRemoteConfigInitializer(): IRemoteConfigInitializer {
        return MorningDigestAbRemoteConfig.Initializer
    }

    @Provides
    @IntoMap
    @DataSourceKey(ArticlesAllSource::class)
    fun provideAllArticlesDataSource(source: ArticlesAllSource): DataSource<*, *> {
        return source
    }

    @Provides
    @IntoMap
    @DataSourceKey(NewsAllSource::class)
    fun provideAllNewsDataSource(source: NewsAllSource): DataSource<*, *> {
        return source
    }

    @Provides
    @IntoMap
    @DataSourceKey(PostsAllSource::class)
    fun provideAllPostsDataSource(source: PostsAllSource): DataSource<*, *> {
        return source
    }

    @IntoSet
    @Provides
    fun provideArticlesListAppLinkProcessor(processor: ArticlesListAppLinkProcessor): AppLinkProcessor {
        return processor
    }

    @Provides
    @IntoMap
    @DataSourceKey(ArticleSingleSource::class)
    fun provideArticlesSingleDataSource(source: ArticleSingleSource): DataSource<*, *> {
        return source
    }

    @IntoSet
    @Provides
    fun provideBlogAppLinkProcessor(processor: BlogAppLinkProcessor): AppLinkProcessor {
        return processor
    }

    @Provides
    @IntoMap
    @DataSourceKey(PostsBlogSource::class)
    fun provideBlogPostsDataSource(source: PostsBlogSource): DataSource<*, *> {
        return source
    }

    @Provides
    @IntoMap
    @StringKey("bookmarks")
    fun provideBookmarksRunnerFactory(): ISidebarRunnerFactory = BookmarksSidebarRunnerFactory()

    @Provides
    @IntoMap
    @StringKey("bookmarks")
    fun provideBookmarksAdapterFactory(factory: BookmarksSidebarAdapter.Factory): ISidebarItemAdapterFactory {
        return factory
    }

    @IntoSet
    @Provides
    fun provideBookmarksAppLinkProcessor(processor: BookmarksAppLinkProcessor): AppLinkProcessor {
        return processor
    }

    @Provides
    @IntoMap
    @DataSourceKey(BookmarksSource::class)
    fun provideBookmarksDataSource(source: BookmarksSource): DataSource<*, *> {
        return source
    }

    @IntoSet
    @Provides
    fun provideFeedContentAppLinkProcessor(processor: FeedContentAppLinkProcessor): AppLinkProcessor {
        return processor
    }

    @Provides
    fun provideFeedNavigator(navigator: FeedNavigatorImpl): FeedNavigator {
        return navigator
    }

    @Provides
    @IntoMap
    @DataSourceKey(NewsMainSource::class)
    fun provideMainNewsDataSource(source: NewsMainSource): DataSource<*, *> {
        return source
    }

    @Provides
    @IntoMap
    @DataSourceKey(PostsMainSource::class)
    fun provideMainPostsDataSource(source: PostsMainSource): DataSource<*, *> {
        return source
    }

    @Provides
    fun provideNewFeedRunnerFactory(factory: TeamNewsFeedSidebarRunnerFactory): ISidebarRunnerFactory {
        return factory
    }

    @IntoSet
    @Provides
    fun provideNewsListAppLinkProcessor(processor: NewsListAppLinkProcessor): AppLinkProcessor {
        return processor
    }

    @Provides
    @IntoMap
    @DataSourceKey(NewsSingleSource::class)
    fun provideNewsSingleDataSource(source: NewsSingleSource): DataSource<*, *> {
        return source
    }

    @Provides
    @IntoMap
    @DataSourceKey(ArticlesPersonalSource::class)
    fun providePersonalArticlesDataSource(source: ArticlesPersonalSource): DataSource<*, *> {
        return source
    }

    @IntoSet
    @Provides
    fun providePersonalDigestAppLinkProcessor(processor: PersonalDigestAppLinkProcessor): AppLinkProcessor {
        return processor
    }

    @Provides
    @IntoMap
    @DataSourceKey(PersonalDigestSource::class)
    fun providePersonalDigestDataSource(source: PersonalDigestSource): DataSource<*, *>  {
        return source
    }

    @Provides
    @IntoMap
    @DataSourceKey(NewsPersonalSource::class)
    fun providePersonalNewsDataSource(source: NewsPersonalSource): DataSource<*, *> {
        return source
    }

    @Provides
    @IntoMap
    @DataSourceKey(PostsPersonalSource::class)
    fun providePersonalPostsDataSource(source: PostsPersonalSource): DataSource<*, *> {
        return source
    }

    @Provides
    @IntoMap
    @DataSourceKey(PostSingleSource::class)
    fun providePostSingleDataSource(source: PostSingleSource): DataSource<*, *> {
        return source
    }

    @IntoSet
    @Provides
    fun providePostsListAppLinkProcessor(processor: PostsListAppLinkProcessor): AppLinkProcessor {
        return processor
    }

    @IntoSet
    @Provides
    fun provideRecommenderABTest(recommenderABTest: RecommenderABTest): ABTest {
        return recommenderABTest
    }

    @Provides
    @IntoMap
    @DataSourceKey(RelatedFeedSource::class)
    fun provideRelatedFeedDataSource(source: RelatedFeedSource): DataSource<*, *> {
        return source
    }

    @IntoSet
    @Provides
    fun provideRumorsAppLinkProcessor(processor: RumorsAppLinkProcessor): AppLinkProcessor {
        return processor
    }

    @Provides
    fun provideRumorsSidebarRunnerFactory(factory: RumorsSidebarRunner.Factory): ISidebarRunnerFactory {
        return factory
    }

    @Provides
    @IntoMap
    @DataSourceKey(TagFeedSource::class)
    fun provideTagFeedDataSource(source: TagFeedSource): DataSource<*, *> {
        return source
    }

    @Provides
    fun provideTournamentNewFeedRunnerFactory(factory: TournamentNewsFeedSidebarRunnerFactory): ISidebarRunnerFactory {
        return factory
    }

    @Provides
    fun provideTransfersSidebarRunnerFactory(factory: TransfersTagSidebarRunner.Factory): ISidebarRunnerFactory {
        return factory
    }

    @IntoSet
    @Provides
    fun provideTransfersTagAppLinkProcessor(processor: TransfersTagAppLinkProcessor): AppLinkProcessor {
        return processor
    }

}
