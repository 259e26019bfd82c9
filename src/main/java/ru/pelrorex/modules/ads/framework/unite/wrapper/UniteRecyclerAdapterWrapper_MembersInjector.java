/*
 * Injects four dependencies into a UniteRecyclerAdapterWrapper that already exists: the loader
 * factory, the image loader, the coroutine scope and the view tracker. It holds one Provider per
 * dependency. injectMembers asks each provider for a value and hands it to a static inject method,
 * which writes it straight into the matching field. The static methods can also be called alone,
 * with a value the caller already has, to set just one field.
 */
package ru.pelrorex.modules.ads.framework.unite.wrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.ads.analytics.AdsViewTracker;
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class UniteRecyclerAdapterWrapper_MembersInjector implements MembersInjector<UniteRecyclerAdapterWrapper> {
  private final Provider<UniteAdLoader.Factory> adLoaderFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<AdsViewTracker> adsTrackerProvider;

  public UniteRecyclerAdapterWrapper_MembersInjector(
      Provider<UniteAdLoader.Factory> adLoaderFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<CoroutineScope> applicationScopeProvider,
      Provider<AdsViewTracker> adsTrackerProvider) {
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.adsTrackerProvider = adsTrackerProvider;
  }

  /**
   * Each call asks all four providers for a value at that moment, not when this injector was
   * built, so every wrapper injected gets whatever the providers return at that time.
   */
  @Override
  public void injectMembers(UniteRecyclerAdapterWrapper instance) {
    // Fields are set in this fixed order (loader factory, image loader, scope, tracker); if a
    // provider's get throws, the fields after it are left as they were.
    injectAdLoaderFactory(instance, adLoaderFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectAdsTracker(instance, adsTrackerProvider.get());
  }

  /**
   * Writes the field from outside the wrapper class, so the field must not be private; it has to
   * be visible from this package.
   */
  public static void injectAdLoaderFactory(UniteRecyclerAdapterWrapper instance,
      UniteAdLoader.Factory adLoaderFactory) {
    instance.adLoaderFactory = adLoaderFactory;
  }

  public static void injectImageLoader(UniteRecyclerAdapterWrapper instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The scope is stored as given; this injector neither starts nor cancels it.
   */
  public static void injectApplicationScope(UniteRecyclerAdapterWrapper instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  public static void injectAdsTracker(UniteRecyclerAdapterWrapper instance,
      AdsViewTracker adsTracker) {
    instance.adsTracker = adsTracker;
  }
}
