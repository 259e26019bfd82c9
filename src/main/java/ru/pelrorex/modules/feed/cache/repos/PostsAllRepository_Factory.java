/*
 * Supplies PostsAllRepository instances to Dagger. get() resolves FeedApi and FeedItemBuilder from
 * their providers, passes them to the constructor, then runs the members injector on the new
 * object. Each get() call builds a separate repository; any sharing is decided by the component
 * that holds this factory.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class PostsAllRepository_Factory implements Factory<PostsAllRepository> {
  private final MembersInjector<PostsAllRepository> postsAllRepositoryMembersInjector;
  private final Provider<FeedApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public PostsAllRepository_Factory(MembersInjector<PostsAllRepository> postsAllRepositoryMembersInjector, Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    // The asserts take effect only with assertions enabled; without them a null provider is
    // accepted here and fails in get().
    assert postsAllRepositoryMembersInjector != null;
    this.postsAllRepositoryMembersInjector = postsAllRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override public PostsAllRepository get() {  
    // Constructor arguments are resolved first; injectMembers then applies field and method
    // injection to that object and returns it.
    return MembersInjectors.injectMembers(postsAllRepositoryMembersInjector, new PostsAllRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static Factory<PostsAllRepository> create(MembersInjector<PostsAllRepository> postsAllRepositoryMembersInjector, Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    return new PostsAllRepository_Factory(postsAllRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
