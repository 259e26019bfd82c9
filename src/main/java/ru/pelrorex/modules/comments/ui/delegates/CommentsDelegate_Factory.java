/*
 * Constructs CommentsDelegate for dependency injection. get() creates a delegate with an
 * AuthManager taken from its provider and runs the members injector on it. create() builds the
 * factory from the injector and the provider.
 */
package ru.pelrorex.modules.comments.ui.delegates;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;

public final class CommentsDelegate_Factory implements Factory<CommentsDelegate> {
  private final MembersInjector<CommentsDelegate> commentsDelegateMembersInjector;

  private final Provider<AuthManager> authManagerProvider;

  public CommentsDelegate_Factory(
      MembersInjector<CommentsDelegate> commentsDelegateMembersInjector,
      Provider<AuthManager> authManagerProvider) {
    // Assertions guard against null arguments only when they are enabled in the JVM.
    assert commentsDelegateMembersInjector != null;
    this.commentsDelegateMembersInjector = commentsDelegateMembersInjector;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public CommentsDelegate get() {
    // Members injection runs after construction, so injected fields are set once the constructor
    // has finished.
    return MembersInjectors.injectMembers(
        commentsDelegateMembersInjector, new CommentsDelegate(authManagerProvider.get()));
  }

  public static Factory<CommentsDelegate> create(
      MembersInjector<CommentsDelegate> commentsDelegateMembersInjector,
      Provider<AuthManager> authManagerProvider) {
    return new CommentsDelegate_Factory(commentsDelegateMembersInjector, authManagerProvider);
  }
}
