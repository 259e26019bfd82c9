/*
 * Supplies the ISidebarImageLoaderDelegate bound through
 * CoreModule.provideSidebarImageLoaderDelegate. Instead of an ImageLoader, the module method
 * receives a Lazy wrapping imageLoaderProvider, so the image loader is resolved only when the
 * delegate first asks for it. The static method calls the module method and rejects a null result.
 */
package ru.pelrorex.modules.core.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.sidebar.ISidebarImageLoaderDelegate;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

/**
 * Dagger factory for CoreModule.provideSidebarImageLoaderDelegate; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideSidebarImageLoaderDelegateFactory implements Factory<ISidebarImageLoaderDelegate> {
  private final CoreModule module;

  /**
   * Only a Provider is kept, so building this factory creates no ImageLoader.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  public CoreModule_ProvideSidebarImageLoaderDelegateFactory(
      CoreModule module, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ISidebarImageLoaderDelegate get() {
    // DoubleCheck.lazy returns a Lazy that calls imageLoaderProvider at most once, on its first
    // get(), and returns that same ImageLoader afterwards. A new Lazy is made on every call here,
    // so each delegate has its own cached ImageLoader.
    return provideSidebarImageLoaderDelegate(module, DoubleCheck.lazy(imageLoaderProvider));
  }

  public static CoreModule_ProvideSidebarImageLoaderDelegateFactory create(
      CoreModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new CoreModule_ProvideSidebarImageLoaderDelegateFactory(module, imageLoaderProvider);
  }

  public static ISidebarImageLoaderDelegate provideSidebarImageLoaderDelegate(
      CoreModule instance, Lazy<ImageLoader> imageLoader) {
    // A null delegate from the module method ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSidebarImageLoaderDelegate(imageLoader));
  }
}
