package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.entities.Section;

/**
 * Dagger factory for ExtendedFeedModule.provideMainSection (on ExtendedFeedModule.Companion); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class ExtendedFeedModule_Companion_ProvideMainSectionFactory implements Factory<Section> {
  public ExtendedFeedModule_Companion_ProvideMainSectionFactory() {
  }

  @Override
  public Section get() {
    return provideMainSection();
  }

  public static ExtendedFeedModule_Companion_ProvideMainSectionFactory create() {
    return new ExtendedFeedModule_Companion_ProvideMainSectionFactory();
  }

  public static Section provideMainSection() {
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideMainSection());
  }
}
