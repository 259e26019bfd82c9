/*
 * Supplies an IContentRunnerFactory from StatusesModule, built from a locale holder and an app
 * link handler. It holds a Provider for each input and is built through its public constructor, as
 * the class has no create method. Each get call asks both providers for a value and hands them to
 * the static method, which rejects a null module result.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;

public final class StatusesModule_ProvideStatusContentRunnerFactoryFactory implements Factory<IContentRunnerFactory> {
  private final Provider<ILocaleHolder> localeHolderProvider;
  private final Provider<IAppLinkHandler> appLinkHandlerProvider;

  public StatusesModule_ProvideStatusContentRunnerFactoryFactory(Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider) {
    this.localeHolderProvider = localeHolderProvider;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
  }

  @Override
  public IContentRunnerFactory get() {
    // Java evaluates arguments left to right, so the locale holder is requested before the app
    // link handler on every call.
    return provideStatusContentRunnerFactory(localeHolderProvider.get(), appLinkHandlerProvider.get());
  }

  public static IContentRunnerFactory provideStatusContentRunnerFactory(ILocaleHolder localeHolder,
      IAppLinkHandler appLinkHandler) {
    return Preconditions.checkNotNull(StatusesModule.provideStatusContentRunnerFactory(localeHolder, appLinkHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
