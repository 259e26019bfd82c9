/*
 * Injects eleven dependencies into an existing ArticlesListFragment. The constructor only keeps
 * the Providers. injectMembers later calls get() on each Provider and passes the value to a static
 * method that assigns one fragment field. These methods write the fields directly from this
 * package, so those fields must be visible here. Each static method can also be called alone to
 * replace a single field.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import dagger.MembersInjector;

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
import ru.pelrorex.modules.feed.ui.callbacks.BookmakerWidgetCallback;

import javax.inject.Provider;

public final class ArticlesListFragment_MembersInjector implements MembersInjector<ArticlesListFragment> {
  /**
   * Holds a Provider, not the view model itself, so the view model's lifetime and sharing depend
   * on the Provider's binding. This class never caches it.
   */
  private final Provider<BookmakerBonusViewModel> bookmakerViewModelProvider;

  /**
   * Supplies the factory object itself; the fragment receives the factory, not a callback.
   */
  private final Provider<BookmakerWidgetCallback.Factory> bookmakerWidgetCallbackFactoryProvider;

  private final Provider<IAppLinkHandler> appLinkHandlerProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Provider of a DataSourceProvider; get() yields the DataSourceProvider object that the fragment
   * stores.
   */
  private final Provider<DataSourceProvider> dataSourceProviderProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<IContentRunnerFactory> runnerFactoryProvider;

  /**
   * Like the callback, this delivers a builder factory rather than a built AdRequestMapBuilder.
   */
  private final Provider<AdRequestMapBuilder.Factory> adRequestMapBuilderFactoryProvider;

  private final Provider<ContentUrlHelper> contentUrlHelperProvider;

  /**
   * Stores the eleven Providers in the order given, with no null checks. Nothing is resolved here,
   * so building this injector never touches the dependencies.
   */
  public ArticlesListFragment_MembersInjector(
      Provider<BookmakerBonusViewModel> bookmakerViewModelProvider,
      Provider<BookmakerWidgetCallback.Factory> bookmakerWidgetCallbackFactoryProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider, Provider<MainRouter> routerProvider,
      Provider<UIPreferences> uiPrefsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<DataSourceProvider> dataSourceProviderProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<IContentRunnerFactory> runnerFactoryProvider,
      Provider<AdRequestMapBuilder.Factory> adRequestMapBuilderFactoryProvider,
      Provider<ContentUrlHelper> contentUrlHelperProvider) {
    this.bookmakerViewModelProvider = bookmakerViewModelProvider;
    this.bookmakerWidgetCallbackFactoryProvider = bookmakerWidgetCallbackFactoryProvider;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
    this.routerProvider = routerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataSourceProviderProvider = dataSourceProviderProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.runnerFactoryProvider = runnerFactoryProvider;
    this.adRequestMapBuilderFactoryProvider = adRequestMapBuilderFactoryProvider;
    this.contentUrlHelperProvider = contentUrlHelperProvider;
  }

  /**
   * Resolves all eleven dependencies on every call, in this fixed order. A second call on the same
   * fragment asks each Provider again and overwrites every field. If a get() throws, the fields
   * later in the order keep their previous values.
   */
  @Override
  public void injectMembers(ArticlesListFragment instance) {
    injectBookmakerViewModel(instance, bookmakerViewModelProvider.get());
    injectBookmakerWidgetCallbackFactory(instance, bookmakerWidgetCallbackFactoryProvider.get());
    injectAppLinkHandler(instance, appLinkHandlerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDataSourceProvider(instance, dataSourceProviderProvider.get());
    injectCategoriesManager(instance, categoriesManagerProvider.get());
    injectRunnerFactory(instance, runnerFactoryProvider.get());
    injectAdRequestMapBuilderFactory(instance, adRequestMapBuilderFactoryProvider.get());
    injectContentUrlHelper(instance, contentUrlHelperProvider.get());
  }

  /**
   * Assigns as given, null included, and overwrites any earlier value.
   */
  public static void injectBookmakerViewModel(ArticlesListFragment instance,
      BookmakerBonusViewModel bookmakerViewModel) {
    instance.bookmakerViewModel = bookmakerViewModel;
  }

  public static void injectBookmakerWidgetCallbackFactory(ArticlesListFragment instance,
      BookmakerWidgetCallback.Factory bookmakerWidgetCallbackFactory) {
    instance.bookmakerWidgetCallbackFactory = bookmakerWidgetCallbackFactory;
  }

  public static void injectAppLinkHandler(ArticlesListFragment instance,
      IAppLinkHandler appLinkHandler) {
    instance.appLinkHandler = appLinkHandler;
  }

  /**
   * Only this one field changes; the other ten stay as they were.
   */
  public static void injectRouter(ArticlesListFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectUiPrefs(ArticlesListFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectImageLoader(ArticlesListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDataSourceProvider(ArticlesListFragment instance,
      DataSourceProvider dataSourceProvider) {
    instance.dataSourceProvider = dataSourceProvider;
  }

  public static void injectCategoriesManager(ArticlesListFragment instance,
      CategoriesManager categoriesManager) {
    instance.categoriesManager = categoriesManager;
  }

  /**
   * The fragment stores the runner factory as is; nothing here creates a runner.
   */
  public static void injectRunnerFactory(ArticlesListFragment instance,
      IContentRunnerFactory runnerFactory) {
    instance.runnerFactory = runnerFactory;
  }

  public static void injectAdRequestMapBuilderFactory(ArticlesListFragment instance,
      AdRequestMapBuilder.Factory adRequestMapBuilderFactory) {
    instance.adRequestMapBuilderFactory = adRequestMapBuilderFactory;
  }

  /**
   * Last in the injectMembers order, so it is set only after all ten other dependencies resolved
   * without throwing.
   */
  public static void injectContentUrlHelper(ArticlesListFragment instance,
      ContentUrlHelper contentUrlHelper) {
    instance.contentUrlHelper = contentUrlHelper;
  }
}
