/*
 * Injects eight dependencies into an existing TagFeedFragment. The injector can be built with the
 * constructor or with the static create method, which takes the same Providers in the same order.
 * injectMembers calls get() on each Provider and passes the results, one by one, to static methods
 * that assign the fragment's fields directly. This is why those fields must be visible from this
 * package.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.special.AdRequestMapBuilder;
import ru.pelrorex.modules.core.api.sources.DataSourceProvider;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker;

public final class TagFeedFragment_MembersInjector implements MembersInjector<TagFeedFragment> {
  private final Provider<MainRouter> routerProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Despite its name, this field holds a Provider whose get() returns the DataSourceProvider, and
   * that result is what the fragment stores.
   */
  private final Provider<DataSourceProvider> dataSourceProvider;

  private final Provider<IContentRunnerFactory> runnerFactoryProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  /**
   * Yields a factory for ad request map builders, not a builder.
   */
  private final Provider<AdRequestMapBuilder.Factory> adRequestMapBuilderFactoryProvider;

  private final Provider<TeaserViewTracker> teaserViewTrackerProvider;

  /**
   * Stores the eight Providers as passed, with no null checks and without resolving any of them.
   */
  public TagFeedFragment_MembersInjector(Provider<MainRouter> routerProvider,
      Provider<UIPreferences> uiPrefsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<DataSourceProvider> dataSourceProvider,
      Provider<IContentRunnerFactory> runnerFactoryProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<AdRequestMapBuilder.Factory> adRequestMapBuilderFactoryProvider,
      Provider<TeaserViewTracker> teaserViewTrackerProvider) {
    this.routerProvider = routerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.runnerFactoryProvider = runnerFactoryProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.adRequestMapBuilderFactoryProvider = adRequestMapBuilderFactoryProvider;
    this.teaserViewTrackerProvider = teaserViewTrackerProvider;
  }

  /**
   * Same as calling the constructor; the eight Providers must come in the same order as its
   * parameters.
   */
  public static MembersInjector<TagFeedFragment> create(Provider<MainRouter> routerProvider,
      Provider<UIPreferences> uiPrefsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<DataSourceProvider> dataSourceProvider,
      Provider<IContentRunnerFactory> runnerFactoryProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<AdRequestMapBuilder.Factory> adRequestMapBuilderFactoryProvider,
      Provider<TeaserViewTracker> teaserViewTrackerProvider) {
    return new TagFeedFragment_MembersInjector(routerProvider, uiPrefsProvider,
        imageLoaderProvider, dataSourceProvider, runnerFactoryProvider,
        categoriesManagerProvider, adRequestMapBuilderFactoryProvider, teaserViewTrackerProvider);
  }

  /**
   * Asks every Provider again on each call, in this fixed order. Repeated injection therefore
   * overwrites all eight fields. If one get() throws, the fields later in the order keep their
   * previous values.
   */
  @Override
  public void injectMembers(TagFeedFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDataSourceProvider(instance, dataSourceProvider.get());
    injectRunnerFactory(instance, runnerFactoryProvider.get());
    injectCategoriesManager(instance, categoriesManagerProvider.get());
    injectAdRequestMapBuilderFactory(instance, adRequestMapBuilderFactoryProvider.get());
    injectTeaserViewTracker(instance, teaserViewTrackerProvider.get());
  }

  /**
   * Assigns the value as given, null included, replacing any earlier value.
   */
  public static void injectRouter(TagFeedFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectUiPrefs(TagFeedFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectImageLoader(TagFeedFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Receives the DataSourceProvider already resolved from the field's Provider.
   */
  public static void injectDataSourceProvider(TagFeedFragment instance,
      DataSourceProvider dataSourceProvider) {
    instance.dataSourceProvider = dataSourceProvider;
  }

  public static void injectRunnerFactory(TagFeedFragment instance,
      IContentRunnerFactory runnerFactory) {
    instance.runnerFactory = runnerFactory;
  }

  public static void injectCategoriesManager(TagFeedFragment instance,
      CategoriesManager categoriesManager) {
    instance.categoriesManager = categoriesManager;
  }

  public static void injectAdRequestMapBuilderFactory(TagFeedFragment instance,
      AdRequestMapBuilder.Factory adRequestMapBuilderFactory) {
    instance.adRequestMapBuilderFactory = adRequestMapBuilderFactory;
  }

  /**
   * Last in the injectMembers order; set only after the other seven dependencies resolved.
   */
  public static void injectTeaserViewTracker(TagFeedFragment instance,
      TeaserViewTracker teaserViewTracker) {
    instance.teaserViewTracker = teaserViewTracker;
  }
}
