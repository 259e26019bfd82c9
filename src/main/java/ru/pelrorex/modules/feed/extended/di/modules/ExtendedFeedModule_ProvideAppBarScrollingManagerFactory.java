/*
 * Dagger factory with no inputs that returns the AppBarScrollingManager produced by the static
 * ExtendedFeedModule method.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.ui.util.AppBarScrollingManager;

public final class ExtendedFeedModule_ProvideAppBarScrollingManagerFactory implements Factory<AppBarScrollingManager> {
  /**
   * The factory holds no providers, so one shared instance serves every create() call.
   */
  private static final ExtendedFeedModule_ProvideAppBarScrollingManagerFactory INSTANCE = new ExtendedFeedModule_ProvideAppBarScrollingManagerFactory();

  @Override
  public AppBarScrollingManager get() {
    return provideAppBarScrollingManager();
  }

  public static ExtendedFeedModule_ProvideAppBarScrollingManagerFactory create() {
    return INSTANCE;
  }

  public static AppBarScrollingManager provideAppBarScrollingManager() {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of injecting null.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideAppBarScrollingManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
