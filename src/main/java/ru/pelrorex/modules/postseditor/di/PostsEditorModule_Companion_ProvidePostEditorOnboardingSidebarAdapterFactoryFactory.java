/*
 * A Dagger factory that builds the sidebar item adapter factory for post editor onboarding by
 * forwarding five dependencies to PostsEditorModule.Companion. The constructor and create() only
 * store the providers, and nothing is resolved until get(). get() pulls one value from each
 * provider in a fixed order and passes them to the static provider method. That method rejects a
 * null result, so the module's function must return an object on every call.
 */
package ru.pelrorex.modules.postseditor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.postseditor.sidebar.NewPostSidebarRunnerFactory;

public final class PostsEditorModule_Companion_ProvidePostEditorOnboardingSidebarAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  /**
   * The providers are held unresolved, so each get() call asks every provider afresh. Whether that
   * yields a shared object or a new one depends on the provider's own scoping.
   */
  private final Provider<MainRouter> routerProvider;

  private final Provider<NewPostSidebarRunnerFactory> newPostSidebarRunnerFactoryProvider;

  private final Provider<ShowAdHolder> showAdHolderProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FunctionsConfig> functionsConfigProvider;

  public PostsEditorModule_Companion_ProvidePostEditorOnboardingSidebarAdapterFactoryFactory(
      Provider<MainRouter> routerProvider,
      Provider<NewPostSidebarRunnerFactory> newPostSidebarRunnerFactoryProvider,
      Provider<ShowAdHolder> showAdHolderProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<FunctionsConfig> functionsConfigProvider) {
    this.routerProvider = routerProvider;
    this.newPostSidebarRunnerFactoryProvider = newPostSidebarRunnerFactoryProvider;
    this.showAdHolderProvider = showAdHolderProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.functionsConfigProvider = functionsConfigProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // The argument order must match the static method's parameters: router, runner factory, ad
    // holder, session manager, functions config.
    return providePostEditorOnboardingSidebarAdapterFactory(routerProvider.get(), newPostSidebarRunnerFactoryProvider.get(), showAdHolderProvider.get(), sessionManagerProvider.get(), functionsConfigProvider.get());
  }

  public static PostsEditorModule_Companion_ProvidePostEditorOnboardingSidebarAdapterFactoryFactory create(
      Provider<MainRouter> routerProvider,
      Provider<NewPostSidebarRunnerFactory> newPostSidebarRunnerFactoryProvider,
      Provider<ShowAdHolder> showAdHolderProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<FunctionsConfig> functionsConfigProvider) {
    return new PostsEditorModule_Companion_ProvidePostEditorOnboardingSidebarAdapterFactoryFactory(routerProvider, newPostSidebarRunnerFactoryProvider, showAdHolderProvider, sessionManagerProvider, functionsConfigProvider);
  }

  public static ISidebarItemAdapterFactory providePostEditorOnboardingSidebarAdapterFactory(
      MainRouter router, NewPostSidebarRunnerFactory newPostSidebarRunnerFactory,
      ShowAdHolder showAdHolder, SessionManager sessionManager, FunctionsConfig functionsConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never passes into the object graph.
    return Preconditions.checkNotNullFromProvides(PostsEditorModule.Companion.providePostEditorOnboardingSidebarAdapterFactory(router, newPostSidebarRunnerFactory, showAdHolder, sessionManager, functionsConfig));
  }
}
