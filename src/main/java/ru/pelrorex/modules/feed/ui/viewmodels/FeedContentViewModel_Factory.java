/*
 * Builds FeedContentViewModel instances by combining four per-call values with twenty-three
 * dependencies held as providers. The constructor and the static create only store those
 * providers, so nothing is resolved until get runs. Each get call asks every provider for a value,
 * except three that it wraps in DoubleCheck.lazy, and passes everything positionally to
 * newInstance, which calls the view model constructor. Because the order is positional, adding,
 * removing or reordering a dependency means changing the field, the constructor, create, get and
 * newInstance together, keeping one order throughout.
 */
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
 * Assisted factory of FeedContentViewModel: the assisted values come from the caller, the rest from the graph.
 */
public final class FeedContentViewModel_Factory {
  /**
   * Each field keeps a provider rather than an instance, so values are fetched anew on every get
   * call; whether a fetch yields a fresh object or a shared one depends on how that provider is
   * bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DataSourceProvider> dataSourceProviderProvider;

  private final Provider<FeedDetailsRepository> feedDetailsRepositoryProvider;

  private final Provider<FeedContentItemsBuilder> feedContentItemsBuilderProvider;

  private final Provider<FeedDetailsItemsBuilder> feedDetailsItemsBuilderProvider;

  /**
   * factoryProvider through factory6Provider differ only in the factory type they supply; the
   * number in each name matches the factory and factory2 through factory6 parameters of
   * newInstance, so keep them aligned when editing.
   */
  private final Provider<PollController.Factory> factoryProvider;

  private final Provider<MatchSnippetController.Factory> factory2Provider;

  private final Provider<TextOnlineController.Factory> factory3Provider;

  private final Provider<WhoWinDelegate.Factory> factory4Provider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<WebAnalytics> webAnalyticsProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * This provider and the next two are never queried directly by get; they are only wrapped in a
   * Lazy, so their values are resolved when the view model first asks for them, or never if it
   * does not.
   */
  private final Provider<PostsEditorRepository> postsEditorRepositoryProvider;

  private final Provider<CheckDonationAvailableUseCase> checkDonationAvailableUseCaseProvider;

  private final Provider<FeedReportManager> feedReportManagerProvider;

  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<UniteAdLoader.Factory> factory5Provider;

  private final Provider<SpecialTargetingBuilder.Factory> factory6Provider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<ILocaleHolder> iLocaleHolderProvider;

  private final Provider<AdsRemoteConfig> adsRemoteConfigProvider;

  private final Provider<PrepareCookiesForFeedUseCase> prepareCookiesForFeedUseCaseProvider;

  /**
   * Stores the twenty-three providers without calling any of them, so building the factory
   * resolves no dependency; the parameter order here is the order create forwards and get later
   * reads.
   */
  public FeedContentViewModel_Factory(Provider<Context> contextProvider,
      Provider<DataSourceProvider> dataSourceProviderProvider,
      Provider<FeedDetailsRepository> feedDetailsRepositoryProvider,
      Provider<FeedContentItemsBuilder> feedContentItemsBuilderProvider,
      Provider<FeedDetailsItemsBuilder> feedDetailsItemsBuilderProvider,
      Provider<PollController.Factory> factoryProvider,
      Provider<MatchSnippetController.Factory> factory2Provider,
      Provider<TextOnlineController.Factory> factory3Provider,
      Provider<WhoWinDelegate.Factory> factory4Provider,
      Provider<Analytics> analyticsProvider,
      Provider<WebAnalytics> webAnalyticsProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PostsEditorRepository> postsEditorRepositoryProvider,
      Provider<CheckDonationAvailableUseCase> checkDonationAvailableUseCaseProvider,
      Provider<FeedReportManager> feedReportManagerProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<UniteAdLoader.Factory> factory5Provider,
      Provider<SpecialTargetingBuilder.Factory> factory6Provider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ILocaleHolder> iLocaleHolderProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider,
      Provider<PrepareCookiesForFeedUseCase> prepareCookiesForFeedUseCaseProvider) {
    // These are plain assignments with no check or call, so a null provider is only noticed once
    // get uses it.
    this.contextProvider = contextProvider;
    this.dataSourceProviderProvider = dataSourceProviderProvider;
    this.feedDetailsRepositoryProvider = feedDetailsRepositoryProvider;
    this.feedContentItemsBuilderProvider = feedContentItemsBuilderProvider;
    this.feedDetailsItemsBuilderProvider = feedDetailsItemsBuilderProvider;
    this.factoryProvider = factoryProvider;
    this.factory2Provider = factory2Provider;
    this.factory3Provider = factory3Provider;
    this.factory4Provider = factory4Provider;
    this.analyticsProvider = analyticsProvider;
    this.webAnalyticsProvider = webAnalyticsProvider;
    this.authManagerProvider = authManagerProvider;
    this.postsEditorRepositoryProvider = postsEditorRepositoryProvider;
    this.checkDonationAvailableUseCaseProvider = checkDonationAvailableUseCaseProvider;
    this.feedReportManagerProvider = feedReportManagerProvider;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.factory5Provider = factory5Provider;
    this.factory6Provider = factory6Provider;
    this.toastManagerProvider = toastManagerProvider;
    this.iLocaleHolderProvider = iLocaleHolderProvider;
    this.adsRemoteConfigProvider = adsRemoteConfigProvider;
    this.prepareCookiesForFeedUseCaseProvider = prepareCookiesForFeedUseCaseProvider;
  }

  /**
   * The four parameters are the per-call values and go first, ahead of every injected one;
   * classValue is a DataSource class typed with SourceParams and ListParams, and string is
   * forwarded unchanged, so a null or empty value reaches the view model as given.
   */
  public FeedContentViewModel get(Class<DataSource<SourceParams, ListParams>> classValue, SourceParams sourceParams, ItemParams itemParams, String string) {
    // DoubleCheck.lazy returns a Lazy that calls its provider at most once, on the first get, and
    // caches the result; since new wrappers are built on every call, two view models never share a
    // cached value through them. The other twenty providers are queried right here, in argument
    // order, before the view model exists, so a provider that throws stops construction.
    return newInstance(classValue, sourceParams, itemParams, string, contextProvider.get(), dataSourceProviderProvider.get(), feedDetailsRepositoryProvider.get(), feedContentItemsBuilderProvider.get(), feedDetailsItemsBuilderProvider.get(), factoryProvider.get(), factory2Provider.get(), factory3Provider.get(), factory4Provider.get(), analyticsProvider.get(), webAnalyticsProvider.get(), authManagerProvider.get(), DoubleCheck.lazy(postsEditorRepositoryProvider), DoubleCheck.lazy(checkDonationAvailableUseCaseProvider), DoubleCheck.lazy(feedReportManagerProvider), bookmarksRepositoryProvider.get(), categoriesManagerProvider.get(), factory5Provider.get(), factory6Provider.get(), toastManagerProvider.get(), iLocaleHolderProvider.get(), adsRemoteConfigProvider.get(), prepareCookiesForFeedUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same twenty-three providers in the same order
   * and returning a new factory on each call.
   */
  public static FeedContentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DataSourceProvider> dataSourceProviderProvider,
      Provider<FeedDetailsRepository> feedDetailsRepositoryProvider,
      Provider<FeedContentItemsBuilder> feedContentItemsBuilderProvider,
      Provider<FeedDetailsItemsBuilder> feedDetailsItemsBuilderProvider,
      Provider<PollController.Factory> factoryProvider,
      Provider<MatchSnippetController.Factory> factory2Provider,
      Provider<TextOnlineController.Factory> factory3Provider,
      Provider<WhoWinDelegate.Factory> factory4Provider,
      Provider<Analytics> analyticsProvider,
      Provider<WebAnalytics> webAnalyticsProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PostsEditorRepository> postsEditorRepositoryProvider,
      Provider<CheckDonationAvailableUseCase> checkDonationAvailableUseCaseProvider,
      Provider<FeedReportManager> feedReportManagerProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<UniteAdLoader.Factory> factory5Provider,
      Provider<SpecialTargetingBuilder.Factory> factory6Provider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ILocaleHolder> iLocaleHolderProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider,
      Provider<PrepareCookiesForFeedUseCase> prepareCookiesForFeedUseCaseProvider) {
    return new FeedContentViewModel_Factory(contextProvider, dataSourceProviderProvider, feedDetailsRepositoryProvider, feedContentItemsBuilderProvider, feedDetailsItemsBuilderProvider, factoryProvider, factory2Provider, factory3Provider, factory4Provider, analyticsProvider, webAnalyticsProvider, authManagerProvider, postsEditorRepositoryProvider, checkDonationAvailableUseCaseProvider, feedReportManagerProvider, bookmarksRepositoryProvider, categoriesManagerProvider, factory5Provider, factory6Provider, toastManagerProvider, iLocaleHolderProvider, adsRemoteConfigProvider, prepareCookiesForFeedUseCaseProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no providers involved; the
   * three Lazy parameters must arrive already wrapped, which is why get hands over
   * DoubleCheck.lazy results for them.
   */
  public static FeedContentViewModel newInstance(Class<DataSource<SourceParams, ListParams>> classValue, SourceParams sourceParams, ItemParams itemParams, String string, Context context, DataSourceProvider dataSourceProvider, FeedDetailsRepository feedDetailsRepository, FeedContentItemsBuilder feedContentItemsBuilder, FeedDetailsItemsBuilder feedDetailsItemsBuilder, PollController.Factory factory, MatchSnippetController.Factory factory2, TextOnlineController.Factory factory3, WhoWinDelegate.Factory factory4, Analytics analytics, WebAnalytics webAnalytics, AuthManager authManager, Lazy<PostsEditorRepository> postsEditorRepository, Lazy<CheckDonationAvailableUseCase> checkDonationAvailableUseCase, Lazy<FeedReportManager> feedReportManager, BookmarksRepository bookmarksRepository, CategoriesManager categoriesManager, UniteAdLoader.Factory factory5, SpecialTargetingBuilder.Factory factory6, ToastManager toastManager, ILocaleHolder iLocaleHolder, AdsRemoteConfig adsRemoteConfig, PrepareCookiesForFeedUseCase prepareCookiesForFeedUseCase) {
    // Arguments are passed straight through in the order received, so this list is the one place
    // that must track the parameter order of the FeedContentViewModel constructor.
    return new FeedContentViewModel(classValue, sourceParams, itemParams, string, context, dataSourceProvider, feedDetailsRepository, feedContentItemsBuilder, feedDetailsItemsBuilder, factory, factory2, factory3, factory4, analytics, webAnalytics, authManager, postsEditorRepository, checkDonationAvailableUseCase, feedReportManager, bookmarksRepository, categoriesManager, factory5, factory6, toastManager, iLocaleHolder, adsRemoteConfig, prepareCookiesForFeedUseCase);
  }
}
