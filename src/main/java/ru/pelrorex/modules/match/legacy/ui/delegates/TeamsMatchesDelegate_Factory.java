/*
 * Dagger factory that builds a new TeamsMatchesDelegate on every get. It resolves the calendar
 * item builder, image loader and ad holder providers at call time and passes them in that order.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.match.legacy.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class TeamsMatchesDelegate_Factory implements Factory<TeamsMatchesDelegate> {
  private final Provider<CalendarMatchItemBuilder> itemBuilderProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  /**
   * Keeps the providers unresolved, so dependency creation is deferred until get.
   */
  public TeamsMatchesDelegate_Factory(Provider<CalendarMatchItemBuilder> itemBuilderProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ShowAdHolder> showAdProvider) {
    this.itemBuilderProvider = itemBuilderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public TeamsMatchesDelegate get() {
    // Argument order must match the TeamsMatchesDelegate constructor.
    return new TeamsMatchesDelegate(itemBuilderProvider.get(), imageLoaderProvider.get(), showAdProvider.get());
  }

  /**
   * Static creation path that is equivalent to the constructor.
   */
  public static Factory<TeamsMatchesDelegate> create(
      Provider<CalendarMatchItemBuilder> itemBuilderProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ShowAdHolder> showAdProvider) {
    return new TeamsMatchesDelegate_Factory(itemBuilderProvider, imageLoaderProvider, showAdProvider);
  }
}
