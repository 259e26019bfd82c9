/*
 * Supplies the IConfig binding for dependency injection: each get() call delegates to
 * AppModule.provideConfig and turns a null result into an exception. The static create method only
 * wraps the constructor.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.IConfig;

public final class AppModule_ProvideConfigFactory implements Factory<IConfig> {
  private final AppModule module;

  public AppModule_ProvideConfigFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IConfig get() {
    return Preconditions.checkNotNull(
        module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IConfig> create(AppModule module) {
    return new AppModule_ProvideConfigFactory(module);
  }
}
