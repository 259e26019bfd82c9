/*
 * Dagger members injector for TourPushFragment. It holds one provider per injected field, and on
 * each injectMembers call pulls a value from each provider and writes it into the push manager,
 * push preferences and flags tracker fields, in that order. The static create factory builds the
 * injector from the three providers, and the per-field static methods set a single field directly.
 * Because fields are assigned directly, they must stay non-private @Inject fields reachable from
 * this package.
 */
package ru.pelrorex.modules.tour.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.PushFlagsTracker;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.push.PushPreferences;

public final class TourPushFragment_MembersInjector implements MembersInjector<TourPushFragment> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  private final Provider<PushFlagsTracker> pushFlagsTrackerProvider;

  public TourPushFragment_MembersInjector(Provider<PushManager> pushManagerProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<PushFlagsTracker> pushFlagsTrackerProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.pushFlagsTrackerProvider = pushFlagsTrackerProvider;
  }

  @Override
  public void injectMembers(TourPushFragment instance) {
    // Each get() asks its provider again; whether the value is shared or new depends on how that
    // binding is scoped.
    injectPushManager(instance, pushManagerProvider.get());
    injectPushPreferences(instance, pushPreferencesProvider.get());
    injectPushFlagsTracker(instance, pushFlagsTrackerProvider.get());
  }

  public static MembersInjector<TourPushFragment> create(Provider<PushManager> pushManagerProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<PushFlagsTracker> pushFlagsTrackerProvider) {
    return new TourPushFragment_MembersInjector(pushManagerProvider, pushPreferencesProvider, pushFlagsTrackerProvider);
  }

  public static void injectPushManager(TourPushFragment instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectPushPreferences(TourPushFragment instance,
      PushPreferences pushPreferences) {
    instance.pushPreferences = pushPreferences;
  }

  public static void injectPushFlagsTracker(TourPushFragment instance,
      PushFlagsTracker pushFlagsTracker) {
    instance.pushFlagsTracker = pushFlagsTracker;
  }
}
