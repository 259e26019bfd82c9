package ru.pelrorex.modules.feed.ui.viewmodels;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader;
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingBuilder;
import ru.pelrorex.modules.core.analytics.WebAnalytics;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.api.datasource.DataSource;
import ru.pelrorex.modules.core.api.datasource.DataSourceProvider;
import ru.pelrorex.modules.core.api.datasource.params.ItemParams;
import ru.pelrorex.modules.core.api.datasource.params.list.ListParams;
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.config.remoteconfig.AdsRemoteConfig;
import ru.pelrorex.modules.core.usecases.CheckDonationAvailableUseCase;
import ru.pelrorex.modules.core.util.ToastManager;
import ru.pelrorex.modules.feed.ads.whowin.WhoWinDelegate;
import ru.pelrorex.modules.feed.live.ui.TextOnlineController;
import ru.pelrorex.modules.feed.repositories.BookmarksRepository;
import ru.pelrorex.modules.feed.repositories.FeedDetailsRepository;
import ru.pelrorex.modules.feed.snippet.MatchSnippetController;
import ru.pelrorex.modules.feed.ui.builders.FeedContentItemsBuilder;
import ru.pelrorex.modules.feed.ui.builders.FeedDetailsItemsBuilder;
import ru.pelrorex.modules.feed.usecase.PrepareCookiesForFeedUseCase;
import ru.pelrorex.modules.feed.util.FeedReportManager;
import ru.pelrorex.modules.postseditor.data.repository.PostsEditorRepository;

/**
 * Assisted factory for FeedContentViewModel. The four runtime arguments come from the caller, and
 * every other dependency is drawn from a provider. Argument order across the constructor, create
 * and newInstance must stay aligned, because many parameters share types and a swap would still
 * compile.
 */
public final class FeedContentViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<DataSourceProvider> dataSourceProvider;

  private final Provider<FeedDetailsRepository> feedDetailsRepositoryProvider;

  private final Provider<FeedContentItemsBuilder> contentItemsBuilderProvider;

  private final Provider<FeedDetailsItemsBuilder> detailsItemsBuilderProvider;

  private final Provider<PollController.Factory> pollControllerFactoryProvider;

  private final Provider<MatchSnippetController.Factory> matchSnippetControllerFactoryProvider;

  private final Provider<TextOnlineController.Factory> textOnlineControllerFactoryProvider;

  private final Provider<WhoWinDelegate.Factory> whoWinDelegateFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<WebAnalytics> webAnalyticsProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PostsEditorRepository> postsEditorRepositoryProvider;

  private final Provider<CheckDonationAvailableUseCase> checkDonationAvailableProvider;

  private final Provider<FeedReportManager> reportManagerProvider;

  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<UniteAdLoader.Factory> adLoaderFactoryProvider;

  private final Provider<SpecialTargetingBuilder.Factory> specialTargetingBuilderFactoryProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<AdsRemoteConfig> adsRemoteConfigProvider;

  private final Provider<PrepareCookiesForFeedUseCase> prepareCookiesForFeedProvider;

  public FeedContentViewModel_Factory(Provider<Context> contextProvider,
      Provider<DataSourceProvider> dataSourceProvider,
      Provider<FeedDetailsRepository> feedDetailsRepositoryProvider,
      Provider<FeedContentItemsBuilder> contentItemsBuilderProvider,
      Provider<FeedDetailsItemsBuilder> detailsItemsBuilderProvider,
      Provider<PollController.Factory> pollControllerFactoryProvider,
      Provider<MatchSnippetController.Factory> matchSnippetControllerFactoryProvider,
      Provider<TextOnlineController.Factory> textOnlineControllerFactoryProvider,
      Provider<WhoWinDelegate.Factory> whoWinDelegateFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<WebAnalytics> webAnalyticsProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PostsEditorRepository> postsEditorRepositoryProvider,
      Provider<CheckDonationAvailableUseCase> checkDonationAvailableProvider,
      Provider<FeedReportManager> reportManagerProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<UniteAdLoader.Factory> adLoaderFactoryProvider,
      Provider<SpecialTargetingBuilder.Factory> specialTargetingBuilderFactoryProvider,
      Provider<ToastManager> toastManagerProvider, Provider<ILocaleHolder> localeHolderProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider,
      Provider<PrepareCookiesForFeedUseCase> prepareCookiesForFeedProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.feedDetailsRepositoryProvider = feedDetailsRepositoryProvider;
    this.contentItemsBuilderProvider = contentItemsBuilderProvider;
    this.detailsItemsBuilderProvider = detailsItemsBuilderProvider;
    this.pollControllerFactoryProvider = pollControllerFactoryProvider;
    this.matchSnippetControllerFactoryProvider = matchSnippetControllerFactoryProvider;
    this.textOnlineControllerFactoryProvider = textOnlineControllerFactoryProvider;
    this.whoWinDelegateFactoryProvider = whoWinDelegateFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.webAnalyticsProvider = webAnalyticsProvider;
    this.authManagerProvider = authManagerProvider;
    this.postsEditorRepositoryProvider = postsEditorRepositoryProvider;
    this.checkDonationAvailableProvider = checkDonationAvailableProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
    this.specialTargetingBuilderFactoryProvider = specialTargetingBuilderFactoryProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.localeHolderProvider = localeHolderProvider;
    this.adsRemoteConfigProvider = adsRemoteConfigProvider;
    this.prepareCookiesForFeedProvider = prepareCookiesForFeedProvider;
  }

  /**
   * Each call builds a new view model and calls get() on every eager provider, so scoped bindings
   * return shared instances and unscoped ones return fresh ones. The posts editor repository, the
   * donation check and the report manager are wrapped with DoubleCheck.lazy. They are resolved
   * only on first use, then cached for the life of that view model.
   */
  public FeedContentViewModel get(
      Class<DataSource<SourceParams, ListParams>> dataSourceClass, SourceParams sourceParams,
      ItemParams itemParams, String tag) {
    // The three Lazy wrappers are created per call, so two view models never share one Lazy even
    // if the underlying binding is unscoped.
    return newInstance(dataSourceClass, sourceParams, itemParams, tag, contextProvider.get(), dataSourceProvider.get(), feedDetailsRepositoryProvider.get(), contentItemsBuilderProvider.get(), detailsItemsBuilderProvider.get(), pollControllerFactoryProvider.get(), matchSnippetControllerFactoryProvider.get(), textOnlineControllerFactoryProvider.get(), whoWinDelegateFactoryProvider.get(), analyticsProvider.get(), webAnalyticsProvider.get(), authManagerProvider.get(), DoubleCheck.lazy(postsEditorRepositoryProvider), DoubleCheck.lazy(checkDonationAvailableProvider), DoubleCheck.lazy(reportManagerProvider), bookmarksRepositoryProvider.get(), categoriesManagerProvider.get(), adLoaderFactoryProvider.get(), specialTargetingBuilderFactoryProvider.get(), toastManagerProvider.get(), localeHolderProvider.get(), adsRemoteConfigProvider.get(), prepareCookiesForFeedProvider.get());
  }

  /**
   * Static entry point used to wire the factory. It only stores the providers and resolves nothing
   * until get is called.
   */
  public static FeedContentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DataSourceProvider> dataSourceProvider,
      Provider<FeedDetailsRepository> feedDetailsRepositoryProvider,
      Provider<FeedContentItemsBuilder> contentItemsBuilderProvider,
      Provider<FeedDetailsItemsBuilder> detailsItemsBuilderProvider,
      Provider<PollController.Factory> pollControllerFactoryProvider,
      Provider<MatchSnippetController.Factory> matchSnippetControllerFactoryProvider,
      Provider<TextOnlineController.Factory> textOnlineControllerFactoryProvider,
      Provider<WhoWinDelegate.Factory> whoWinDelegateFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<WebAnalytics> webAnalyticsProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PostsEditorRepository> postsEditorRepositoryProvider,
      Provider<CheckDonationAvailableUseCase> checkDonationAvailableProvider,
      Provider<FeedReportManager> reportManagerProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<UniteAdLoader.Factory> adLoaderFactoryProvider,
      Provider<SpecialTargetingBuilder.Factory> specialTargetingBuilderFactoryProvider,
      Provider<ToastManager> toastManagerProvider, Provider<ILocaleHolder> localeHolderProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider,
      Provider<PrepareCookiesForFeedUseCase> prepareCookiesForFeedProvider) {
    return new FeedContentViewModel_Factory(contextProvider, dataSourceProvider, feedDetailsRepositoryProvider, contentItemsBuilderProvider, detailsItemsBuilderProvider, pollControllerFactoryProvider, matchSnippetControllerFactoryProvider, textOnlineControllerFactoryProvider, whoWinDelegateFactoryProvider, analyticsProvider, webAnalyticsProvider, authManagerProvider, postsEditorRepositoryProvider, checkDonationAvailableProvider, reportManagerProvider, bookmarksRepositoryProvider, categoriesManagerProvider, adLoaderFactoryProvider, specialTargetingBuilderFactoryProvider, toastManagerProvider, localeHolderProvider, adsRemoteConfigProvider, prepareCookiesForFeedProvider);
  }

  /**
   * Builds the view model from already resolved values without touching any provider. The
   * parameters named contentItemsBuilderProvider and detailsItemsBuilderProvider receive builder
   * instances, not providers.
   */
  public static FeedContentViewModel newInstance(
      Class<DataSource<SourceParams, ListParams>> dataSourceClass, SourceParams sourceParams,
      ItemParams itemParams, String tag, Context context, DataSourceProvider dataSourceProvider,
      FeedDetailsRepository feedDetailsRepository,
      FeedContentItemsBuilder contentItemsBuilderProvider,
      FeedDetailsItemsBuilder detailsItemsBuilderProvider,
      PollController.Factory pollControllerFactory,
      MatchSnippetController.Factory matchSnippetControllerFactory,
      TextOnlineController.Factory textOnlineControllerFactory,
      WhoWinDelegate.Factory whoWinDelegateFactory, Analytics analytics, WebAnalytics webAnalytics,
      AuthManager authManager, Lazy<PostsEditorRepository> postsEditorRepository,
      Lazy<CheckDonationAvailableUseCase> checkDonationAvailableUseCase,
      Lazy<FeedReportManager> reportManager, BookmarksRepository bookmarksRepository,
      CategoriesManager categoriesManager, UniteAdLoader.Factory adLoaderFactory,
      SpecialTargetingBuilder.Factory specialTargetingBuilderFactory, ToastManager toastManager,
      ILocaleHolder localeHolder, AdsRemoteConfig adsRemoteConfig,
      PrepareCookiesForFeedUseCase prepareCookiesForFeed) {
    // Forwards arguments positionally to the FeedContentViewModel constructor, which must declare
    // them in exactly this order.
    return new FeedContentViewModel(dataSourceClass, sourceParams, itemParams, tag, context, dataSourceProvider, feedDetailsRepository, contentItemsBuilderProvider, detailsItemsBuilderProvider, pollControllerFactory, matchSnippetControllerFactory, textOnlineControllerFactory, whoWinDelegateFactory, analytics, webAnalytics, authManager, postsEditorRepository, checkDonationAvailableUseCase, reportManager, bookmarksRepository, categoriesManager, adLoaderFactory, specialTargetingBuilderFactory, toastManager, localeHolder, adsRemoteConfig, prepareCookiesForFeed);
  }
}
