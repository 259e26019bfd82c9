/*
 * Builds LoginRepository objects from two UserApi providers, an Apollo GraphQL client,
 * GoogleSignInApi, ApplicationConfig and CoreRemoteConfig. The constructor and create() only store
 * providers. Each get() reads all six and passes the values to newInstance, which calls the
 * repository constructor.
 */
package ru.pelrorex.modules.core.repositories;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.GoogleSignInApi;
import ru.pelrorex.modules.core.api.services.UserApi;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<UserApi> apiProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<GoogleSignInApi> googleSignInApiProvider;

  /**
   * Second UserApi provider, held apart from apiProvider even though both have the same type. Each
   * is read on its own in get(), so the repository receives two values from two provider objects.
   */
  private final Provider<UserApi> userApiProvider;

  private final Provider<ApplicationConfig> configProvider;

  private final Provider<CoreRemoteConfig> remoteConfigProvider;

  public LoginRepository_Factory(Provider<UserApi> apiProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<GoogleSignInApi> googleSignInApiProvider,
      Provider<UserApi> userApiProvider, Provider<ApplicationConfig> configProvider,
      Provider<CoreRemoteConfig> remoteConfigProvider) {
    this.apiProvider = apiProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.googleSignInApiProvider = googleSignInApiProvider;
    this.userApiProvider = userApiProvider;
    this.configProvider = configProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public LoginRepository get() {
    // apiProvider fills the first argument and userApiProvider the fourth. Both are UserApi, so
    // swapping them would still compile. The matching order here, in create() and in newInstance
    // is kept only by position.
    return newInstance(apiProvider.get(), apolloClientProvider.get(), googleSignInApiProvider.get(), userApiProvider.get(), configProvider.get(), remoteConfigProvider.get());
  }

  public static LoginRepository_Factory create(Provider<UserApi> apiProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<GoogleSignInApi> googleSignInApiProvider, Provider<UserApi> userApiProvider,
      Provider<ApplicationConfig> configProvider,
      Provider<CoreRemoteConfig> remoteConfigProvider) {
    return new LoginRepository_Factory(apiProvider, apolloClientProvider, googleSignInApiProvider, userApiProvider, configProvider, remoteConfigProvider);
  }

  public static LoginRepository newInstance(UserApi api, ApolloClient apolloClient,
      GoogleSignInApi googleSignInApi, UserApi userApi, ApplicationConfig config,
      CoreRemoteConfig remoteConfig) {
    return new LoginRepository(api, apolloClient, googleSignInApi, userApi, config, remoteConfig);
  }
}
