/*
 * Supplies PostsMainRepository instances to Dagger. get() obtains FeedApi and FeedItemBuilder from
 * their providers, builds the repository and then runs the members injector on it. Every get()
 * call yields a new object; whether instances are shared depends on the component that wraps this
 * factory.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class PostsMainRepository_Factory implements Factory<PostsMainRepository> {
  private final MembersInjector<PostsMainRepository> postsMainRepositoryMembersInjector;
  private final Provider<FeedApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public PostsMainRepository_Factory(MembersInjector<PostsMainRepository> postsMainRepositoryMembersInjector, Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    // The asserts are skipped unless assertions are enabled; a null provider then fails later,
    // when get() dereferences it.
    assert postsMainRepositoryMembersInjector != null;
    this.postsMainRepositoryMembersInjector = postsMainRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override public PostsMainRepository get() {  
    // The constructor runs first; injectMembers then completes field and method injection on the
    // instance and returns it.
    return MembersInjectors.injectMembers(postsMainRepositoryMembersInjector, new PostsMainRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static creator with the same result as the constructor.
   */
  public static Factory<PostsMainRepository> create(MembersInjector<PostsMainRepository> postsMainRepositoryMembersInjector, Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    return new PostsMainRepository_Factory(postsMainRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
