/*
 * Dagger factory that supplies an ISidebarImageLoaderDelegate. Each get takes an ImageLoader from
 * its provider and passes it to the static provide method. That method calls the LegacyMatchModule
 * singleton instance and, via checkNotNullFromProvides, throws instead of returning null. create
 * simply wraps the provider in a new factory object.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.sidebar.ISidebarImageLoaderDelegate;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class LegacyMatchModule_ProvideSidebarImageLoaderDelegateFactory implements Factory<ISidebarImageLoaderDelegate> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public LegacyMatchModule_ProvideSidebarImageLoaderDelegateFactory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ISidebarImageLoaderDelegate get() {
    return provideSidebarImageLoaderDelegate(imageLoaderProvider.get());
  }

  public static LegacyMatchModule_ProvideSidebarImageLoaderDelegateFactory create(Provider<ImageLoader> imageLoaderProvider) {
    return new LegacyMatchModule_ProvideSidebarImageLoaderDelegateFactory(imageLoaderProvider);
  }

  public static ISidebarImageLoaderDelegate provideSidebarImageLoaderDelegate(ImageLoader imageLoader) {
    return Preconditions.checkNotNullFromProvides(LegacyMatchModule.INSTANCE.provideSidebarImageLoaderDelegate(imageLoader));
  }
}
