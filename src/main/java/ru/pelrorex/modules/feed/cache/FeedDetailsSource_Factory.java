/*
 * Dagger factory that builds a FeedDetailsSource from providers of the feed API and the items
 * builder. create wraps the two providers. Each get pulls one value from each provider and passes
 * them to newInstance. newInstance calls the injected constructor directly, so every get yields a
 * new source object.
 */
package ru.pelrorex.modules.feed.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedDetailsItemsBuilder;

public final class FeedDetailsSource_Factory implements Factory<FeedDetailsSource> {
  private final Provider<FeedApi> apiProvider;

  private final Provider<FeedDetailsItemsBuilder> itemsBuilderProvider;

  public FeedDetailsSource_Factory(Provider<FeedApi> apiProvider,
      Provider<FeedDetailsItemsBuilder> itemsBuilderProvider) {
    this.apiProvider = apiProvider;
    this.itemsBuilderProvider = itemsBuilderProvider;
  }

  @Override
  public FeedDetailsSource get() {
    return newInstance(apiProvider.get(), itemsBuilderProvider.get());
  }

  public static FeedDetailsSource_Factory create(Provider<FeedApi> apiProvider,
      Provider<FeedDetailsItemsBuilder> itemsBuilderProvider) {
    return new FeedDetailsSource_Factory(apiProvider, itemsBuilderProvider);
  }

  public static FeedDetailsSource newInstance(FeedApi api,
      FeedDetailsItemsBuilder itemsBuilder) {
    return new FeedDetailsSource(api, itemsBuilder);
  }
}
