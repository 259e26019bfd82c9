/*
 * A Dagger factory that builds a TeamsMatchesDelegate. The constructor stores the providers for
 * the item builder and the image loader. Every get() takes one value from each provider and passes
 * them, in that order, to a new delegate, so each call yields a separate instance.
 */
package ru.pelrorex.ui.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.ui.glide.ImageLoader;

public final class TeamsMatchesDelegate_Factory implements Factory<TeamsMatchesDelegate> {
  private final Provider<CalendarMatchItemBuilder> itemBuilderProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public TeamsMatchesDelegate_Factory(
      Provider<CalendarMatchItemBuilder> itemBuilderProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // These checks only run when the JVM has assertions enabled, so a null provider is otherwise
    // accepted here.
    assert itemBuilderProvider != null;
    this.itemBuilderProvider = itemBuilderProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public TeamsMatchesDelegate get() {
    // Whether the builder and loader are shared between delegates depends on how each provider is
    // scoped.
    return new TeamsMatchesDelegate(
        itemBuilderProvider.get(),
        imageLoaderProvider.get());
  }

  public static Factory<TeamsMatchesDelegate> create(
      Provider<CalendarMatchItemBuilder> itemBuilderProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new TeamsMatchesDelegate_Factory(itemBuilderProvider, imageLoaderProvider);
  }
}
