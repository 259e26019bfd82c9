/*
 * Supplies PersonalPostsRepository instances for dependency injection. Every get() call constructs
 * a new repository from fresh FeedApi and FeedItemBuilder provider values. It runs the members
 * injector on that repository and returns the same object. The static create method only wraps the
 * constructor, so both routes give an equivalent factory.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class PersonalPostsRepository_Factory
    implements Factory<PersonalPostsRepository> {
  private final MembersInjector<PersonalPostsRepository>
      personalPostsRepositoryMembersInjector;

  private final Provider<FeedApi> apiProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public PersonalPostsRepository_Factory(
      MembersInjector<PersonalPostsRepository>
          personalPostsRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    // These assertions guard against null arguments only when the JVM runs with assertions
    // enabled; without them a null provider is kept and surfaces later as a NullPointerException
    // in get().
    assert personalPostsRepositoryMembersInjector != null;
    this.personalPostsRepositoryMembersInjector =
        personalPostsRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public PersonalPostsRepository get() {
    // Provider values are read in constructor-argument order: the API first, then the builder.
    return MembersInjectors.injectMembers(
        personalPostsRepositoryMembersInjector,
        new PersonalPostsRepository(
            apiProvider.get(), feedItemBuilderProvider.get()));
  }

  public static Factory<PersonalPostsRepository> create(
      MembersInjector<PersonalPostsRepository>
          personalPostsRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    return new PersonalPostsRepository_Factory(
        personalPostsRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
