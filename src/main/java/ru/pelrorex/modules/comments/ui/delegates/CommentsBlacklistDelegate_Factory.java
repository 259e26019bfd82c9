/*
 * Builds CommentsBlacklistDelegate objects from three providers: the application Context, the
 * blacklist repository and the auth manager. create only stores the providers. get() resolves each
 * one and hands them to newInstance, which calls the constructor and can also be used directly
 * when the three dependencies are already available.
 */
package ru.pelrorex.modules.comments.ui.delegates;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.repository.BlacklistRepository;
import ru.pelrorex.modules.core.auth.AuthManager;

public final class CommentsBlacklistDelegate_Factory implements Factory<CommentsBlacklistDelegate> {
  private final Provider<Context> appContextProvider;

  private final Provider<BlacklistRepository> blacklistRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  public CommentsBlacklistDelegate_Factory(Provider<Context> appContextProvider,
      Provider<BlacklistRepository> blacklistRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.blacklistRepositoryProvider = blacklistRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public CommentsBlacklistDelegate get() {
    // Providers are resolved in the same order as the constructor parameters, and a new delegate
    // is made on every call, so a caller that needs one shared delegate must keep the instance
    // itself.
    return newInstance(appContextProvider.get(), blacklistRepositoryProvider.get(), authManagerProvider.get());
  }

  public static CommentsBlacklistDelegate_Factory create(
      Provider<Context> appContextProvider,
      Provider<BlacklistRepository> blacklistRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    return new CommentsBlacklistDelegate_Factory(appContextProvider, blacklistRepositoryProvider, authManagerProvider);
  }

  public static CommentsBlacklistDelegate newInstance(Context appContext,
      BlacklistRepository blacklistRepository, AuthManager authManager) {
    return new CommentsBlacklistDelegate(appContext, blacklistRepository, authManager);
  }
}
