/*
 * Fills the injected fields of PodcastsListFragment. injectMembers reads one value from each of
 * five providers and writes it straight into the fragment's image loader, router, UI preferences,
 * data source provider and view model fields. The static inject methods perform the same
 * assignment one field at a time and can be called on their own.
 */
package ru.pelrorex.modules.podcasts.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.datasource.DataSourceProvider;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.podcasts.ui.viewmodels.PodcastsListViewModel;

public final class PodcastsListFragment_MembersInjector implements MembersInjector<PodcastsListFragment> {
  @Override
  public void injectMembers(PodcastsListFragment instance) {
    // Order is fixed, image loader first and view model last; each provider's get runs once per
    // injectMembers call, so an unscoped provider gives each fragment a fresh object.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectDataSourceProvider(instance, dataSourceProvider.get());
    injectVm(instance, vmProvider.get());
  }

  /**
   * Providers are kept rather than values so each injection asks for its values at that moment.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<DataSourceProvider> dataSourceProvider;

  private final Provider<PodcastsListViewModel> vmProvider;

  public PodcastsListFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<MainRouter> routerProvider, Provider<UIPreferences> uiPrefsProvider,
      Provider<DataSourceProvider> dataSourceProvider,
      Provider<PodcastsListViewModel> vmProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.routerProvider = routerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.vmProvider = vmProvider;
  }

  /**
   * Writes the field directly, so the fragment's field must be visible from this package; no null
   * check is made.
   */
  public static void injectImageLoader(PodcastsListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectRouter(PodcastsListFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectUiPrefs(PodcastsListFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectDataSourceProvider(PodcastsListFragment instance,
      DataSourceProvider dataSourceProvider) {
    instance.dataSourceProvider = dataSourceProvider;
  }

  public static void injectVm(PodcastsListFragment instance, PodcastsListViewModel vm) {
    instance.vm = vm;
  }
}
