/*
 * Fills three fields of an AdFoxNativeAdHolder that already exists: its age policy provider, its
 * image loader and its analytics. injectMembers takes one value from each provider and writes it
 * through the static setters, which assign the holder's fields directly, so those fields must be
 * reachable from this package. The fields keep their default values until injectMembers or the
 * setters have run on the holder.
 */
package ru.pelrorex.modules.ads.adfox.nativead;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.config.app.AgePolicyProvider;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class AdFoxNativeAdHolder_MembersInjector implements MembersInjector<AdFoxNativeAdHolder> {
  private final Provider<AgePolicyProvider> agePolicyProviderProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdFoxNativeAdHolder_MembersInjector(Provider<AgePolicyProvider> agePolicyProviderProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    this.agePolicyProviderProvider = agePolicyProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(AdFoxNativeAdHolder instance) {
    // Each provider is asked once per injected holder, and none of the three assignments depends
    // on another.
    injectAgePolicyProvider(instance, agePolicyProviderProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAgePolicyProvider(AdFoxNativeAdHolder instance,
      AgePolicyProvider agePolicyProvider) {
    instance.agePolicyProvider = agePolicyProvider;
  }

  public static void injectImageLoader(AdFoxNativeAdHolder instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAnalytics(AdFoxNativeAdHolder instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
