/*
 * Supplies the Section that StatusesModule.provideTribuneSection returns, with no dependencies.
 * get forwards to the static method, which throws NullPointerException if the module gives null;
 * create hands out the one static instance of this factory.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.entities.Section;

public final class StatusesModule_ProvideTribuneSectionFactory implements Factory<Section> {
  private static final StatusesModule_ProvideTribuneSectionFactory INSTANCE = new StatusesModule_ProvideTribuneSectionFactory();

  @Override
  public Section get() {
    return provideTribuneSection();
  }

  public static StatusesModule_ProvideTribuneSectionFactory create() {
    return INSTANCE;
  }

  public static Section provideTribuneSection() {
    return Preconditions.checkNotNull(StatusesModule.provideTribuneSection(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
