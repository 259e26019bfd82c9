/*
 * Injects twelve dependencies into an existing PostsListFragment, including a TeaserViewTracker.
 * The constructor only stores the Providers, and nothing is created until injectMembers runs.
 * injectMembers calls get() on each Provider in a fixed order and passes each result to a static
 * method that assigns one fragment field. Those fields are written directly from this package, so
 * they must be visible here. The static methods can also be called individually to replace a
 * single field.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerBonusViewModel;
import ru.pelrorex.modules.core.ads.ContentUrlHelper;
import ru.pelrorex.modules.core.ads.special.AdRequestMapBuilder;
import ru.pelrorex.modules.core.api.sources.DataSourceProvider;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker;
import ru.pelrorex.modules.feed.ui.callbacks.BookmakerWidgetCallback;

public final class PostsListFragment_MembersInjector implements MembersInjector<PostsListFragment> {
  /**
   * Kept as a Provider, so sharing and lifetime of the view model follow the Provider's binding
   * rather than this class.
   */
  private final Provider<BookmakerBonusViewModel> bookmakerViewModelProvider;

  /**
   * Supplies a factory object, not a built callback.
   */
  private final Provider<BookmakerWidgetCallback.Factory> bookmakerWidgetCallbackFactoryProvider;

  private final Provider<IAppLinkHandler> appLinkHandlerProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  /**
   * Provider of a DataSourceProvider; the fragment receives the DataSourceProvider returned by
   * get().
   */
  private final Provider<DataSourceProvider> dataSourceProviderProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<IContentRunnerFactory> runnerFactoryProvider;

  private final Provider<AdRequestMapBuilder.Factory> adRequestMapBuilderFactoryProvider;

  /**
   * Provider for the tracker object that injectMembers places into the fragment second to last.
   */
  private final Provider<TeaserViewTracker> teaserViewTrackerProvider;

  private final Provider<ContentUrlHelper> contentUrlHelperProvider;

  /**
   * Stores the twelve Providers as given, without null checks. A null Provider surfaces only when
   * injectMembers calls get() on it.
   */
  public PostsListFragment_MembersInjector(
      Provider<BookmakerBonusViewModel> bookmakerViewModelProvider,
      Provider<BookmakerWidgetCallback.Factory> bookmakerWidgetCallbackFactoryProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider, Provider<MainRouter> routerProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<UIPreferences> uiPrefsProvider,
      Provider<DataSourceProvider> dataSourceProviderProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<IContentRunnerFactory> runnerFactoryProvider,
      Provider<AdRequestMapBuilder.Factory> adRequestMapBuilderFactoryProvider,
      Provider<TeaserViewTracker> teaserViewTrackerProvider,
      Provider<ContentUrlHelper> contentUrlHelperProvider) {
    this.bookmakerViewModelProvider = bookmakerViewModelProvider;
    this.bookmakerWidgetCallbackFactoryProvider = bookmakerWidgetCallbackFactoryProvider;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
    this.routerProvider = routerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.dataSourceProviderProvider = dataSourceProviderProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.runnerFactoryProvider = runnerFactoryProvider;
    this.adRequestMapBuilderFactoryProvider = adRequestMapBuilderFactoryProvider;
    this.teaserViewTrackerProvider = teaserViewTrackerProvider;
    this.contentUrlHelperProvider = contentUrlHelperProvider;
  }

  /**
   * Resolves every dependency again on each call, so injecting twice overwrites all twelve fields
   * with whatever the Providers return then. The order is fixed; if one get() throws, the fields
   * after it keep their previous values.
   */
  @Override
  public void injectMembers(PostsListFragment instance) {
    injectBookmakerViewModel(instance, bookmakerViewModelProvider.get());
    injectBookmakerWidgetCallbackFactory(instance, bookmakerWidgetCallbackFactoryProvider.get());
    injectAppLinkHandler(instance, appLinkHandlerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectDataSourceProvider(instance, dataSourceProviderProvider.get());
    injectCategoriesManager(instance, categoriesManagerProvider.get());
    injectRunnerFactory(instance, runnerFactoryProvider.get());
    injectAdRequestMapBuilderFactory(instance, adRequestMapBuilderFactoryProvider.get());
    injectTeaserViewTracker(instance, teaserViewTrackerProvider.get());
    injectContentUrlHelper(instance, contentUrlHelperProvider.get());
  }

  /**
   * Assigns as given, null included, replacing any earlier value.
   */
  public static void injectBookmakerViewModel(PostsListFragment instance,
      BookmakerBonusViewModel bookmakerViewModel) {
    instance.bookmakerViewModel = bookmakerViewModel;
  }

  public static void injectBookmakerWidgetCallbackFactory(PostsListFragment instance,
      BookmakerWidgetCallback.Factory bookmakerWidgetCallbackFactory) {
    instance.bookmakerWidgetCallbackFactory = bookmakerWidgetCallbackFactory;
  }

  public static void injectAppLinkHandler(PostsListFragment instance,
      IAppLinkHandler appLinkHandler) {
    instance.appLinkHandler = appLinkHandler;
  }

  /**
   * Changes only the router field.
   */
  public static void injectRouter(PostsListFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectImageLoader(PostsListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectUiPrefs(PostsListFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectDataSourceProvider(PostsListFragment instance,
      DataSourceProvider dataSourceProvider) {
    instance.dataSourceProvider = dataSourceProvider;
  }

  public static void injectCategoriesManager(PostsListFragment instance,
      CategoriesManager categoriesManager) {
    instance.categoriesManager = categoriesManager;
  }

  public static void injectRunnerFactory(PostsListFragment instance,
      IContentRunnerFactory runnerFactory) {
    instance.runnerFactory = runnerFactory;
  }

  /**
   * The fragment stores the factory itself, not a built AdRequestMapBuilder.
   */
  public static void injectAdRequestMapBuilderFactory(PostsListFragment instance,
      AdRequestMapBuilder.Factory adRequestMapBuilderFactory) {
    instance.adRequestMapBuilderFactory = adRequestMapBuilderFactory;
  }

  /**
   * Sets the tracker as given; the same object is shared only if its Provider returns the same
   * instance each time.
   */
  public static void injectTeaserViewTracker(PostsListFragment instance,
      TeaserViewTracker teaserViewTracker) {
    instance.teaserViewTracker = teaserViewTracker;
  }

  /**
   * Last in the injectMembers order, reached only when all earlier Providers returned without
   * throwing.
   */
  public static void injectContentUrlHelper(PostsListFragment instance,
      ContentUrlHelper contentUrlHelper) {
    instance.contentUrlHelper = contentUrlHelper;
  }
}
