/*
 * Dagger factory for IFeedRepositoryProvider. Each get() delegates to
 * AppModule.provideRepositoryProvider, and Preconditions.checkNotNull throws NullPointerException
 * if that method returns null.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.cache.IFeedRepositoryProvider;

public final class AppModule_ProvideRepositoryProviderFactory
    implements Factory<IFeedRepositoryProvider> {
  private final AppModule module;

  public AppModule_ProvideRepositoryProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IFeedRepositoryProvider get() {
    return Preconditions.checkNotNull(
        module.provideRepositoryProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFeedRepositoryProvider> create(AppModule module) {
    return new AppModule_ProvideRepositoryProviderFactory(module);
  }
}
