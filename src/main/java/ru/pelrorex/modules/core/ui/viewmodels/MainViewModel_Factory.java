/*
 * Builds MainViewModel instances from a login repository and an auth manager supplied through
 * injection providers. get resolves both providers on every call and passes them to newInstance,
 * which calls the constructor directly; create is a static way to build the factory itself.
 */
package ru.pelrorex.modules.core.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.repositories.LoginRepository;

@SuppressWarnings({"javadoc"})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  public MainViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call asks the providers anew, so sharing of the dependencies follows their scoping.
    return newInstance(loginRepositoryProvider.get(), authManagerProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    return new MainViewModel_Factory(loginRepositoryProvider, authManagerProvider);
  }

  public static MainViewModel newInstance(LoginRepository loginRepository,
      AuthManager authManager) {
    return new MainViewModel(loginRepository, authManager);
  }
}
