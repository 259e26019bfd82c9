/*
 * Supplies ISidebarImageLoaderDelegate objects. It keeps the module and an ImageLoader provider;
 * on each get() it fetches a loader, passes it to provideSidebarImageLoaderDelegate and rejects a
 * null result.
 */
package ru.pelrorex.modules.match.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.sidebar.ISidebarImageLoaderDelegate;
import ru.pelrorex.modules.match.ui.util.ImageLoader;

public final class MatchModule_ProvideSidebarImageLoaderDelegateFactory
    implements Factory<ISidebarImageLoaderDelegate> {
  private final MatchModule module;
  private final Provider<ImageLoader> imageLoaderProvider;

  public MatchModule_ProvideSidebarImageLoaderDelegateFactory(
      MatchModule module, Provider<ImageLoader> imageLoaderProvider) {
    // Both asserts run only when assertions are enabled. A null provider otherwise fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ISidebarImageLoaderDelegate get() {
    // The ImageLoader provider is called every time, so the delegate uses whatever instance that
    // provider returns, shared or new. A null delegate triggers NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideSidebarImageLoaderDelegate(imageLoaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISidebarImageLoaderDelegate> create(
      MatchModule module, Provider<ImageLoader> imageLoaderProvider) {
    // The static entry point only forwards its two arguments to the constructor, in the same
    // order.
    return new MatchModule_ProvideSidebarImageLoaderDelegateFactory(
        module, imageLoaderProvider);
  }
}
