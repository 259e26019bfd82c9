/*
 * Dagger Factory for the IAppLinkHandler. get() takes a Context from its provider immediately, but
 * wraps the AppLinkProcessorStore provider in a Lazy, and then passes both to
 * AppModule.providesApplinkHandler.
 */
package ru.pelrorex.di.modules;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessorStore;
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler;

public final class AppModule_ProvidesApplinkHandlerFactory implements Factory<IAppLinkHandler> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  private final Provider<AppLinkProcessorStore> processorsProvider;

  public AppModule_ProvidesApplinkHandlerFactory(AppModule module, Provider<Context> ctxProvider,
      Provider<AppLinkProcessorStore> processorsProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
    this.processorsProvider = processorsProvider;
  }

  @Override
  public IAppLinkHandler get() {
    // DoubleCheck.lazy postpones building the store until the handler first calls Lazy.get(), then
    // returns that same instance on later calls. A new Lazy is created for each get(), so handlers
    // from separate calls do not share one.
    return providesApplinkHandler(module, ctxProvider.get(), DoubleCheck.lazy(processorsProvider));
  }

  public static AppModule_ProvidesApplinkHandlerFactory create(AppModule module,
      Provider<Context> ctxProvider, Provider<AppLinkProcessorStore> processorsProvider) {
    return new AppModule_ProvidesApplinkHandlerFactory(module, ctxProvider, processorsProvider);
  }

  public static IAppLinkHandler providesApplinkHandler(AppModule instance, Context ctx,
      Lazy<AppLinkProcessorStore> processors) {
    // A null handler returned by the module method causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesApplinkHandler(ctx, processors));
  }
}
