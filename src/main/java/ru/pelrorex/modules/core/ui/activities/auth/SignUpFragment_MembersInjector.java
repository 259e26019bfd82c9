/*
 * Fills the three dependency fields of a SignUpFragment (verification navigator, login repository
 * and privacy policy repository) from Dagger providers. The constructor keeps one provider per
 * field. injectMembers asks each provider for a value in turn and writes it straight into the
 * fragment's fields, so those fields must be reachable from this package. The static inject
 * methods each set one field from a value the caller already has, without going through a
 * provider.
 */
package ru.pelrorex.modules.core.ui.activities.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.navigator.VerificationNavigator;
import ru.pelrorex.modules.core.repositories.LoginRepository;
import ru.pelrorex.modules.core.repositories.PrivacyPolicyRepository;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<VerificationNavigator> verificationNavigatorProvider;

  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<PrivacyPolicyRepository> privacyPolicyRepositoryProvider;

  public SignUpFragment_MembersInjector(Provider<VerificationNavigator> verificationNavigatorProvider,
      Provider<LoginRepository> repositoryProvider,
      Provider<PrivacyPolicyRepository> privacyPolicyRepositoryProvider) {
    // These asserts only check for null when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails later, on the first get().
    assert verificationNavigatorProvider != null;
    this.verificationNavigatorProvider = verificationNavigatorProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert privacyPolicyRepositoryProvider != null;
    this.privacyPolicyRepositoryProvider = privacyPolicyRepositoryProvider;
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call asks its provider again, so whether the fragment gets a new object or a
    // shared one depends on how that provider is scoped.
    instance.verificationNavigator = verificationNavigatorProvider.get();
    instance.repository = repositoryProvider.get();
    instance.privacyPolicyRepository = privacyPolicyRepositoryProvider.get();
  }

  public static void injectVerificationNavigator(SignUpFragment instance,
      VerificationNavigator verificationNavigator) {
    instance.verificationNavigator = verificationNavigator;
  }

  public static void injectRepository(SignUpFragment instance,
      LoginRepository repository) {
    instance.repository = repository;
  }

  public static void injectPrivacyPolicyRepository(SignUpFragment instance,
      PrivacyPolicyRepository privacyPolicyRepository) {
    instance.privacyPolicyRepository = privacyPolicyRepository;
  }
}
