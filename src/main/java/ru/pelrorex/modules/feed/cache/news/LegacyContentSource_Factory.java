/*
 * Dagger factory that creates LegacyContentSource instances. Each get call pulls a FeedApi and a
 * FeedItemBuilder from their providers, calls the constructor, then passes the new instance
 * through the members injector so that field or method injection happens after construction. The
 * static create only wraps the constructor. No instance is cached here, so every get returns a new
 * object.
 */
package ru.pelrorex.modules.feed.cache.news;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class LegacyContentSource_Factory implements Factory<LegacyContentSource> {
  private final MembersInjector<LegacyContentSource> legacyContentSourceMembersInjector;
  private final Provider<FeedApi> apiProvider;
  private final Provider<FeedItemBuilder> itemBuilderProvider;

  public LegacyContentSource_Factory(
      MembersInjector<LegacyContentSource> legacyContentSourceMembersInjector,
      Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> itemBuilderProvider) {  
    // Like the other checks, this assert runs only when assertions are enabled.
    assert legacyContentSourceMembersInjector != null;
    this.legacyContentSourceMembersInjector = legacyContentSourceMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert itemBuilderProvider != null;
    this.itemBuilderProvider = itemBuilderProvider;
  }

  @Override  public LegacyContentSource get() {  
    // injectMembers returns the same instance it was given, after running the injector on it.
    return MembersInjectors.injectMembers(legacyContentSourceMembersInjector, new LegacyContentSource(apiProvider.get(), itemBuilderProvider.get()));
  }

  public static Factory<LegacyContentSource> create(
      MembersInjector<LegacyContentSource> legacyContentSourceMembersInjector,
      Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> itemBuilderProvider) {  
    return new LegacyContentSource_Factory(legacyContentSourceMembersInjector, apiProvider, itemBuilderProvider);
  }
}
