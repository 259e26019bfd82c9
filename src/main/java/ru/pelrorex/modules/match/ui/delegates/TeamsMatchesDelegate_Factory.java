/*
 * Builds a new TeamsMatchesDelegate on each get(), pulling the item builder, image loader and ad
 * flag holder from their providers at that moment, so each provider's scoping decides whether
 * instances are shared. The constructor asserts each provider is non-null, which only takes effect
 * when Java assertions are enabled; create() wraps the constructor.
 */
package ru.pelrorex.modules.match.ui.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.match.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.modules.match.ui.util.ImageLoader;

public final class TeamsMatchesDelegate_Factory implements Factory<TeamsMatchesDelegate> {
  private final Provider<CalendarMatchItemBuilder> itemBuilderProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  public TeamsMatchesDelegate_Factory(
      Provider<CalendarMatchItemBuilder> itemBuilderProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ShowAdHolder> showAdProvider) {  
    assert itemBuilderProvider != null;
    this.itemBuilderProvider = itemBuilderProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert showAdProvider != null;
    this.showAdProvider = showAdProvider;
  }

  /**
   * Arguments go in constructor order: item builder, image loader, ad holder.
   */
  @Override
  public TeamsMatchesDelegate get() {    return new TeamsMatchesDelegate(
        itemBuilderProvider.get(), imageLoaderProvider.get(), showAdProvider.get());  }

  public static Factory<TeamsMatchesDelegate> create(
      Provider<CalendarMatchItemBuilder> itemBuilderProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ShowAdHolder> showAdProvider) {    return new TeamsMatchesDelegate_Factory(
        itemBuilderProvider, imageLoaderProvider, showAdProvider);  }
}
