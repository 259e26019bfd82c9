/*
 * Supplies an IContentRunnerFactory by reading an ILocaleHolder and an IAppLinkHandler from their
 * providers on every get() and handing both to the ConfigurationModule singleton. No module field
 * is stored: the module is reached through ConfigurationModule.INSTANCE, so create() takes only
 * the two providers. A null result from the module is rejected with an exception.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;

public final class ConfigurationModule_ProvideEmptyContentFactoryFactory implements Factory<IContentRunnerFactory> {
  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<IAppLinkHandler> appLinkHandlerProvider;

  public ConfigurationModule_ProvideEmptyContentFactoryFactory(
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider) {
    this.localeHolderProvider = localeHolderProvider;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
  }

  @Override 
  public IContentRunnerFactory get() {
    // Java evaluates arguments left to right, so the locale holder is fetched before the app link
    // handler on each call.
    return provideEmptyContentFactory(localeHolderProvider.get(), appLinkHandlerProvider.get());
  }

  public static ConfigurationModule_ProvideEmptyContentFactoryFactory create(
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider) {
    return new ConfigurationModule_ProvideEmptyContentFactoryFactory(localeHolderProvider, appLinkHandlerProvider);
  }

  public static IContentRunnerFactory provideEmptyContentFactory(ILocaleHolder localeHolder,
      IAppLinkHandler iAppLinkHandler) {
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.provideEmptyContentFactory(localeHolder, iAppLinkHandler));
  }
}
