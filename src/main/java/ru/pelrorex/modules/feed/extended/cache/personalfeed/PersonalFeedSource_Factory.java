/*
 * Dagger factory that builds PersonalFeedSource. get takes one instance from each of the seven
 * providers and passes them to the constructor. It then runs the members injector on the new
 * object and returns it. create only wraps the providers in a new factory.
 */
package ru.pelrorex.modules.feed.extended.cache.personalfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.extended.api.ExtendedFeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.statuses.api.services.StatusApi;
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager;
import ru.pelrorex.modules.statuses.ui.builder.StatusItemBuilder;

public final class PersonalFeedSource_Factory implements Factory<PersonalFeedSource> {
  /**
   * Runs on each new instance after construction, so any members it sets are set only after the
   * constructor has finished.
   */
  private final MembersInjector<PersonalFeedSource> personalFeedSourceMembersInjector;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<StatusApi> statusApiProvider;

  private final Provider<ExtendedFeedApi> extendedFeedApiProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  private final Provider<StatusItemBuilder> statusItemBuilderProvider;

  private final Provider<StatusFriendsManager> friendsManagerProvider;

  private final Provider<PersonalFeedCacheManager> cacheManagerProvider;

  /**
   * Only stores the providers. No dependency is requested until get is called.
   */
  public PersonalFeedSource_Factory(MembersInjector<PersonalFeedSource> personalFeedSourceMembersInjector, Provider<FeedApi> feedApiProvider, Provider<StatusApi> statusApiProvider, Provider<ExtendedFeedApi> extendedFeedApiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider, Provider<StatusItemBuilder> statusItemBuilderProvider, Provider<StatusFriendsManager> friendsManagerProvider, Provider<PersonalFeedCacheManager> cacheManagerProvider) {  
    this.personalFeedSourceMembersInjector = personalFeedSourceMembersInjector;
    this.feedApiProvider = feedApiProvider;
    this.statusApiProvider = statusApiProvider;
    this.extendedFeedApiProvider = extendedFeedApiProvider;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
    this.statusItemBuilderProvider = statusItemBuilderProvider;
    this.friendsManagerProvider = friendsManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public PersonalFeedSource get() {  
    // Every call asks all seven providers again and builds a new PersonalFeedSource. Whether
    // instances share an API, a builder or a cache manager therefore depends on how each provider
    // is scoped. The order of the arguments follows the constructor's parameter order.
    return MembersInjectors.injectMembers(personalFeedSourceMembersInjector, new PersonalFeedSource(feedApiProvider.get(), statusApiProvider.get(), extendedFeedApiProvider.get(), feedItemBuilderProvider.get(), statusItemBuilderProvider.get(), friendsManagerProvider.get(), cacheManagerProvider.get()));
  }

  /**
   * Static entry point that takes the same eight arguments as the constructor, in the same order.
   */
  public static Factory<PersonalFeedSource> create(MembersInjector<PersonalFeedSource> personalFeedSourceMembersInjector, Provider<FeedApi> feedApiProvider, Provider<StatusApi> statusApiProvider, Provider<ExtendedFeedApi> extendedFeedApiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider, Provider<StatusItemBuilder> statusItemBuilderProvider, Provider<StatusFriendsManager> friendsManagerProvider, Provider<PersonalFeedCacheManager> cacheManagerProvider) {  
    return new PersonalFeedSource_Factory(personalFeedSourceMembersInjector, feedApiProvider, statusApiProvider, extendedFeedApiProvider, feedItemBuilderProvider, statusItemBuilderProvider, friendsManagerProvider, cacheManagerProvider);
  }
}
