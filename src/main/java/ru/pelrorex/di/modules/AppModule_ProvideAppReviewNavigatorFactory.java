/*
 * Binds the AppReviewNavigator interface in the Dagger graph: get() takes an
 * AppReviewNavigatorImpl from its provider, passes it to the module method and returns that
 * method's result as the interface type, rejecting a null.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.appreview.AppReviewNavigator;
import ru.pelrorex.navigator.AppReviewNavigatorImpl;

/**
 * Dagger factory for AppModule.provideAppReviewNavigator; each get() asks the providers again, so
 * it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideAppReviewNavigatorFactory implements Factory<AppReviewNavigator> {
  private final AppModule module;

  private final Provider<AppReviewNavigatorImpl> appReviewNavigatorImplProvider;

  public AppModule_ProvideAppReviewNavigatorFactory(
      AppModule module, Provider<AppReviewNavigatorImpl> appReviewNavigatorImplProvider) {
    this.module = module;
    this.appReviewNavigatorImplProvider = appReviewNavigatorImplProvider;
  }

  @Override
  public AppReviewNavigator get() {
    // This factory keeps no instance, so whether each get() sees the same navigator depends on how
    // the implementation is scoped.
    return provideAppReviewNavigator(module, appReviewNavigatorImplProvider.get());
  }

  public static AppModule_ProvideAppReviewNavigatorFactory create(
      AppModule module, Provider<AppReviewNavigatorImpl> appReviewNavigatorImplProvider) {
    return new AppModule_ProvideAppReviewNavigatorFactory(module, appReviewNavigatorImplProvider);
  }

  /**
   * Static form for callers that already hold the implementation; checkNotNullFromProvides throws
   * when the module method returns null.
   */
  public static AppReviewNavigator provideAppReviewNavigator(
      AppModule instance, AppReviewNavigatorImpl appReviewNavigatorImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAppReviewNavigator(appReviewNavigatorImpl));
  }
}
