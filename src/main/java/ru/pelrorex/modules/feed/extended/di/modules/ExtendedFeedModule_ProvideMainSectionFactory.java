/*
 * Dagger factory with no inputs that returns the main Section produced by the static
 * ExtendedFeedModule method.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.entities.Section;

public final class ExtendedFeedModule_ProvideMainSectionFactory implements Factory<Section> {
  /**
   * The factory holds no state, so one shared instance is enough for every create() call.
   */
  private static final ExtendedFeedModule_ProvideMainSectionFactory INSTANCE = new ExtendedFeedModule_ProvideMainSectionFactory();

  @Override
  public Section get() {
    return provideMainSection();
  }

  public static ExtendedFeedModule_ProvideMainSectionFactory create() {
    return INSTANCE;
  }

  public static Section provideMainSection() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideMainSection(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
