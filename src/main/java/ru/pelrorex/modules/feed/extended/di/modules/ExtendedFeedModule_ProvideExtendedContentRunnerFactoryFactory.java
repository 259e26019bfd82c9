/*
 * Dagger factory that builds an IContentRunnerFactory from an ILocaleHolder and an IAppLinkHandler
 * through the static ExtendedFeedModule method. The two providers are kept from construction. Each
 * get() resolves both and calls the static provide method, which delegates to the module and
 * checks the result for null.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;

public final class ExtendedFeedModule_ProvideExtendedContentRunnerFactoryFactory implements Factory<IContentRunnerFactory> {
  private final Provider<ILocaleHolder> holderProvider;

  private final Provider<IAppLinkHandler> handlerProvider;

  /**
   * The constructor only stores the providers and does not call them. No dependency is resolved
   * until get().
   */
  public ExtendedFeedModule_ProvideExtendedContentRunnerFactoryFactory(
      Provider<ILocaleHolder> holderProvider, Provider<IAppLinkHandler> handlerProvider) {
    this.holderProvider = holderProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public IContentRunnerFactory get() {
    // get() asks both providers again on each call and hands their values to the module method.
    return provideExtendedContentRunnerFactory(holderProvider.get(), handlerProvider.get());
  }

  /**
   * create() returns a new factory each time, unlike the parameterless factories that share one
   * instance, because each factory holds its own providers.
   */
  public static ExtendedFeedModule_ProvideExtendedContentRunnerFactoryFactory create(
      Provider<ILocaleHolder> holderProvider, Provider<IAppLinkHandler> handlerProvider) {
    return new ExtendedFeedModule_ProvideExtendedContentRunnerFactoryFactory(holderProvider, handlerProvider);
  }

  public static IContentRunnerFactory provideExtendedContentRunnerFactory(ILocaleHolder holder,
      IAppLinkHandler handler) {
    // The holder comes before the handler, matching the module method's parameter order. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideExtendedContentRunnerFactory(holder, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
