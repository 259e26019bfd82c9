package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.ui.sidebar.ISidebarImageLoaderDelegate;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

/**
 * Binds the sidebar image loader delegate through the LegacyMatchModule singleton.
 */
public final class LegacyMatchModule_ProvideSidebarImageLoaderDelegateFactory implements Factory<ISidebarImageLoaderDelegate> {
  public static ISidebarImageLoaderDelegate provideSidebarImageLoaderDelegate(ImageLoader imageLoader) {
    // A null delegate from the module fails here.
    return Preconditions.checkNotNullFromProvides(LegacyMatchModule.INSTANCE.provideSidebarImageLoaderDelegate(imageLoader));
  }
}
