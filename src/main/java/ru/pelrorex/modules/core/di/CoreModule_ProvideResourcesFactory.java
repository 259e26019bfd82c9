package ru.pelrorex.modules.core.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CoreModule.provideResources; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideResourcesFactory implements Factory<Resources> {
  private final CoreModule module;

  public CoreModule_ProvideResourcesFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static CoreModule_ProvideResourcesFactory create(CoreModule module) {
    return new CoreModule_ProvideResourcesFactory(module);
  }

  public static Resources provideResources(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }
}
