/*
 * Provides a NewPostSidebarRunnerFactory by calling provideNewPostRunnerFactory on the
 * PostsEditorModule companion object with an AuthManager and an Analytics instance. get pulls both
 * values from their providers on each call, auth manager first. The result passes through a null
 * check before it is returned, and the static method can also be called directly with ready
 * values.
 */
package ru.pelrorex.modules.postseditor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.postseditor.sidebar.NewPostSidebarRunnerFactory;

public final class PostsEditorModule_Companion_ProvideNewPostRunnerFactoryFactory implements Factory<NewPostSidebarRunnerFactory> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public PostsEditorModule_Companion_ProvideNewPostRunnerFactoryFactory(
      Provider<AuthManager> authManagerProvider, Provider<Analytics> analyticsProvider) {
    this.authManagerProvider = authManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NewPostSidebarRunnerFactory get() {
    return provideNewPostRunnerFactory(authManagerProvider.get(), analyticsProvider.get());
  }

  public static PostsEditorModule_Companion_ProvideNewPostRunnerFactoryFactory create(
      Provider<AuthManager> authManagerProvider, Provider<Analytics> analyticsProvider) {
    return new PostsEditorModule_Companion_ProvideNewPostRunnerFactoryFactory(authManagerProvider, analyticsProvider);
  }

  public static NewPostSidebarRunnerFactory provideNewPostRunnerFactory(AuthManager authManager,
      Analytics analytics) {
    // A null result from the companion method throws a NullPointerException here instead of
    // reaching the code that requested the factory.
    return Preconditions.checkNotNullFromProvides(PostsEditorModule.Companion.provideNewPostRunnerFactory(authManager, analytics));
  }
}
