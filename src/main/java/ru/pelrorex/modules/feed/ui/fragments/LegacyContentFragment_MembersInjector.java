/*
 * Fills a LegacyContentFragment's injectable fields from twenty-two providers held by one injector
 * object. The constructor, reached through create, stores each provider. injectMembers first hands
 * the first ten providers to BaseFragment_MembersInjector helpers, for the fields the fragment
 * inherits. It then sets the twelve fragment-level fields directly from each provider's get(). The
 * providers are fixed at construction and reused for every fragment this injector fills.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.ui.delegates.CommentsDelegate;
import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.IConfig;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.content.IContentRunnerFactory;
import ru.pelrorex.modules.core.events.EventManager;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.core.ui.delegates.RateDelegate;
import ru.pelrorex.modules.core.ui.delegates.list.NativeAdDelegate;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment_MembersInjector;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.util.leakcanary.IRefWatcherHolder;
import ru.pelrorex.modules.feed.bookmarks.BookmarksSource;
import ru.pelrorex.modules.feed.cache.FeedDetailsSource;
import ru.pelrorex.modules.feed.cache.news.LegacyContentSource;
import ru.pelrorex.modules.feed.ui.builders.FeedContentItemsBuilder;

import rx.subjects.BehaviorSubject;

/**
 * Holds no per-fragment state, since every field is a final provider, so one instance can inject
 * any number of fragments in turn and each call reads the providers afresh.
 */
public final class LegacyContentFragment_MembersInjector implements MembersInjector<LegacyContentFragment> {
  /**
   * The first ten providers, down to sidebarSubjectProvider, back fields inherited from the base
   * fragment and are passed on unresolved rather than read here.
   */
  private final Provider<IConfig> configProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<IRefWatcherHolder> refWatcherHolderProvider;

  /**
   * Like the other base-fragment providers, this one is handed to a BaseFragment_MembersInjector
   * helper as is, so when and how get() is called on it is decided by that helper.
   */
  private final Provider<BehaviorSubject<Boolean>> sidebarSubjectProvider;

  /**
   * From here on each provider backs one field declared on LegacyContentFragment itself, and
   * injectMembers resolves it with get().
   */
  private final Provider<MainRouter> routerProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<UrlOpenResolver> urlResolverProvider;

  private final Provider<IAppLinkHandler> appLinkHandlerProvider;

  private final Provider<BookmarksSource> bookmarksSourceProvider;

  private final Provider<IContentRunnerFactory> runnerFactoryProvider;

  private final Provider<FeedDetailsSource> detailSourceProvider;

  private final Provider<LegacyContentSource> contentSourceProvider;

  private final Provider<RateDelegate> rateDelegateProvider;

  private final Provider<NativeAdDelegate> adsDelegateProvider;

  private final Provider<CommentsDelegate> commentsDelegateProvider;

  private final Provider<FeedContentItemsBuilder> contentItemsBuilderProvider;

  /**
   * Every parameter has a distinct generic type, so passing arguments in the wrong order fails to
   * compile instead of wiring one dependency into another's field.
   */
  public LegacyContentFragment_MembersInjector(
      Provider<IConfig> configProvider,
      Provider<Resources> resourcesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<IRefWatcherHolder> refWatcherHolderProvider,
      Provider<BehaviorSubject<Boolean>> sidebarSubjectProvider,
      Provider<MainRouter> routerProvider,
      Provider<UIPreferences> uiPrefsProvider,
      Provider<UrlOpenResolver> urlResolverProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<BookmarksSource> bookmarksSourceProvider,
      Provider<IContentRunnerFactory> runnerFactoryProvider,
      Provider<FeedDetailsSource> detailSourceProvider,
      Provider<LegacyContentSource> contentSourceProvider,
      Provider<RateDelegate> rateDelegateProvider,
      Provider<NativeAdDelegate> adsDelegateProvider,
      Provider<CommentsDelegate> commentsDelegateProvider,
      Provider<FeedContentItemsBuilder> contentItemsBuilderProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled;
    // otherwise a null provider is stored without complaint and the failure appears later, when
    // injectMembers uses it.
    assert configProvider != null;
    this.configProvider = configProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert showAdProvider != null;
    this.showAdProvider = showAdProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert refWatcherHolderProvider != null;
    this.refWatcherHolderProvider = refWatcherHolderProvider;
    assert sidebarSubjectProvider != null;
    this.sidebarSubjectProvider = sidebarSubjectProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert uiPrefsProvider != null;
    this.uiPrefsProvider = uiPrefsProvider;
    assert urlResolverProvider != null;
    this.urlResolverProvider = urlResolverProvider;
    assert appLinkHandlerProvider != null;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
    assert bookmarksSourceProvider != null;
    this.bookmarksSourceProvider = bookmarksSourceProvider;
    assert runnerFactoryProvider != null;
    this.runnerFactoryProvider = runnerFactoryProvider;
    assert detailSourceProvider != null;
    this.detailSourceProvider = detailSourceProvider;
    assert contentSourceProvider != null;
    this.contentSourceProvider = contentSourceProvider;
    assert rateDelegateProvider != null;
    this.rateDelegateProvider = rateDelegateProvider;
    assert adsDelegateProvider != null;
    this.adsDelegateProvider = adsDelegateProvider;
    assert commentsDelegateProvider != null;
    this.commentsDelegateProvider = commentsDelegateProvider;
    assert contentItemsBuilderProvider != null;
    this.contentItemsBuilderProvider = contentItemsBuilderProvider;
  }

  /**
   * Static factory that forwards its arguments in the same order to the constructor and returns
   * the result typed as the MembersInjector interface, so callers need not depend on this class.
   */
  public static MembersInjector<LegacyContentFragment> create(
      Provider<IConfig> configProvider,
      Provider<Resources> resourcesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<IRefWatcherHolder> refWatcherHolderProvider,
      Provider<BehaviorSubject<Boolean>> sidebarSubjectProvider,
      Provider<MainRouter> routerProvider,
      Provider<UIPreferences> uiPrefsProvider,
      Provider<UrlOpenResolver> urlResolverProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<BookmarksSource> bookmarksSourceProvider,
      Provider<IContentRunnerFactory> runnerFactoryProvider,
      Provider<FeedDetailsSource> detailSourceProvider,
      Provider<LegacyContentSource> contentSourceProvider,
      Provider<RateDelegate> rateDelegateProvider,
      Provider<NativeAdDelegate> adsDelegateProvider,
      Provider<CommentsDelegate> commentsDelegateProvider,
      Provider<FeedContentItemsBuilder> contentItemsBuilderProvider) {
    return new LegacyContentFragment_MembersInjector(
        configProvider,
        resourcesProvider,
        analyticsProvider,
        showAdProvider,
        executorProvider,
        authManagerProvider,
        eventManagerProvider,
        preferencesProvider,
        refWatcherHolderProvider,
        sidebarSubjectProvider,
        routerProvider,
        uiPrefsProvider,
        urlResolverProvider,
        appLinkHandlerProvider,
        bookmarksSourceProvider,
        runnerFactoryProvider,
        detailSourceProvider,
        contentSourceProvider,
        rateDelegateProvider,
        adsDelegateProvider,
        commentsDelegateProvider,
        contentItemsBuilderProvider);
  }

  /**
   * Injection happens in two phases, inherited fields first and subclass fields second, and
   * nothing is cached between calls.
   */
  @Override
  public void injectMembers(LegacyContentFragment instance) {
    // A null fragment is rejected before any provider is touched, so a failed call resolves
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ten inherited fields are set through static helpers that receive the provider itself
    // rather than a value, so the resolving of these values happens inside those helpers.
    BaseFragment_MembersInjector.injectConfig(instance, configProvider);
    BaseFragment_MembersInjector.injectResources(instance, resourcesProvider);
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider);
    BaseFragment_MembersInjector.injectShowAd(instance, showAdProvider);
    BaseFragment_MembersInjector.injectExecutor(instance, executorProvider);
    BaseFragment_MembersInjector.injectAuthManager(instance, authManagerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
    BaseFragment_MembersInjector.injectRefWatcherHolder(instance, refWatcherHolderProvider);
    BaseFragment_MembersInjector.injectSidebarSubject(instance, sidebarSubjectProvider);
    // The subclass's own fields are assigned directly, so they must be reachable from this
    // package; making one of them private would stop this line from compiling.
    instance.router = routerProvider.get();
    // Each get() runs once per injectMembers call, so whether two fragments end up sharing an
    // object such as uiPrefs depends on how the provider is bound, not on this class.
    instance.uiPrefs = uiPrefsProvider.get();
    instance.urlResolver = urlResolverProvider.get();
    instance.appLinkHandler = appLinkHandlerProvider.get();
    instance.bookmarksSource = bookmarksSourceProvider.get();
    instance.runnerFactory = runnerFactoryProvider.get();
    instance.detailSource = detailSourceProvider.get();
    instance.contentSource = contentSourceProvider.get();
    instance.rateDelegate = rateDelegateProvider.get();
    instance.adsDelegate = adsDelegateProvider.get();
    instance.commentsDelegate = commentsDelegateProvider.get();
    // Assignment is field by field, so if any get() throws, the fields set before it keep their
    // new values and the ones after it keep whatever they held before.
    instance.contentItemsBuilder = contentItemsBuilderProvider.get();
  }
}
