/*
 * Builds a CommentInteractor from the legacy CommentsApi, an AuthManager and Analytics. get
 * resolves the three providers in that order and passes them to newInstance, so every get yields a
 * new interactor. create only stores the providers and resolves nothing yet.
 */
package ru.pelrorex.modules.comments.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.legacy.api.services.CommentsApi;
import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;

public final class CommentInteractor_Factory implements Factory<CommentInteractor> {
  /**
   * The CommentsApi here is the one from the legacy services package, not the newer api.services
   * type.
   */
  private final Provider<CommentsApi> apiProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public CommentInteractor_Factory(Provider<CommentsApi> apiProvider,
      Provider<AuthManager> authManagerProvider, Provider<Analytics> analyticsProvider) {
    this.apiProvider = apiProvider;
    this.authManagerProvider = authManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CommentInteractor get() {
    return newInstance(apiProvider.get(), authManagerProvider.get(), analyticsProvider.get());
  }

  public static CommentInteractor_Factory create(Provider<CommentsApi> apiProvider,
      Provider<AuthManager> authManagerProvider, Provider<Analytics> analyticsProvider) {
    return new CommentInteractor_Factory(apiProvider, authManagerProvider, analyticsProvider);
  }

  /**
   * The constructor is called directly with no null check, unlike the module-backed factories that
   * wrap their result in checkNotNullFromProvides.
   */
  public static CommentInteractor newInstance(CommentsApi api, AuthManager authManager,
      Analytics analytics) {
    return new CommentInteractor(api, authManager, analytics);
  }
}
