package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.ui.util.AppBarScrollingManager;

/**
 * Dagger factory for ExtendedFeedModule.provideAppBarScrollingManager (on ExtendedFeedModule.Companion); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class ExtendedFeedModule_Companion_ProvideAppBarScrollingManagerFactory implements Factory<AppBarScrollingManager> {
  public ExtendedFeedModule_Companion_ProvideAppBarScrollingManagerFactory() {
  }

  @Override
  public AppBarScrollingManager get() {
    return provideAppBarScrollingManager();
  }

  public static ExtendedFeedModule_Companion_ProvideAppBarScrollingManagerFactory create() {
    return new ExtendedFeedModule_Companion_ProvideAppBarScrollingManagerFactory();
  }

  public static AppBarScrollingManager provideAppBarScrollingManager() {
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideAppBarScrollingManager());
  }
}
