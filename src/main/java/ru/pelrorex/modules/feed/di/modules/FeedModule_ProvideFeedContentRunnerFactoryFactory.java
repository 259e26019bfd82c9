/*
 * Supplies the IContentRunnerFactory returned by FeedModule.provideFeedContentRunnerFactory,
 * resolving the locale holder and app-link handler providers only when get() runs. The constructor
 * and create() just store the providers, so a provider that cannot supply its value fails at get()
 * and not when the factory is wired.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;

public final class FeedModule_ProvideFeedContentRunnerFactoryFactory implements Factory<IContentRunnerFactory> {
  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<IAppLinkHandler> appLinkHandlerProvider;

  public FeedModule_ProvideFeedContentRunnerFactoryFactory(
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider) {
    this.localeHolderProvider = localeHolderProvider;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
  }

  @Override
  public IContentRunnerFactory get() {
    return provideFeedContentRunnerFactory(localeHolderProvider.get(), appLinkHandlerProvider.get());
  }

  public static FeedModule_ProvideFeedContentRunnerFactoryFactory create(
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider) {
    return new FeedModule_ProvideFeedContentRunnerFactoryFactory(localeHolderProvider, appLinkHandlerProvider);
  }

  /**
   * Called by get() and also usable directly with resolved dependencies; a null return from the
   * module method throws inside checkNotNullFromProvides and never reaches callers.
   */
  public static IContentRunnerFactory provideFeedContentRunnerFactory(ILocaleHolder localeHolder,
      IAppLinkHandler appLinkHandler) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideFeedContentRunnerFactory(localeHolder, appLinkHandler));
  }
}
