/*
 * Dagger factory that takes the Glide instance from its provider on each get and passes it to
 * AppModule.provideBitmapPool. Nothing is cached, and a null result becomes a
 * NullPointerException.
 */
package ru.pelrorex.di.modules;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideBitmapPoolFactory implements Factory<BitmapPool> {
  private final AppModule module;

  private final Provider<Glide> glideProvider;

  public AppModule_ProvideBitmapPoolFactory(
      AppModule module,
      Provider<Glide> glideProvider) {
    assert module != null;
    this.module = module;
    assert glideProvider != null;
    this.glideProvider = glideProvider;
  }

  @Override
  public BitmapPool get() {
    // The Glide provider is resolved again on every call, not once at construction.
    BitmapPool provided = module.provideBitmapPool(glideProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BitmapPool> create(
      AppModule module,
      Provider<Glide> glideProvider) {
    return new AppModule_ProvideBitmapPoolFactory(module, glideProvider);
  }
}
