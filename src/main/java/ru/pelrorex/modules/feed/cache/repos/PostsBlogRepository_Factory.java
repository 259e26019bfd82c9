/*
 * Supplies PostsBlogRepository instances to Dagger. get() pulls a FeedApi and a FeedItemBuilder
 * from their providers, constructs the repository with them and runs the members injector on it. A
 * fresh repository results from each get() call; scoping, if any, comes from the component around
 * this factory.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class PostsBlogRepository_Factory implements Factory<PostsBlogRepository> {
  private final MembersInjector<PostsBlogRepository> postsBlogRepositoryMembersInjector;
  private final Provider<FeedApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public PostsBlogRepository_Factory(MembersInjector<PostsBlogRepository> postsBlogRepositoryMembersInjector, Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    // The null checks hold only when assertions are enabled; if they are off, a null provider
    // surfaces as a failure in get().
    assert postsBlogRepositoryMembersInjector != null;
    this.postsBlogRepositoryMembersInjector = postsBlogRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override public PostsBlogRepository get() {  
    // Construction comes first; MembersInjectors.injectMembers then performs field and method
    // injection on the new instance and returns it.
    return MembersInjectors.injectMembers(postsBlogRepositoryMembersInjector, new PostsBlogRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static creator equivalent to calling the constructor.
   */
  public static Factory<PostsBlogRepository> create(MembersInjector<PostsBlogRepository> postsBlogRepositoryMembersInjector, Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    return new PostsBlogRepository_Factory(postsBlogRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
