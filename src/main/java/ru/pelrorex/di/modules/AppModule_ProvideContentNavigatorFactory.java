/*
 * Dagger Factory that supplies a ContentNavigator. get() asks its provider for a
 * ContentNavigatorImpl and passes it to AppModule.provideContentNavigator. The module object is
 * fixed at construction, while the implementation is fetched again on every get().
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.content.ContentNavigator;
import ru.pelrorex.navigator.ContentNavigatorImpl;

public final class AppModule_ProvideContentNavigatorFactory implements Factory<ContentNavigator> {
  private final AppModule module;

  private final Provider<ContentNavigatorImpl> implProvider;

  public AppModule_ProvideContentNavigatorFactory(AppModule module,
      Provider<ContentNavigatorImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ContentNavigator get() {
    return provideContentNavigator(module, implProvider.get());
  }

  public static AppModule_ProvideContentNavigatorFactory create(AppModule module,
      Provider<ContentNavigatorImpl> implProvider) {
    return new AppModule_ProvideContentNavigatorFactory(module, implProvider);
  }

  public static ContentNavigator provideContentNavigator(AppModule instance,
      ContentNavigatorImpl impl) {
    // A null navigator returned by the module method causes a NullPointerException here, before it
    // can reach any consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideContentNavigator(impl));
  }
}
