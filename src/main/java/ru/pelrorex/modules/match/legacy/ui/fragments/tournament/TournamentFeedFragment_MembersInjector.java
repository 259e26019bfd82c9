/*
 * Fills the five injected fields of a TournamentFeedFragment from providers handed to the
 * constructor. injectMembers calls get() on each provider once, at injection time, and passes the
 * result to the matching static setter in a fixed order: router, UI preferences, image loader,
 * data source provider, runner factory. The static setters can also be called on their own to set
 * one field, and they write the fragment's fields directly, so those fields must be visible from
 * this package.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.tournament;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.api.sources.DataSourceProvider;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;

public final class TournamentFeedFragment_MembersInjector implements MembersInjector<TournamentFeedFragment> {
  /**
   * One provider per fragment field; each is kept for the life of this injector and read again on
   * every injectMembers call.
   */
  private final Provider<MainRouter> routerProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<DataSourceProvider> dataSourceProviderProvider;

  private final Provider<IContentRunnerFactory> runnerFactoryProvider;

  public TournamentFeedFragment_MembersInjector(Provider<MainRouter> routerProvider,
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
  public void injectMembers(TournamentFeedFragment instance) {
    // Each get() runs here, so the fragment holds whatever instance the provider yields at
    // injection time rather than a provider it can query later.
    injectRouter(instance, routerProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDataSourceProvider(instance, dataSourceProviderProvider.get());
    injectRunnerFactory(instance, runnerFactoryProvider.get());
  }

  public static void injectRouter(TournamentFeedFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectUiPrefs(TournamentFeedFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectImageLoader(TournamentFeedFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDataSourceProvider(TournamentFeedFragment instance,
      DataSourceProvider dataSourceProvider) {
    instance.dataSourceProvider = dataSourceProvider;
  }

  public static void injectRunnerFactory(TournamentFeedFragment instance,
      IContentRunnerFactory runnerFactory) {
    instance.runnerFactory = runnerFactory;
  }
}
