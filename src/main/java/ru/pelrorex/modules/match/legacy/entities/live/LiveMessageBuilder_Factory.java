/*
 * Dagger factory for LiveMessageBuilder. Each call to get takes a fresh LiveMessageContentBuilder
 * from the provider and passes it to newInstance, so every call returns a new builder. create
 * wraps a provider into a factory, and newInstance builds directly from a content builder.
 */
package ru.pelrorex.modules.match.legacy.entities.live;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.entities.live.content.LiveMessageContentBuilder;

public final class LiveMessageBuilder_Factory implements Factory<LiveMessageBuilder> {
  private final Provider<LiveMessageContentBuilder> contentBuilderProvider;

  public LiveMessageBuilder_Factory(Provider<LiveMessageContentBuilder> contentBuilderProvider) {
    this.contentBuilderProvider = contentBuilderProvider;
  }

  @Override
  public LiveMessageBuilder get() {
    return newInstance(contentBuilderProvider.get());
  }

  public static LiveMessageBuilder_Factory create(
      Provider<LiveMessageContentBuilder> contentBuilderProvider) {
    return new LiveMessageBuilder_Factory(contentBuilderProvider);
  }

  public static LiveMessageBuilder newInstance(LiveMessageContentBuilder contentBuilder) {
    return new LiveMessageBuilder(contentBuilder);
  }
}
