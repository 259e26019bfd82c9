package ru.pelrorex.modules.core.di;

import com.bumptech.glide.Glide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CoreModule.provideGlide; each get() asks the providers again, so it builds a
 * new value unless the binding is scoped.
 */
public final class CoreModule_ProvideGlideFactory implements Factory<Glide> {
  private final CoreModule module;

  public CoreModule_ProvideGlideFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Glide get() {
    return provideGlide(module);
  }

  public static CoreModule_ProvideGlideFactory create(CoreModule module) {
    return new CoreModule_ProvideGlideFactory(module);
  }

  public static Glide provideGlide(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGlide());
  }
}
