/*
 * Supplies PostEditorOnboarding to Dagger by pulling SharedPreferences, SessionManager,
 * PromobetOnboarding and ShowAdHolder from their providers and passing them to the constructor.
 * create only stores the providers; nothing is fetched until get runs. newInstance takes ready
 * dependencies for callers that already hold them.
 */
package ru.pelrorex.modules.postseditor.other;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.core.util.PromobetOnboarding;

public final class PostEditorOnboarding_Factory implements Factory<PostEditorOnboarding> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PromobetOnboarding> promobetOnboardingProvider;

  private final Provider<ShowAdHolder> showAdHolderProvider;

  public PostEditorOnboarding_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PromobetOnboarding> promobetOnboardingProvider,
      Provider<ShowAdHolder> showAdHolderProvider) {
    this.prefsProvider = prefsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.promobetOnboardingProvider = promobetOnboardingProvider;
    this.showAdHolderProvider = showAdHolderProvider;
  }

  @Override
  public PostEditorOnboarding get() {
    // Each get fetches all four dependencies afresh, in constructor order, and builds a new
    // PostEditorOnboarding; any sharing of those objects comes from the providers' own scoping.
    return newInstance(prefsProvider.get(), sessionManagerProvider.get(), promobetOnboardingProvider.get(), showAdHolderProvider.get());
  }

  public static PostEditorOnboarding_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PromobetOnboarding> promobetOnboardingProvider,
      Provider<ShowAdHolder> showAdHolderProvider) {
    return new PostEditorOnboarding_Factory(prefsProvider, sessionManagerProvider, promobetOnboardingProvider, showAdHolderProvider);
  }

  /**
   * Builds the object straight from given dependencies, bypassing the providers.
   */
  public static PostEditorOnboarding newInstance(SharedPreferences prefs,
      SessionManager sessionManager, PromobetOnboarding promobetOnboarding,
      ShowAdHolder showAdHolder) {
    return new PostEditorOnboarding(prefs, sessionManager, promobetOnboarding, showAdHolder);
  }
}
