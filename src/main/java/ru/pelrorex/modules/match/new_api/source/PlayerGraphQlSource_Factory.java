/*
 * Lets Dagger build a PlayerGraphQlSource, which takes an ApolloClient and two mappers, a
 * PlayerCrossApiMapper and a PlayerGraphQlMapper. Each dependency has its own provider. get()
 * reads all three on each call and passes them to newInstance, which returns a new source every
 * time.
 */
package ru.pelrorex.modules.match.new_api.source;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.new_api.mapper.PlayerCrossApiMapper;
import ru.pelrorex.modules.match.new_api.mapper.PlayerGraphQlMapper;

public final class PlayerGraphQlSource_Factory implements Factory<PlayerGraphQlSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<PlayerCrossApiMapper> crossApiMapperProvider;

  private final Provider<PlayerGraphQlMapper> playerMapperProvider;

  public PlayerGraphQlSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<PlayerCrossApiMapper> crossApiMapperProvider,
      Provider<PlayerGraphQlMapper> playerMapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.crossApiMapperProvider = crossApiMapperProvider;
    this.playerMapperProvider = playerMapperProvider;
  }

  @Override
  public PlayerGraphQlSource get() {
    // Arguments follow the constructor's order: client, then the cross-API mapper, then the player
    // mapper. Each provider is read once per call, and no result is cached.
    return newInstance(apolloClientProvider.get(), crossApiMapperProvider.get(),
        playerMapperProvider.get());
  }

  /**
   * Only stores the three providers; none is read until get() runs.
   */
  public static PlayerGraphQlSource_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<PlayerCrossApiMapper> crossApiMapperProvider,
      Provider<PlayerGraphQlMapper> playerMapperProvider) {
    return new PlayerGraphQlSource_Factory(apolloClientProvider, crossApiMapperProvider, playerMapperProvider);
  }

  /**
   * Builds a source straight from instances the caller already holds, bypassing the providers.
   */
  public static PlayerGraphQlSource newInstance(ApolloClient apolloClient,
      PlayerCrossApiMapper crossApiMapper, PlayerGraphQlMapper playerMapper) {
    return new PlayerGraphQlSource(apolloClient, crossApiMapper, playerMapper);
  }
}
