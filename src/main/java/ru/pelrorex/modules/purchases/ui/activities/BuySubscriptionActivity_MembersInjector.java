/*
 * Sets three fields on an already created BuySubscriptionActivity: app preferences, a coroutine
 * scope and the privacy policy repository. injectMembers reads each provider once and passes the
 * value to the matching static inject method, which writes straight into the activity's field.
 * Because of that direct write, those fields cannot be private and must stay visible to this
 * package.
 */
package ru.pelrorex.modules.purchases.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.repositories.PrivacyPolicyRepository;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class BuySubscriptionActivity_MembersInjector implements MembersInjector<BuySubscriptionActivity> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<PrivacyPolicyRepository> privacyPolicyRepositoryProvider;

  public BuySubscriptionActivity_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<PrivacyPolicyRepository> privacyPolicyRepositoryProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.privacyPolicyRepositoryProvider = privacyPolicyRepositoryProvider;
  }

  @Override
  public void injectMembers(BuySubscriptionActivity instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectPrivacyPolicyRepository(instance, privacyPolicyRepositoryProvider.get());
  }

  public static void injectAppPreferences(BuySubscriptionActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectApplicationScope(BuySubscriptionActivity instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  public static void injectPrivacyPolicyRepository(BuySubscriptionActivity instance,
      PrivacyPolicyRepository privacyPolicyRepository) {
    instance.privacyPolicyRepository = privacyPolicyRepository;
  }
}
