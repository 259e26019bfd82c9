/*
 * Fills the dependency fields of an already constructed SocialAuthorizer instead of passing them
 * to its constructor. injectMembers pulls a value from each provider and hands it to a static
 * setter that assigns the field directly. The fields must therefore be visible from this package.
 * Two fields differ from the rest: socialInfoTasks receives the Provider itself, and
 * verificationNavigator receives a Lazy wrapper. The static setters can also be called on their
 * own to set a single field.
 */
package ru.pelrorex.modules.core.util;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.navigator.VerificationNavigator;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.repositories.LoginRepository;
import ru.pelrorex.modules.core.tasks.auth.SocialAuthInfoTask;

public final class SocialAuthorizer_MembersInjector implements MembersInjector<SocialAuthorizer> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<ApplicationConfig> configProvider;

  private final Provider<SocialAuthInfoTask> socialInfoTasksProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * The provider yields a Lazy, so the navigator itself is created only when SocialAuthorizer
   * first calls get() on it.
   */
  private final Provider<Lazy<VerificationNavigator>> verificationNavigatorProvider;

  public SocialAuthorizer_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AuthManager> authManagerProvider, Provider<PushManager> pushManagerProvider,
      Provider<ApplicationConfig> configProvider,
      Provider<SocialAuthInfoTask> socialInfoTasksProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Lazy<VerificationNavigator>> verificationNavigatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authManagerProvider = authManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.configProvider = configProvider;
    this.socialInfoTasksProvider = socialInfoTasksProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.verificationNavigatorProvider = verificationNavigatorProvider;
  }

  @Override
  public void injectMembers(SocialAuthorizer instance) {
    // Each call replaces the field's current value, so injecting twice overwrites the earlier
    // dependencies.
    injectAnalytics(instance, analyticsProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectConfig(instance, configProvider.get());
    // Passes the provider rather than a task, so SocialAuthorizer can request a SocialAuthInfoTask
    // whenever it needs one instead of holding a single instance.
    injectSocialInfoTasks(instance, socialInfoTasksProvider);
    injectLoginRepository(instance, loginRepositoryProvider.get());
    // Stores the Lazy wrapper; no VerificationNavigator is built during injection.
    injectVerificationNavigator(instance, verificationNavigatorProvider.get());
  }

  public static void injectAnalytics(SocialAuthorizer instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAuthManager(SocialAuthorizer instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectPushManager(SocialAuthorizer instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectConfig(SocialAuthorizer instance, ApplicationConfig config) {
    instance.config = config;
  }

  /**
   * Takes a Provider, matching the field type, unlike the other setters, which take resolved
   * objects.
   */
  public static void injectSocialInfoTasks(SocialAuthorizer instance,
      Provider<SocialAuthInfoTask> socialInfoTasks) {
    instance.socialInfoTasks = socialInfoTasks;
  }

  public static void injectLoginRepository(SocialAuthorizer instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectVerificationNavigator(SocialAuthorizer instance,
      Lazy<VerificationNavigator> verificationNavigator) {
    instance.verificationNavigator = verificationNavigator;
  }
}
