/*
 * Builds LoadCommentsTask instances for Dagger. Each get() pulls a fresh SportsApi and
 * CommentItemBuilder from their providers, passes them to the @Inject constructor, then runs the
 * members injector on the new task. The static create method only forwards to the constructor, so
 * both ways of building the factory are equivalent.
 */
package ru.pelrorex.task.comments;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.ui.builders.CommentItemBuilder;

public  final class LoadCommentsTask_Factory implements Factory<LoadCommentsTask> {
  private final MembersInjector<LoadCommentsTask> membersInjector;
  private final Provider<SportsApi> apiProvider;
  private final Provider<CommentItemBuilder> commentItemBuilderProvider;

  public LoadCommentsTask_Factory(
      MembersInjector<LoadCommentsTask> membersInjector,
      Provider<SportsApi> apiProvider,
      Provider<CommentItemBuilder> commentItemBuilderProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert commentItemBuilderProvider != null;
    this.commentItemBuilderProvider = commentItemBuilderProvider;
  }

  @Override
  public LoadCommentsTask get() {  
    LoadCommentsTask instance = new LoadCommentsTask(apiProvider.get(), commentItemBuilderProvider.get());
    // Members injection runs after construction, so any injected fields or methods are applied on
    // top of the constructor arguments. The returned task still has no request parameters until
    // withParams is called.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoadCommentsTask> create(
      MembersInjector<LoadCommentsTask> membersInjector,
      Provider<SportsApi> apiProvider,
      Provider<CommentItemBuilder> commentItemBuilderProvider) {  
    return new LoadCommentsTask_Factory(membersInjector, apiProvider, commentItemBuilderProvider);
  }
}
