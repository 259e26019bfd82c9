/*
 * Sets five dependencies on a PlayerFeedFragment by assigning its fields directly. The constructor
 * keeps one Provider per dependency. injectMembers calls each provider's get() once and hands the
 * result to a matching static setter, in a fixed order. The static setters can also be called on
 * their own to set a single field. Because get() runs at injection time, each injection receives
 * whatever instances the providers return at that moment.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.player;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.api.sources.DataSourceProvider;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;

/**
 * Assigns the fields directly, so each target field on PlayerFeedFragment must be visible from
 * this package.
 */
public final class PlayerFeedFragment_MembersInjector implements MembersInjector<PlayerFeedFragment> {
  private final Provider<MainRouter> routerProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<DataSourceProvider> dataSourceProviderProvider;

  private final Provider<IContentRunnerFactory> runnerFactoryProvider;

  public PlayerFeedFragment_MembersInjector(Provider<MainRouter> routerProvider,
      Provider<UIPreferences> uiPrefsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<DataSourceProvider> dataSourceProviderProvider,
      Provider<IContentRunnerFactory> runnerFactoryProvider) {
    this.routerProvider = routerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataSourceProviderProvider = dataSourceProviderProvider;
    this.runnerFactoryProvider = runnerFactoryProvider;
  }

  @Override
  public void injectMembers(PlayerFeedFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDataSourceProvider(instance, dataSourceProviderProvider.get());
    injectRunnerFactory(instance, runnerFactoryProvider.get());
  }

  /**
   * Static so a caller can set just this one field without building the whole injector.
   */
  public static void injectRouter(PlayerFeedFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectUiPrefs(PlayerFeedFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectImageLoader(PlayerFeedFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDataSourceProvider(PlayerFeedFragment instance,
      DataSourceProvider dataSourceProvider) {
    instance.dataSourceProvider = dataSourceProvider;
  }

  public static void injectRunnerFactory(PlayerFeedFragment instance,
      IContentRunnerFactory runnerFactory) {
    instance.runnerFactory = runnerFactory;
  }
}
