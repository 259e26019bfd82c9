/*
 * Obtains a Glide BitmapPool by fetching the Glide instance from its provider on every get() and
 * passing it to CoreModule.provideBitmapPool. The static provide method lets code that already
 * holds a Glide and the module call through without a factory. It fails with an exception instead
 * of returning null.
 */
package ru.pelrorex.modules.core.di;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideBitmapPoolFactory implements Factory<BitmapPool> {
  private final CoreModule module;

  private final Provider<Glide> glideProvider;

  public CoreModule_ProvideBitmapPoolFactory(CoreModule module, Provider<Glide> glideProvider) {
    this.module = module;
    this.glideProvider = glideProvider;
  }

  @Override 
  public BitmapPool get() {
    return provideBitmapPool(module, glideProvider.get());
  }

  public static CoreModule_ProvideBitmapPoolFactory create(CoreModule module,
      Provider<Glide> glideProvider) {
    return new CoreModule_ProvideBitmapPoolFactory(module, glideProvider);
  }

  public static BitmapPool provideBitmapPool(CoreModule instance, Glide glide) {
    return Preconditions.checkNotNullFromProvides(instance.provideBitmapPool(glide));
  }
}
