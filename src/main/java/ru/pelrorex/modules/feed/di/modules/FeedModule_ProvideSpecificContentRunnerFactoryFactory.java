/*
 * Supplies an IContentRunnerFactory built by FeedModule.provideSpecificContentRunnerFactory from a
 * map of content runner factories keyed by string. The map provider is resolved on each get(), so
 * the module method sees the map as the provider produces it at that moment.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;

public final class FeedModule_ProvideSpecificContentRunnerFactoryFactory implements Factory<IContentRunnerFactory> {
  private final Provider<Map<String, IContentRunnerFactory>> factoryMapProvider;

  public FeedModule_ProvideSpecificContentRunnerFactoryFactory(
      Provider<Map<String, IContentRunnerFactory>> factoryMapProvider) {
    this.factoryMapProvider = factoryMapProvider;
  }

  @Override
  public IContentRunnerFactory get() {
    return provideSpecificContentRunnerFactory(factoryMapProvider.get());
  }

  public static FeedModule_ProvideSpecificContentRunnerFactoryFactory create(
      Provider<Map<String, IContentRunnerFactory>> factoryMapProvider) {
    return new FeedModule_ProvideSpecificContentRunnerFactoryFactory(factoryMapProvider);
  }

  /**
   * The map goes straight to the module method, and a null result is rejected by
   * checkNotNullFromProvides.
   */
  public static IContentRunnerFactory provideSpecificContentRunnerFactory(
      Map<String, IContentRunnerFactory> factoryMap) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideSpecificContentRunnerFactory(factoryMap));
  }
}
