package ru.pelrorex.modules.core.di;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CoreModule.provideImageLoader; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideImageLoaderFactory implements Factory<RequestManager> {
  private final CoreModule module;

  public CoreModule_ProvideImageLoaderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public RequestManager get() {
    return provideImageLoader(module);
  }

  public static CoreModule_ProvideImageLoaderFactory create(CoreModule module) {
    return new CoreModule_ProvideImageLoaderFactory(module);
  }

  public static RequestManager provideImageLoader(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader());
  }
}
