/*
 * Fills three injected fields of a RateAndReleaseNotesFragment. injectMembers takes one value from
 * each Dagger provider in the order prefs, config, appReviewManager, and passes it to the matching
 * static setter, which writes the field directly. The setters are public and static, so a single
 * field can be set alone without going through the providers.
 */
package ru.pelrorex.modules.core.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.util.appreview.AppReviewManager;

public final class RateAndReleaseNotesFragment_MembersInjector implements MembersInjector<RateAndReleaseNotesFragment> {
  private final Provider<AppPreferences> prefsProvider;
  private final Provider<ApplicationConfig> configProvider;
  private final Provider<AppReviewManager> appReviewManagerProvider;

  public RateAndReleaseNotesFragment_MembersInjector(Provider<AppPreferences> prefsProvider,
      Provider<ApplicationConfig> configProvider,
      Provider<AppReviewManager> appReviewManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.configProvider = configProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
  }

  @Override
  public void injectMembers(RateAndReleaseNotesFragment instance) {
    // Each provider is queried once per injectMembers call, so injecting two fragments asks every
    // provider twice.
    injectPrefs(instance, prefsProvider.get());
    injectConfig(instance, configProvider.get());
    injectAppReviewManager(instance, appReviewManagerProvider.get());
  }

  public static void injectPrefs(RateAndReleaseNotesFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectConfig(RateAndReleaseNotesFragment instance, ApplicationConfig config) {
    instance.config = config;
  }

  public static void injectAppReviewManager(RateAndReleaseNotesFragment instance,
      AppReviewManager appReviewManager) {
    instance.appReviewManager = appReviewManager;
  }
}
