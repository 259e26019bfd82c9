/*
 * Registers the extended feed pieces in the Dagger graph: data sources keyed by class, app-link
 * processors and remote-config initializers added to sets, a sidebar runner factory and two
 * sidebar sections keyed by string, navigator aliases, an ad fetcher factory keyed by template,
 * and Retrofit-built API services. The @Binds methods only expose an existing implementation under
 * a wider type, while the companion's @Provides methods build instances. Dagger rejects duplicate
 * map keys, so any other module binding the same key would fail the build.
 */
package ru.pelrorex.modules.feed.extended.di.modules

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import dagger.multibindings.StringKey
import ru.pelrorex.modules.ads.di.CustomAdTemplateKey
import ru.pelrorex.modules.ads.framework.custom.CustomAdTemplate
import dagger.Provides
import retrofit2.Retrofit
import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.DataSourceKey
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.birthdayspecial.config.BirthdayRemoteConfig
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.entities.Section
import ru.pelrorex.modules.core.runners.content.IContentFragmentFactory
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.core.ui.util.AppBarScrollingManager
import ru.pelrorex.modules.feed.extended.ads.custom.betofday.BetOfDayAdFetcher
import ru.pelrorex.modules.feed.extended.ads.custom.betofday.BetOfDayRemoteConfig
import ru.pelrorex.modules.feed.extended.api.IndexFeedApi
import ru.pelrorex.modules.feed.extended.api.PersonalFeedApi
import ru.pelrorex.modules.feed.extended.applinks.processors.IndexFeedAppLinkProcessor
import ru.pelrorex.modules.feed.extended.applinks.processors.PollAppLinkProcessor
import ru.pelrorex.modules.feed.extended.cache.index.IndexFeedSource
import ru.pelrorex.modules.feed.extended.config.remoteconfig.IndexFeedAbRemoteConfig
import ru.pelrorex.modules.feed.extended.config.remoteconfig.SuggestedAppsRemoteConfig
import ru.pelrorex.modules.feed.extended.config.sidebar.EtalonSportIndexPageRunner
import ru.pelrorex.modules.feed.extended.config.sidebar.EtalonTeamIndexPageRunner
import ru.pelrorex.modules.feed.extended.config.sidebar.IndexPageSidebarRunner
import ru.pelrorex.modules.feed.extended.config.sidebar.TournamentIndexPageRunner
import ru.pelrorex.modules.feed.extended.navigator.TagFeedNavigatorImpl
import ru.pelrorex.modules.feed.extended.repository.LogOutPersonalFeedSource
import ru.pelrorex.modules.feed.extended.repository.PersonalFeedSource
import ru.pelrorex.modules.feed.extended.util.ContentFragmentFactory
import ru.pelrorex.modules.feed.extended.util.MainSectionFragmentFactory
import ru.pelrorex.modules.feed.navigator.TagFeedNavigator
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.match.navigator.TeamFeedNavigator
import ru.pelrorex.modules.match.navigator.TournamentFeedNavigator
import ru.pelrorex.modules.match.sources.params.TeamFeedSourceParams
import ru.pelrorex.modules.storage.model.categories.Category

@Module
interface ExtendedFeedModule {

	/**
	 * Keyed by the source's own class, so a lookup by IndexFeedSource::class in the DataSource map
	 * returns this instance.
	 */
	@Binds
	@IntoMap
	@DataSourceKey(IndexFeedSource::class)
	fun bindIndexFeedDataSource(source: IndexFeedSource): DataSource<*, *>

	@Binds
	@IntoMap
	@DataSourceKey(PersonalFeedSource::class)
	fun bindPersonalFeedDataSource(source: PersonalFeedSource): DataSource<*, *>

	@Binds
	@IntoMap
	@DataSourceKey(LogOutPersonalFeedSource::class)
	fun bindLogOutPersonalFeedSource(source: LogOutPersonalFeedSource): DataSource<*, *>

	@IntoSet
	@Binds
	fun provideIndexFeedAppLinkProcessor(processor: IndexFeedAppLinkProcessor): AppLinkProcessor

	@IntoSet
	@Binds
	fun providePollAppLinkProcessor(processor: PollAppLinkProcessor): AppLinkProcessor

	/**
	 * This runner factory is reached through the string-keyed map under "index".
	 */
	@Binds
	@IntoMap
	@StringKey("index")
	fun provideIndexPageRunnerFactory(factory: IndexPageSidebarRunner.Factory): ISidebarRunnerFactory

	@Binds
	fun provideIndexPageEtalonTeamRunnerFactory(factory: EtalonTeamIndexPageRunner.Factory): ISidebarRunnerFactory

	@Binds
	fun provideEtalonSportIndexPageRunnerFactory(factory: EtalonSportIndexPageRunner.Factory): ISidebarRunnerFactory

	@Binds
	fun provideEtalonTournamentIndexPageRunnerFactory(factory: TournamentIndexPageRunner.Factory): ISidebarRunnerFactory

	/**
	 * One TagFeedNavigatorImpl backs three navigator interfaces, so tag, team and tournament feeds
	 * all open through the same implementation.
	 */
	@Binds
	fun bindTagFeedNavigator(navigator: TagFeedNavigatorImpl): TagFeedNavigator

	@Binds
	fun bindTeamFeedNavigator(navigator: TagFeedNavigatorImpl): TeamFeedNavigator

	@Binds
	fun bindTournamentFeedNavigator(navigator: TagFeedNavigatorImpl): TournamentFeedNavigator

	/**
	 * A lookup in the fetcher factory map by CustomAdTemplate.BET_OF_DAY returns this factory.
	 */
	@Binds
	@IntoMap
	@CustomAdTemplateKey(CustomAdTemplate.BET_OF_DAY)
	fun bindBetOfDayAdFetcherFactory(factory: BetOfDayAdFetcher.Factory): UniteAdFetcher.Factory

	companion object {

		@Provides
		fun provideIndexFeedApi(retrofit: Retrofit): IndexFeedApi {
			// Retrofit builds a proxy for the annotated interface. The method is unscoped, so each
			// injection calls create again.
			return retrofit.create(IndexFeedApi::class.java)
		}

		@Provides
		fun providePersonalFeedApi(retrofit: Retrofit): PersonalFeedApi {
			return retrofit.create(PersonalFeedApi::class.java)
		}

		@Provides
		@IntoMap
		@StringKey("main")
		fun provideMainSection(): Section {
			// isMain is set after construction to flag this as the main section. Its fragments
			// come from MainSectionFragmentFactory.
			return Section(
				title = R.string.sidebar_index,
				createFactory = MainSectionFragmentFactory()
			)
				.apply {
					isMain = true
				}
		}

		@Provides
		@IntoMap
		@StringKey("feed")
		fun provideMainTeamFeedSection(
				config: TeamEtalonConfig,
				teamFeedNavigator: TeamFeedNavigator
		): Section {
			// The category argument is ignored. Each time the factory runs, it reads the team id,
			// tag id and sport id from TeamEtalonConfig and opens that team's full feed (mainOnly
			// false) with root navigation disabled.
			return Section(
				title = R.string.sidebar_feed,
				createFactoryKt = { category: Category? ->
					teamFeedNavigator.createFragment(
						sourceParams = TeamFeedSourceParams(
							teamId = config.getTeamId(),
							tagId = config.getTeamTagId(),
							categoryId = config.getSportId(),
							mainOnly = false
						),
						allowRootNavigation = false
					)
				}
			)
		}

		/**
		 * Unscoped, so every injection gets a new ContentFragmentFactory.
		 */
		@Provides
		fun provideContentFragmentFactory(): IContentFragmentFactory = ContentFragmentFactory()

		@Provides
		fun provideAppBarScrollingManager(): AppBarScrollingManager = AppBarScrollingManager()

		/**
		 * Each of these adds the Initializer object itself, not a new instance, to the shared
		 * IRemoteConfigInitializer set.
		 */
		@IntoSet
		@Provides
		fun provideIndexFeedRemoteConfigInitializer(): IRemoteConfigInitializer = IndexFeedAbRemoteConfig.Initializer

		@IntoSet
		@Provides
		fun provideBetOfDayConfigInitializer(): IRemoteConfigInitializer = BetOfDayRemoteConfig.Initializer

		@IntoSet
		@Provides
		fun provideSuggestedAppsRemoteConfigInitializer(): IRemoteConfigInitializer = SuggestedAppsRemoteConfig.Initializer

		/**
		 * The birthday config comes from the core module but is registered in the same initializer
		 * set here.
		 */
		@IntoSet
		@Provides
		fun provideBirthdayRemoteConfig(): IRemoteConfigInitializer = BirthdayRemoteConfig.Initializer
	}
}
