/*
 * Fills the injected fields of a PushService, with one static method per field; each method
 * assigns its argument directly, with no null check. The nine methods are independent and can run
 * in any order, but each field stays unset until its method has run, so PushService must not read
 * these fields before injection finishes. Direct assignment means every such field must be
 * non-private and reachable from this package.
 */
package ru.pelrorex.modules.core.push;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.analytics.push.PushTracker;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.digest.PersonalDigestManager;
import ru.pelrorex.modules.core.language.LanguageFeatures;

public final class PushService_MembersInjector {
  public static void injectAnalytics(PushService instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPushPrefers(PushService instance, PushPreferences pushPrefers) {
    instance.pushPrefers = pushPrefers;
  }

  public static void injectPushManager(PushService instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectAuthManager(PushService instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectPersonalDigestManager(PushService instance,
      PersonalDigestManager personalDigestManager) {
    instance.personalDigestManager = personalDigestManager;
  }

  public static void injectNotificationBuilderFactory(PushService instance,
      NotificationBuilder.Factory notificationBuilderFactory) {
    instance.notificationBuilderFactory = notificationBuilderFactory;
  }

  public static void injectPushTracker(PushService instance, PushTracker pushTracker) {
    instance.pushTracker = pushTracker;
  }

  /**
   * The counter is stored as passed. Whether the service shares it with other users depends on the
   * binding that supplies it.
   */
  public static void injectNotificationIdCounter(PushService instance,
      NotificationIdCounter notificationIdCounter) {
    instance.notificationIdCounter = notificationIdCounter;
  }

  public static void injectLanguageFeatures(PushService instance,
      LanguageFeatures languageFeatures) {
    instance.languageFeatures = languageFeatures;
  }
}
