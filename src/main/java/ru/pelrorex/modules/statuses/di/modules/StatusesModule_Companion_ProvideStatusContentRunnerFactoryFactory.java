/*
 * Supplies the IContentRunnerFactory for statuses by calling
 * StatusesModule.Companion.provideStatusContentRunnerFactory. Its locale holder and app link
 * handler come from the stored providers, and get resolves both on every call. The static method
 * can also be called directly with values already in hand.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;

public final class StatusesModule_Companion_ProvideStatusContentRunnerFactoryFactory implements Factory<IContentRunnerFactory> {
  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<IAppLinkHandler> applinkHandlerProvider;

  public StatusesModule_Companion_ProvideStatusContentRunnerFactoryFactory(
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> applinkHandlerProvider) {
    this.localeHolderProvider = localeHolderProvider;
    this.applinkHandlerProvider = applinkHandlerProvider;
  }

  @Override
  public IContentRunnerFactory get() {
    return provideStatusContentRunnerFactory(localeHolderProvider.get(), applinkHandlerProvider.get());
  }

  public static StatusesModule_Companion_ProvideStatusContentRunnerFactoryFactory create(
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> applinkHandlerProvider) {
    return new StatusesModule_Companion_ProvideStatusContentRunnerFactoryFactory(localeHolderProvider, applinkHandlerProvider);
  }

  public static IContentRunnerFactory provideStatusContentRunnerFactory(ILocaleHolder localeHolder,
      IAppLinkHandler applinkHandler) {
    // checkNotNullFromProvides throws NullPointerException if the companion method returns null,
    // so callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(StatusesModule.Companion.provideStatusContentRunnerFactory(localeHolder, applinkHandler));
  }
}
